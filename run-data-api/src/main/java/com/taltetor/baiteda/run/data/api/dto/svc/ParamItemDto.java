/*
 * Subclass with no fields of its own; equality still includes the inherited fields.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出参模型中的参数项
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ParamItemDto extends ParamItem {
    private static final long serialVersionUID = 1L;
}
