/*
 * Request for a data-service write. It holds a service code and a map of field values to save,
 * plus fields inherited from BaseDto.
 */
package com.taltetor.baiteda.client.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class WriteDto extends BaseDto {

    /**
     * 数据服务编码
     */
    private String svcCode;

    /**
     * 保存数据
     */
    private Map<String, Object> saveDatas = new HashMap<>();

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    /**
     * Returns the live map, which starts empty, so values can be put into it directly;
     * setSaveDatas replaces the reference.
     */
    public Map<String, Object> getSaveDatas() {
        return saveDatas;
    }

    public void setSaveDatas(Map<String, Object> saveDatas) {
        this.saveDatas = saveDatas;
    }
}
