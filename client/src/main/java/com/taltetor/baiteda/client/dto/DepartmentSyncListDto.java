package com.taltetor.baiteda.client.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 同步的部门
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DepartmentSyncListDto extends DepartmentDto {
}
