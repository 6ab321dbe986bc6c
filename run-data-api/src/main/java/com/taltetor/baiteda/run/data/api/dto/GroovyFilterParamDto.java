/*
 * Serializable input that pairs a list of form-element bind filters with a data map for a tenant
 * and user. Lombok generates the builder, constructors, accessors and toString.
 */
package com.taltetor.baiteda.run.data.api.dto;

import com.taltetor.baiteda.run.data.api.dto.filter.BaseFormElementBindFilter;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * groovy参数dto
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@ToString
public class GroovyFilterParamDto implements Serializable {
    /**
     * The same value as the other Groovy DTOs causes no clash, since each class's id is checked
     * separately.
     */
    private static final long serialVersionUID = 4380749850499741519L;
    private String tenantId;
    private String userId;
    private List<BaseFormElementBindFilter> filterList;
    /**
     * Keys are Object, unlike GroovyDto's String-keyed map.
     */
    private Map<Object, Object> dataMap;
}
