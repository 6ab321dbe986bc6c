package com.taltetor.baiteda.client.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 同步的人员
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmployeeSyncListDto extends UserDto {
}
