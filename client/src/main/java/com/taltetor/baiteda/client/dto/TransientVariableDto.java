/*
 * Carries variables for a task call in five maps: process information, form definitions stored as
 * JSON strings keyed by form number, transaction data, and two shapes of sub-table data keyed by
 * the parent table. The two sub-table maps start empty and the other three start null.
 */
package com.taltetor.baiteda.client.dto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransientVariableDto {

    /**
     * 流程基本信息 Map
     */
    private Map<String, Object> flowInfoMap;

    /**
     * 流程表单信息 Map<k=表单编号，v=表单内容（json 字符串）>
     */
    private Map<String, String> flowFormMap;

    /**
     * 流程事务数据 Map
     */
    private Map<String, Object> formDataMap;

    /**
     * 多组子表数据，需指定子表主表 key
     */
    private Map<String, List<Map<String,Object>>> subDataMap = new HashMap<>();

    /**
     * 单组子表数据，需指定子表主表 key
     */
    private Map<String, Map<String, List<Object>>> subDataMapSingle = new HashMap<>();

    public Map<String, Object> getFlowInfoMap() {
        return flowInfoMap;
    }

    public void setFlowInfoMap(Map<String, Object> flowInfoMap) {
        this.flowInfoMap = flowInfoMap;
    }

    public Map<String, String> getFlowFormMap() {
        return flowFormMap;
    }

    public void setFlowFormMap(Map<String, String> flowFormMap) {
        this.flowFormMap = flowFormMap;
    }

    /**
     * Returns null until set, unlike the two sub-table getters, which start with an empty map.
     */
    public Map<String, Object> getFormDataMap() {
        return formDataMap;
    }

    public void setFormDataMap(Map<String, Object> formDataMap) {
        this.formDataMap = formDataMap;
    }

    /**
     * Multi-group shape: each parent-table key maps to a list of maps, one per entry, for example
     * key -> [{a=1}, {a=2}] for two entries.
     */
    public Map<String, List<Map<String, Object>>> getSubDataMap() {
        return subDataMap;
    }

    public void setSubDataMap(Map<String, List<Map<String, Object>>> subDataMap) {
        this.subDataMap = subDataMap;
    }

    /**
     * Single-group shape: each parent-table key maps to an inner string-keyed map whose values are
     * lists, instead of a list of maps.
     */
    public Map<String, Map<String, List<Object>>> getSubDataMapSingle() {
        return subDataMapSingle;
    }

    public void setSubDataMapSingle(Map<String, Map<String, List<Object>>> subDataMapSingle) {
        this.subDataMapSingle = subDataMapSingle;
    }
}
