/*
 * Lists how a model service is executed: the system default, HTTP, SQL, data rules, formulas,
 * Groovy scripts, connectors or business-logic flows. Each constant is keyed by a string that is
 * its JSON form, and the two static lookups resolve that key by a linear scan.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

import java.io.Serializable;

/**
 * 模型服务OP方式
 */
@Getter
public enum DataSvcOpModeEnum implements Serializable {


	DEFAULT("default", "系统默认"),
	HTTP("http", "HTTP"),
	SQL("sql", "SQL方式"),
	DATA_RULE("dataRule", "数据规则"),
	FORMULA("formula", "公式表达式"),
	GROOVY("groovy", "GROOVY"),
	SUPER_HTTP("super_http", "高级HTTP"),
	CONNECTOR("connector", "连接器服务"),
	BYTE_FLOW("byteflow", "业务逻辑服务"),

	;

	private static final long serialVersionUID = -1L;

	/**
	 * 枚举值
	 */
	private final String value;


	/**
	 * 中文名
	 */
	private final String msgZh;


	/**
	 * 私有构造方法
	 *
	 * @param value
	 * @param msgZh
	 */
	private DataSvcOpModeEnum(final String value, final String msgZh) {
		this.value = value;
		this.msgZh = msgZh;
	}


	/**
	 * 根据value获得枚举
	 *
	 * @param value
	 * @return
	 */
	@JsonCreator
	public static DataSvcOpModeEnum getByValue(String value) {
		// Keys mix styles ("dataRule", "super_http", "byteflow") and matching is exact, so
		// "data_rule" or "BYTE_FLOW" returns null.
		DataSvcOpModeEnum[] items = DataSvcOpModeEnum.values();
		for (DataSvcOpModeEnum item : items) {
			if (item.getValue().equals(value)) {
				return item;
			}
		}
		return null;
	}


	/**
	 * 根据value获得中文描述
	 *
	 * @param value
	 * @return
	 */
	public static String getMsgZh(String value) {
		// Returns the Chinese name for the key, or null if none matches.
		DataSvcOpModeEnum[] enums = DataSvcOpModeEnum.values();
		for (DataSvcOpModeEnum enumInfo : enums) {
			if (enumInfo.getValue().equals(value)) {
				return enumInfo.msgZh;
			}
		}
		return null;
	}

	@JsonValue
	public String getValue() {
		return value;
	}

}
