/*
 * Bundles what is needed to run one data service call: tenant and user, model and service codes,
 * connector configuration, parameter bindings, variables and language. Lombok generates the
 * builder, both constructors and the accessors. The builder fills in defaults for the parameter
 * list, the display flag and the language.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.taltetor.baiteda.run.data.api.dto.LanguageTypeEnum;
import com.google.common.collect.Lists;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Builder
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class HandleSvcParamDto implements Serializable {
    private static final long serialVersionUID = 8908567126091816435L;

    @ApiModelProperty(value = "租户ID")
    private String tenantId;

    @ApiModelProperty(value = "用户编号")
    private String userId;

    @ApiModelProperty(value = "模型code")
    private String dataCode;

    @ApiModelProperty(value = "服务code")
    private String svcCode;

    @ApiModelProperty(value = "连接器配置信息")
    private String configUid;

    /**
     * Builder.Default keeps this empty list for instances made by the builder when the caller sets
     * no parameters.
     */
    @ApiModelProperty(value = "参数")
    @Builder.Default
    private List<ParamRelationItem> paramRelationItems = Lists.newArrayList();

    @ApiModelProperty(value = "参数")
    private DataSvcDto exeSvcParam;

    /**
     * Builder-made instances default to no translation unless the caller asks for it.
     */
    @ApiModelProperty(value = "是否需要翻译")
    @Builder.Default
    private Boolean needDisplay = Boolean.FALSE;

    private String transactionId;

    @ApiModelProperty(value = "变量map")
    private Map<String, Object> variableMap;

    /**
     * The language falls back to ZH_CN when the builder is not given one.
     */
    @Builder.Default
    private LanguageTypeEnum languageTypeEnum = LanguageTypeEnum.ZH_CN;
}
