/*
 * Flow request that runs one SQL statement with named parameters.
 */
package com.taltetor.baiteda.run.data.api.dto.byteflow;

import com.taltetor.baiteda.run.data.api.constant.ByteFlowExecuteTypeEnum;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SQL 方式执行的服务编排
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SqlByteFlowDto extends ByteFlowBaseDto {

    /**
     * sql 语句, 可用 :参数名 引用 paramMap 中的参数
     */
    private String sql;

    /**
     * This is a fixed answer that does not depend on any field, so every instance reports the SQL
     * execution type.
     */
    @Override
    public ByteFlowExecuteTypeEnum getExecuteTypeEnum() {
        return ByteFlowExecuteTypeEnum.SQL;
    }
}
