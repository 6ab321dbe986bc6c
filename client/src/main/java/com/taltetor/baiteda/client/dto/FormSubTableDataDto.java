/*
 * Holds the changes for one sub-table, identified by dataCode: the rows to write, the ids of
 * target rows to delete, and a deleteAllOld flag that starts as false. The getters and setters
 * hand the fields in and out as they are, with no copying or checks.
 */
package com.taltetor.baiteda.client.dto;

import java.util.List;

public class FormSubTableDataDto {
    /**
     * 子表编码
     */
    private String dataCode;
    /**
     * 数据集合
     */
    private List<SubTableRowDataDto> values;
    /**
     * 删除的目标数据Id集合
     */
    private List<String> deleteIds;
    /**
     * 删除原全部数据标识
     */
    private Boolean deleteAllOld = false;

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public List<SubTableRowDataDto> getValues() {
        return values;
    }

    public void setValues(List<SubTableRowDataDto> values) {
        this.values = values;
    }

    public List<String> getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(List<String> deleteIds) {
        this.deleteIds = deleteIds;
    }

    /**
     * Returns the Boolean object as stored, so a caller that unboxes it gets a
     * NullPointerException after setDeleteAllOld(null).
     */
    public Boolean getDeleteAllOld() {
        return deleteAllOld;
    }

    public void setDeleteAllOld(Boolean deleteAllOld) {
        this.deleteAllOld = deleteAllOld;
    }
}
