/*
 * Groups the inputs of a physical-table query: column display objects, a column name, a list of
 * values and an integer query type.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PhysicalTableQueryDto {

    private List<NodeDisplayBo> columnNameList;

    private String columnName;

    private List<Object> value;

    private Integer queryType;
}
