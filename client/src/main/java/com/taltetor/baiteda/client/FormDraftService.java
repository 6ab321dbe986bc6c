/*
 * Declares saving, updating and deleting form drafts; unlike most other services here, every
 * method requires a SignVerifyDto and none has an unsigned form.
 */
package com.taltetor.baiteda.client;

import com.taltetor.baiteda.client.dto.FormDraftDeleteRequest;
import com.taltetor.baiteda.client.dto.PageDraftRequestDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;

/**
 * Save and update return a String in the Response, while delete returns a Boolean.
 */
public interface FormDraftService {

    /**
     * 保存草稿数据
     *
     * @param pageDraftRequestDto
     * @return
     */
    Response<String> saveDraft(PageDraftRequestDto pageDraftRequestDto, SignVerifyDto signVerifyDto);

    /**
     * 更新草稿数据
     *
     * @param pageDraftRequestDto
     * @return
     */
    Response<String> updateDraft(PageDraftRequestDto pageDraftRequestDto, SignVerifyDto signVerifyDto);

    /**
     * 删除草稿
     *
     * @param formDraftDeleteRequest
     * @return
     */
    Response<Boolean> delete(FormDraftDeleteRequest formDraftDeleteRequest, SignVerifyDto signVerifyDto);

}
