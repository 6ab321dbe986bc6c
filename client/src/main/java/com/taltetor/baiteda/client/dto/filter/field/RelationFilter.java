package com.taltetor.baiteda.client.dto.filter.field;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;

import lombok.Data;

@Data
public class RelationFilter extends BaseDataFilter {

    /**
     * Only declares the relation field type; SQL building is inherited from BaseDataFilter.
     */
    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.RELATION;
    }
}
