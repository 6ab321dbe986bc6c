/*
 * Request for batch writes: one service code and a list of rows, each row a map from column to
 * value.
 */
package com.taltetor.baiteda.client.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BatchWriteDto extends BaseDto {

    private String svcCode;

    /**
     * Starts as an empty list, so the getter returns null only after setSaveDatasList is passed
     * null.
     */
    private List<Map<String, Object>> saveDatasList = new ArrayList<>();

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    public List<Map<String, Object>> getSaveDatasList() {
        return saveDatasList;
    }

    public void setSaveDatasList(List<Map<String, Object>> saveDatasList) {
        this.saveDatasList = saveDatasList;
    }
}
