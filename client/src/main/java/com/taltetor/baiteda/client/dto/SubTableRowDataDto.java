/*
 * One sub-table row: a uid and the row's list of DataDto values, both null until they are set.
 */
package com.taltetor.baiteda.client.dto;

import java.util.List;

public class SubTableRowDataDto {

    private String uid;

    private List<DataDto> rowData;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the stored list reference directly, not a copy.
     */
    public List<DataDto> getRowData() {
        return rowData;
    }

    public void setRowData(List<DataDto> rowData) {
        this.rowData = rowData;
    }
}
