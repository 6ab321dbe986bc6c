/*
 * Holds one piece of text in Chinese, English and Japanese slots. It is serializable and mutable
 * through setters, and each slot starts as an empty string rather than null.
 */
package com.taltetor.baiteda.client.dto;

import java.io.Serializable;

/**
 * 多语言 bean
 */
public class MultiLang implements Serializable {

    private static final long serialVersionUID = -4200446870159381342L;

    private String zh = "";

    private String en = "";

    private String ja = "";

    public MultiLang() {
    }

    /**
     * The Japanese slot keeps its empty-string default; null arguments are stored as given,
     * because no constructor or setter checks them.
     */
    public MultiLang(String zh, String en) {
        this.zh = zh;
        this.en = en;
    }

    public MultiLang(String zh, String en, String ja) {
        this.zh = zh;
        this.en = en;
        this.ja = ja;
    }

    /**
     * Static accessor for the serialization id; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getJa() {
        return ja;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    @Override
    public String toString() {
        // Each slot is wrapped in quotes, so a null slot prints as ja='null'.
        return "MultiLang{" +
                "zh='" + zh + '\'' +
                ", en='" + en + '\'' +
                ", ja='" + ja + '\'' +
                '}';
    }
}
