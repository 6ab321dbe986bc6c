/*
 * Marks auto-number fields by reporting AUTO_NUMBER and keeps the base getSqlSegment, which
 * returns an empty fragment.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import lombok.Data;

/**
 * @Description 自动编号类型的过滤器
 *
 */
@Data
public class AutoNumberFilter extends BaseDataFilter {

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.AUTO_NUMBER;
    }

}
