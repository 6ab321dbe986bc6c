/*
 * Lists the nine date layouts a date prefix can use, from full year-month-day down to a bare year.
 * They are keyed by codes 0 to 8, which also serve as the JSON form, and desc holds the layout
 * pattern as text.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

/**
 * <p>日期前缀格式枚举</p>
 */
@Getter
public enum DatePrefixFormatEnum {

	/**
	 * yyyy-mm-dd
	 */
	YYYY_MM_DD(0, "yyyy-mm-dd"),
	/**
	 * mm-dd-yyyy
	 */
	MM_DD_YYYY(1, "mm-dd-yyyy"),
	/**
	 * yy-mm-dd
	 */
	YY_MM_DD(2, "yy-mm-dd"),
	/**
	 * mm-dd-yy
	 */
	MM_DD_YY(3, "mm-dd-yy"),
	/**
	 * mm-dd
	 */
	MM_DD(4, "mm-dd"),
	/**
	 * yyyy-mm
	 */
	YYYY_MM(5, "yyyy-mm"),
	/**
	 * yy-mm
	 */
	YY_MM(6, "yy-mm"),
	/**
	 * yyyy
	 */
	YYYY(7, "yyyy"),
	/**
	 * yy
	 */
	YY(8, "yy");


	private final Integer code;
	private final String desc;

	/**
	 * getByCode(4) returns MM_DD; a code outside 0 to 8, or null, returns null.
	 */
	@JsonCreator
	public static DatePrefixFormatEnum getByCode(Integer code) {
		DatePrefixFormatEnum[] typeEnums = DatePrefixFormatEnum.values();
		for (DatePrefixFormatEnum datePrefixFormatEnum : typeEnums) {
			if (datePrefixFormatEnum.getCode().equals(code)) {
				return datePrefixFormatEnum;
			}
		}
		return null;
	}

	@JsonValue
	public Integer getCode() {
		return code;
	}

	DatePrefixFormatEnum(final Integer code, final String desc) {
		this.code = code;
		this.desc = desc;
	}

}
