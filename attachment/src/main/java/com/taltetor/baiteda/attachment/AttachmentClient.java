/*
 * Declares the outbound POST calls used for attachment requests, each with a host URL, tenant id,
 * user id and request path. The variants differ only in body: a plain object, a form map of string
 * pairs, an array of multipart files with an optional list of file ids, a single file with a
 * fileId and saveHistory value, or a UrlUploadDto. Every method decodes its response into the type
 * named by a Jackson TypeReference.
 */
package com.taltetor.baiteda.attachment;

import com.taltetor.baiteda.attachment.dto.UrlUploadDto;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * Each method fixes T through the TypeReference argument, so a caller can ask for a generic type
 * such as ListResult<ImageDto> without an unchecked cast, because the type argument survives
 * erasure inside the anonymous subclass.
 */
public interface AttachmentClient {

    /**
     * 执行 post请求
     */
    <T> T sendPostRequest(String hostUrl, String tenantId, String userId, String requestUrl, Object requestBody, TypeReference<T> typeReference);

    /**
     * 执行 post请求
     */
    <T> T sendPostRequest2(String hostUrl, String tenantId, String userId, String requestUrl, Object requestBody, TypeReference<T> typeReference);

    /**
     * 执行 post请求, 表单参数
     */
    <T> T sendPostRequestByForm(String hostUrl, String tenantId, String userId, String requestUrl, Map<String, String> paramMap, TypeReference<T> typeReference);

    /**
     * 执行 post请求, 上传文件
     */
    <T> T sendPostRequestByStream(String hostUrl, String tenantId, String userId, String requestUrl, Boolean deletable, MultipartFile[] multipartFiles, TypeReference<T> typeReference);

    /**
     * 执行 post请求, 上传文件(指定文件ID)
     */
    <T> T sendPostRequestByStream(String hostUrl, String tenantId, String userId, String requestUrl, Boolean deletable, MultipartFile[] multipartFiles, TypeReference<T> typeReference, List<String> fileIdList);

    /**
     * 执行 post请求, 上传单个文件
     */
    <T> T sendPostRequestByStream2(String hostUrl, String tenantId, String userId, String fileId, Integer saveHistory, String requestUrl, MultipartFile multipartFile, TypeReference<T> typeReference);

    /**
     * 执行 post请求, 按url上传
     */
    <T> T sendPostRequestByUrl(String hostUrl, String tenantId, String userId, String requestUrl, UrlUploadDto urlUploadDto, TypeReference<T> typeReference);
}
