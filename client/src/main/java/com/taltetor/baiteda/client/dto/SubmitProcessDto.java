/*
 * Request to submit a process, extending BaseDto. It bundles the form key, the main form data,
 * sub-table data, the process key, the initiator's id and a unique id for the submission.
 * autoSubmit is the only field with a default, and it starts as true.
 */
package com.taltetor.baiteda.client.dto;

import java.util.List;

public class SubmitProcessDto extends BaseDto {
  
    /**
     * 表单编码
     */
    private String formKey;

    /**
     * 表单数据
     */
    private FormDataDto dataSet;

    /**
     * 子表数据
     */
    private List<FormSubTableDataDto> subtableDataSet;

    /**
     * 流程编码
     */
    private String processKey;

    /**
     * 是否自动完成任务
     */
    private Boolean autoSubmit = true;

    /**
     * 当前流程发起人id
     */
    private String currentUserId;

    /**
     * 流程发起唯一标识
     */
    private String uniqueId;

    /**
     * The return type is Boolean, not boolean, so it is null after setAutoSubmit(null); callers
     * that unbox it must handle that case.
     */
    public Boolean getAutoSubmit() {
        return autoSubmit;
    }

    /**
     * Overrides the true default; per the field's description, passing false stops the task from
     * being completed automatically.
     */
    public void setAutoSubmit(Boolean autoSubmit) {
        this.autoSubmit = autoSubmit;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public FormDataDto getDataSet() {
        return dataSet;
    }

    public void setDataSet(FormDataDto dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * Returns the stored list reference, which is null until set because this field has no empty
     * default.
     */
    public List<FormSubTableDataDto> getSubtableDataSet() {
        return subtableDataSet;
    }

    public void setSubtableDataSet(List<FormSubTableDataDto> subtableDataSet) {
        this.subtableDataSet = subtableDataSet;
    }

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * uniqueId has no default and no format check in this class.
     */
    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
