/*
 * Carries one link between a formula and a field within a tenant. Lombok `@Data` generates the
 * accessors, and `@Accessors(chain = true)` makes each setter return the object so that calls can
 * be chained.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

@Data
@Accessors(chain = true)
public class BizFormulaRelationDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String formulaFieldId;
    private String tenantId;
    private String mainDataCode;
    private String dataCode;
    private String fieldCode;
    private String formulaId;
    private String fieldType;
    private Date createTime;
    private String creator;
}
