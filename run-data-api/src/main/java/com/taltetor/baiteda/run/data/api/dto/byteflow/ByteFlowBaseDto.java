/*
 * Holds the fields shared by every byte-flow request (tenant, app, parameter map, service mode).
 * Jackson picks the concrete class from the "execute_type_enum" property: "SQL" gives
 * SqlByteFlowDto and "HTTP" gives HttpByteFlowDto. Each subclass reports its own kind through
 * getExecuteTypeEnum.
 */
package com.taltetor.baiteda.run.data.api.dto.byteflow;

import com.taltetor.baiteda.run.data.api.constant.ByteFlowExecuteTypeEnum;
import com.taltetor.baiteda.run.data.api.enums.DataSvcModeEnum;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import lombok.Data;

import java.util.Map;

/**
 * With visible set to true, the type property is also passed on to the chosen subclass rather than
 * only used to pick the class.
 */
@Data
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "execute_type_enum", visible = true)
@JsonSubTypes(value = {
        @JsonSubTypes.Type(value = SqlByteFlowDto.class, name = "SQL"),
        @JsonSubTypes.Type(value = HttpByteFlowDto.class, name = "HTTP")
})
public abstract class ByteFlowBaseDto {

    /**
     * 租户ID
     */
    private String tenantId;

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 参数列表
     */
    private Map<String, Object> paramMap;

    /**
     * 数据服务模式
     */
    private DataSvcModeEnum dataSvcMode;

    /**
     * 获取执行类型
     * @return 执行类型
     */
    public abstract ByteFlowExecuteTypeEnum getExecuteTypeEnum();
}
