/*
 * Parameters for saving or updating a page draft. draftId is needed only on update, and draftData
 * is a free-form map of values.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

import java.util.Map;

/**
 * 页面草稿保存/更新参数
 */
@Data
public class PageDraftRequestDto {

    /**
     * 草稿id, 更新时必填
     */
    private String draftId;

    /**
     * 页面编码
     */
    private String pageCode;

    private String userId;

    /**
     * 草稿数据
     */
    private Map<String, Object> draftData;
}
