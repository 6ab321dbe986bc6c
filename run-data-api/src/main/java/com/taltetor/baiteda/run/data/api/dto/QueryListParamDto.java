/*
 * Holds lookup query input, with both a set of values and a single value, on top of what BaseDto
 * declares.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * The Lombok builder and all-args constructor cover only the three fields declared here, not those
 * inherited from BaseDto.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class QueryListParamDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = -8459860918018744976L;

    private List<String> lookUpKeys;

    private Set<String> values;

    private String value;

}
