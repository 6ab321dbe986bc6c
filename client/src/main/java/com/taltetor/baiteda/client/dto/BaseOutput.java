/*
 * Base result whose isSuccess defaults to true; Lombok generates getIsSuccess for the boxed field.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Getter;

@Getter
public class BaseOutput {

    protected Boolean isSuccess = true;

}
