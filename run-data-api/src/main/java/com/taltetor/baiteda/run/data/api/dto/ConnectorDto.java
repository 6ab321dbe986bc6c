package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 连接器配置对象
 */
@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class ConnectorDto implements Serializable {

    /**
     * 连接器编码
     */
    @ApiModelProperty(value = "连接器编码")
    private String connectorCode;

    /**
     * 连接器名称
     */
    @ApiModelProperty(value = "连接器名称")
    private String connectorName;

    /**
     * 连接器描述
     */
    @ApiModelProperty(value = "连接器描述")
    private String descript;

    /**
     * 连接器类型
     */
    @ApiModelProperty(value = "连接器类型")
    private String connectorType;

    /**
     * 连接器实现方式
     */
    @ApiModelProperty(value = "连接器实现方式")
    private String codingType;

    /**
     * 内置连接器定义
     */
    @ApiModelProperty(value = "内置连接器定义")
    private String commonConnector;

    /**
     * 内置连接器路径
     */
    @ApiModelProperty(value = "内置连接器路径")
    private String commonPath;

    /**
     * 删除状态
     */
    @ApiModelProperty(value = "删除状态")
    private Integer deleted;

    /**
     * 图标文件ID
     */
    @ApiModelProperty(value = "图标文件ID")
    private String icon;

    /**
     * 版本
     */
    @ApiModelProperty(value = "版本")
    private String version;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    private String tenantId;

    /**
     * 自定义连接器代码
     */
    @ApiModelProperty(value = "自定义连接器代码")
    private String codings;

    /**
     * 连接器配置模型
     */
    @ApiModelProperty(value = "连接器配置模型")
    private String configModel;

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
