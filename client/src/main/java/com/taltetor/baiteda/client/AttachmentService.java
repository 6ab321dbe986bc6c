/*
 * Uploads files given by URL and returns the resulting AttachmentDto list, in a form with a
 * SignVerifyDto and a form without one.
 */
package com.taltetor.baiteda.client;

import com.taltetor.baiteda.client.dto.AttachmentDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.UrlUploadBo;

import java.util.List;

public interface AttachmentService {

    Response<List<AttachmentDto>> uploadFileByUrl(UrlUploadBo uploadBo, SignVerifyDto signVerifyDto);

    Response<List<AttachmentDto>> uploadFileByUrl(UrlUploadBo uploadBo);

}
