package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;

/**
 * 连接器算子配置
 */
@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class ConnectorOperatorDto {

    /**
     * 服务编码
     */
    @ApiModelProperty(value = "服务编码")
    private String svcCode;

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * 描述
     */
    @ApiModelProperty(value = "描述")
    private String desc;

    /**
     * 服务分类
     */
    @ApiModelProperty(value = "服务分类")
    private String svcCategory;

    /**
     * 连接器编码，默认数据服务编码，百特流服务编码
     */
    @ApiModelProperty(value = "连接器编码，默认数据服务编码，百特流服务编码")
    private String categoryCode;

    /**
     * 服务方式
     */
    @ApiModelProperty(value = "服务方式")
    private String dataSvcMode;

    /**
     * 服务操作类型
     */
    @ApiModelProperty(value = "服务操作类型")
    private String dataSvcOpMode;

    /**
     * 输入参数模型
     */
    @ApiModelProperty(value = "输入参数模型")
    private String inputParam;

    /**
     * 输出参数模型
     */
    @ApiModelProperty(value = "输出参数模型")
    private String outputParam;

    /**
     * 服务模型参数
     */
    private String svcModelParams;

    /**
     * 所属分组
     */
    @ApiModelProperty(value = "所属分组")
    private String svcGroup;

    /**
     * 删除状态
     */
    @ApiModelProperty(value = "删除状态")
    private Integer deleted;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    private String tenantId;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private String creator;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
}
