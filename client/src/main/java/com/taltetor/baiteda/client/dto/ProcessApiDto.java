/*
 * Mutable bean with four string fields that describe a root process instance: its id, the node it
 * rests at, its status, and the id of a data-table row.
 */
package com.taltetor.baiteda.client.dto;

public class ProcessApiDto {
    /**
     * No field has a default or any validation, so any of them may be null when read.
     */
    private String processInstanceId;
    private String processLocation;
    private String processStatus;
    private String dataId;

    /**
     * The no-argument constructor leaves all four fields null until the setters run.
     */
    public ProcessApiDto() {
    }

    /**
     * 返回根流程实例id
     */
    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    /**
     * 返回根流程实例驻留节点id
     */
    public String getProcessLocation() {
        return processLocation;
    }

    public void setProcessLocation(String processLocation) {
        this.processLocation = processLocation;
    }

    /**
     * 返回根流程实例状态
     */
    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    /**
     * 返回数据表dataid
     */
    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
