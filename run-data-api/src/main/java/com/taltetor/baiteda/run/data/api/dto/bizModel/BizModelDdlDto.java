/*
 * Pairs a data code with the DDL text that creates its table. Lombok supplies both constructors
 * and the accessors, and `equals`/`hashCode` compare only these two fields.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel
public class BizModelDdlDto implements Serializable {
    private static final long serialVersionUID = -8551436973859039439L;

    @ApiModelProperty("dataCode")
    private String dataCode;

    @ApiModelProperty("建表DDL")
    private String ddl;
}
