/*
 * Names the two kinds of display field, FIELD and MOSAICS.
 */
package com.taltetor.baiteda.client.dto;

public enum DisplayFieldTypeEnum {
    FIELD,
    MOSAICS
}
