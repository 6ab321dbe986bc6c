/*
 * Serializable user reference; the change log test reads userId u1 from it.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户
 */
@Data
public class UserDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;

    private String userName;
}
