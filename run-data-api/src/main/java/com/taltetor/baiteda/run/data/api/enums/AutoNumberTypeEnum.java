/*
 * Names the three prefix kinds for auto-numbers under codes 0, 1 and 2; the JSON form is the code,
 * and getByCode turns a code back into its constant.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

/**
 * <p>自动编号类型</p>
 */
@Getter
public enum AutoNumberTypeEnum {
	/**
	 * 字符串类型
	 */
	STRING_PREFIX(0, "字符串类型"),

	/**
	 * 日期类型
	 */
	DATE_PREFIX(1, "日期类型"),

	/**
	 * 字符串+日期类型
	 */
	STRING_DATE_PREFIX(2, "字符串+日期类型");


	private final Integer code;
	private final String desc;

	/**
	 * A code outside 0 to 2, or null, matches nothing and returns null, so the result must be
	 * checked before use.
	 */
	@JsonCreator
	public static AutoNumberTypeEnum getByCode(Integer code) {
		AutoNumberTypeEnum[] typeEnums = AutoNumberTypeEnum.values();
		for (AutoNumberTypeEnum autoNumberTypeEnum : typeEnums) {
			if (autoNumberTypeEnum.getCode().equals(code)) {
				return autoNumberTypeEnum;
			}
		}
		return null;
	}

	@JsonValue
	public Integer getCode() {
		return code;
	}

	AutoNumberTypeEnum(final Integer code, final String desc) {
		this.code = code;
		this.desc = desc;
	}

}
