/*
 * Carries the request for approving a workflow step or submitting a service task. It holds the
 * identifiers of the data record, form, process definition, process instance and node, the acting
 * user, the main form data, the sub-table rows and a RunTaskDto. It extends BaseDto and exposes
 * each field through a plain getter and setter with no validation, so any field may be null.
 */
package com.taltetor.baiteda.client.dto;

import java.util.List;

public class ApproveProcessDto extends BaseDto {

    private String dataCode;

    private String currentUserId;

    private String formKey;

    private String dataId;

    /**
     * Main form data, while subtableDataSet holds the sub-table rows.
     */
    private FormDataDto dataSet;

    private List<FormSubTableDataDto> subtableDataSet;

    private String processDefinitionKey;

    private String processInstanceId;

    private String nodeId;

    private RunTaskDto runTask;

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public FormDataDto getDataSet() {
        return dataSet;
    }

    public void setDataSet(FormDataDto dataSet) {
        this.dataSet = dataSet;
    }

    public List<FormSubTableDataDto> getSubtableDataSet() {
        return subtableDataSet;
    }

    /**
     * Stores the list reference itself, so later edits the caller makes to that list appear in
     * this DTO.
     */
    public void setSubtableDataSet(List<FormSubTableDataDto> subtableDataSet) {
        this.subtableDataSet = subtableDataSet;
    }

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public RunTaskDto getRunTask() {
        return runTask;
    }

    public void setRunTask(RunTaskDto runTask) {
        this.runTask = runTask;
    }
}
