/*
 * Marks integer fields as BIGINT; since it does not override getSqlSegment, it builds an empty
 * fragment.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import lombok.Data;

/**
 * @Description 整数类型的过滤器
 *
 */
@Data
public class BigintFilter extends BaseDataFilter {

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.BIGINT;
    }
}
