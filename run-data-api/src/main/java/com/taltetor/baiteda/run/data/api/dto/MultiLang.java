/*
 * Holds one text in Chinese, English and Japanese, each starting as an empty string.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class MultiLang implements Serializable {
    private static final long serialVersionUID = -4200446870159381342L;

    /**
     * 中文名
     */
    private String zh = "";

    /**
     * 英文名
     */
    private String en = "";

    /**
     * 日文名
     */
    private String ja = "";

    /**
     * For callers with no Japanese text; ja keeps its empty-string default, unlike the all-args
     * constructor, which sets it too.
     */
    public MultiLang(String zh, String en) {
        this.zh = zh;
        this.en = en;
    }
}
