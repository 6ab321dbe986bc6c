/*
 * Serializable description of a business service within an app and tenant: its code, name,
 * category, mode and sub-mode, custom input and output models, JSON model parameters, creator,
 * timestamps and a deletion flag.
 */
package com.taltetor.baiteda.run.data.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BizSvcDto implements Serializable{
    private static final long serialVersionUID = -8060551805636297451L;
    /**
     * 应用ID
     */
    private String appId;
    /**
     * 租户编码
     */
    private String tenantId;
    /**
     * 服务编码
     */
    private String svcCode;
    /**
     * 服务名
     */
    private String name;
    /**
     * 服务描述
     */
    private String descr;
    /**
     * 数据转换方法
     */
    private String dataCode;
    /**
     * 入参自定义model
     */
    private String inputParamModel;
    /**
     * 出参自定义model
     */
    private String outputParamModel;
    /**
     * 服务分类
     */
    private String svcCategory;
    /**
     * 类目code
     */
    private String categaryCode;
    /**
     * 服务类型
     */
    private String svcMode;
    /**
     * 服务子类型
     */
    private String svcOpMode;
    /**
     * 模型参数,json格式
     */
    private String svcModelParams;
    /**
     * 创建人
     */
    private String creator;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 是否删除
     */
    private Integer deletes;
}
