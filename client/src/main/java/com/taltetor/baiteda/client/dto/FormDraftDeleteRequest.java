/*
 * Carries only the id of the draft to delete.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

/**
 * 删除草稿参数
 */
@Data
public class FormDraftDeleteRequest {

    private String draftId;
}
