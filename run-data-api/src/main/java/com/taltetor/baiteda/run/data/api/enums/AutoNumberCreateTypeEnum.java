/*
 * Lists the two ways an auto-number is created, each keyed by an integer code that Jackson writes
 * through getCode and reads back through getByCode.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

/**
 * <p>自动编号创建方式枚举</p>
 */
@Getter
public enum AutoNumberCreateTypeEnum {
	/** 新增时触发 */
	ADDING_TRIGGER(0, "新增时触发"),

	/** 服务调用时触发 */
	SERVICE_TRIGGER(1, "服务调用时触发");


	private final Integer code;
	private final String desc;

	/**
	 * Linear scan over values(); a null or unknown code matches nothing and returns null rather
	 * than throwing.
	 */
	@JsonCreator
	public static AutoNumberCreateTypeEnum getByCode(Integer code) {
		AutoNumberCreateTypeEnum[] typeEnums = AutoNumberCreateTypeEnum.values();
		for (AutoNumberCreateTypeEnum createTypeEnum : typeEnums) {
			if (createTypeEnum.getCode().equals(code)) {
				return createTypeEnum;
			}
		}
		return null;
	}

	@JsonValue
	public Integer getCode() {
		return code;
	}

	AutoNumberCreateTypeEnum(final Integer code, final String desc) {
		this.code = code;
		this.desc = desc;
	}

}
