package com.taltetor.baiteda.attachment;

import com.taltetor.baiteda.attachment.dto.UrlUploadDto;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public interface AttachmentClient {

    /**
     * 执行 post请求
     */
    <T> T sendPostRequest(String url, String appId, String userId, String token, Object body, TypeReference<T> typeReference);

    /**
     * 执行 post请求
     */
    <T> T sendPostRequest2(String url, String appId, String userId, String token, Object body, TypeReference<T> typeReference);

    /**
     * 执行 post请求, 表单参数
     */
    <T> T sendPostRequestByForm(String url, String appId, String userId, String token, Map<String, String> form, TypeReference<T> typeReference);

    /**
     * 执行 post请求, 上传文件
     */
    <T> T sendPostRequestByStream(String url, String appId, String userId, String token, Boolean storageEnable, MultipartFile[] files, TypeReference<T> typeReference);

    /**
     * 执行 post请求, 上传文件(带标签)
     */
    <T> T sendPostRequestByStream(String url, String appId, String userId, String token, Boolean storageEnable, MultipartFile[] files, TypeReference<T> typeReference, List<String> tags);

    /**
     * 执行 post请求, 上传单个文件
     */
    <T> T sendPostRequestByStream2(String url, String appId, String userId, String token, Integer storageType, String bizType, MultipartFile file, TypeReference<T> typeReference);

    /**
     * 执行 post请求, 按url上传
     */
    <T> T sendPostRequestByUrl(String url, String appId, String userId, String token, UrlUploadDto body, TypeReference<T> typeReference);
}
