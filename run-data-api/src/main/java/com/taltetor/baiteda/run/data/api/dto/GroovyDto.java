/*
 * Serializable carrier for a script, its data map, and the user and tenant it is tied to. It can
 * be built through the builder or either constructor.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * groovy参数dto
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@ToString
public class GroovyDto implements Serializable {
    private static final long serialVersionUID = 4380749850499741519L;
    private String userId;
    private String tenantId;
    private String script;
    /**
     * Boxed, so it stays null when unset.
     */
    private Boolean simulation;
    private Map<String, Object> dataMap;
}
