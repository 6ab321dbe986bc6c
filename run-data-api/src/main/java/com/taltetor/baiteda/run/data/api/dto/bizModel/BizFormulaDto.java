/*
 * Carries a formula bound to one field of a data model within a tenant and application. It
 * includes the formula's detail text, the fields that detail refers to, a full detail form, and
 * creation time and creator.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BizFormulaDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String formulaId;

    /**
     * 租户编码
     */
    private String tenantId;

    /**
     * 应用编码
     */
    private String appId;

    /**
     * 模型编码
     */
    private String dataCode;

    /**
     * 字段编码
     */
    private String fieldCode;

    /**
     * 字段名称
     */
    private String fieldName;

    /**
     * 公式
     */
    private String formula;

    /**
     * 公式明细
     */
    private String formulaDetail;

    /**
     * 公式明细中涉及到的字段
     */
    private String formulaDetailFields;

    /**
     * 创建时间
     */
    private Date createTime;
    
    /**
     * 创建人
     */
    private String creator;

    /**
     * 完整公式明细
     */
    private String formulaDetailFull;
}
