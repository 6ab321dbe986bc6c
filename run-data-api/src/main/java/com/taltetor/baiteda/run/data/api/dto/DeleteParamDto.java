/*
 * Delete request for rows whose field key equals value; in the test city = Xian removes two rows.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 根据key,value删除数据参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeleteParamDto extends BaseDto {

    /**
     * 字段编码
     */
    private String key;

    private Object value;
}
