/*
 * Mutable bean that describes one to-do task. It records the task instance and the node it sits
 * on, the node and subject names in several languages, the assignees, who started the task and
 * when, and a business key. The fields have no defaults, so any of them may be null.
 */
package com.taltetor.baiteda.client.dto;

import java.util.List;

public class TodoTaskDto {

    private String taskInstanceId;

    private String nodeId;

    /**
     * A MultiLang reference that is null until set; once set, any language not filled in reads as
     * an empty string.
     */
    private MultiLang nodeName;

    /**
     * Times are plain strings, so this class does no parsing or format checking; their format
     * depends on whoever fills them.
     */
    private String createTime;

    /**
     * Assignee ids, null until set; the getter returns this same list reference.
     */
    private List<String> assigneeList;

    private String initiatorId;

    private String initiateTime;

    private String businessKey;

    private MultiLang subjectName;

    public String getTaskInstanceId() {
        return taskInstanceId;
    }

    public void setTaskInstanceId(String taskInstanceId) {
        this.taskInstanceId = taskInstanceId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public MultiLang getNodeName() {
        return nodeName;
    }

    public void setNodeName(MultiLang nodeName) {
        this.nodeName = nodeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getAssigneeList() {
        return assigneeList;
    }

    public void setAssigneeList(List<String> assigneeList) {
        this.assigneeList = assigneeList;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public String getInitiateTime() {
        return initiateTime;
    }

    public void setInitiateTime(String initiateTime) {
        this.initiateTime = initiateTime;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public MultiLang getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(MultiLang subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        // String fields are printed in quotes. nodeName, subjectName and assigneeList are printed
        // without quotes through their own toString, so a node name appears as MultiLang{zh='…',
        // en='…', ja='…'}, and a null field prints as null.
        return "TodoTaskDto{" +
                "taskInstanceId='" + taskInstanceId + '\'' +
                ", nodeId='" + nodeId + '\'' +
                ", nodeName=" + nodeName +
                ", createTime='" + createTime + '\'' +
                ", assigneeList=" + assigneeList +
                ", initiatorId='" + initiatorId + '\'' +
                ", initiateTime='" + initiateTime + '\'' +
                ", businessKey='" + businessKey + '\'' +
                ", subjectName=" + subjectName +
                '}';
    }
}
