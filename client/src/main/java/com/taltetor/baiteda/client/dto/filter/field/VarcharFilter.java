/*
 * Declares a BaseDataFilter subclass that reports DataFieldTypeEnum.VARCHAR as its field type.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;

import lombok.Data;

/**
 * varchar数据过滤器
 * 
 */
@Data
public class VarcharFilter extends BaseDataFilter {

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.VARCHAR;
    }

}
