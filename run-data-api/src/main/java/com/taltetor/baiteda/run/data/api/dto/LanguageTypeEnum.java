/*
 * Lists the supported system languages, each with a locale code, a native display name, input
 * placeholder text and a short alias. Jackson writes a constant as its locale code, and getEnum
 * maps a code back, falling back to Chinese.
 */
package com.taltetor.baiteda.run.data.api.dto;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 系统语言类型 转json时自动转成value
 */
public enum LanguageTypeEnum {
    /**
     * 中文
     */
    ZH_CN("zh-CN", "中文", "请输入", "zh"),
    /**
     * 英文
     */
    EN_US("en-US", "English", "Please Input", "en"),
    /**
     * 日文
     */
    JA_JP("ja-JP", "日本語", "を入力してください", "ja");

    /**
     * 转json时自动取value
     */
    @JsonValue
    private final String value;

    private final String name;

    private final String placeHolder;

    private final String aliasValue;

    LanguageTypeEnum(final String value, final String name, final String placeHolder, final String aliasValue) {
        this.value = value;
        this.name = name;
        this.placeHolder = placeHolder;
        this.aliasValue = aliasValue;
    }

    /**
     * @param value 枚举值
     * @return 语言类型枚举实例，未匹配时返回中文
     */
    public static LanguageTypeEnum getEnum(final String value) {
        // Matching is exact and case-sensitive, so "zh-cn" returns ZH_CN through the fallback;
        // null also ends there, since equals runs on each constant's value.
        for (LanguageTypeEnum languageTypeEnum : values()) {
            if (languageTypeEnum.value.equals(value)) {
                return languageTypeEnum;
            }
        }
        return ZH_CN;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Gives the native display name, such as "日本語" for JA_JP, not Enum.name().
     */
    public String getName() {
        return this.name;
    }

    public String getPlaceHolder() {
        return this.placeHolder;
    }

    public String getAliasValue() {
        return this.aliasValue;
    }
}
