package com.taltetor.baiteda.attachment;

import com.taltetor.baiteda.attachment.dto.AttachmentDto;
import com.taltetor.baiteda.attachment.dto.ImageDto;
import com.taltetor.baiteda.attachment.dto.ListResult;
import com.taltetor.baiteda.attachment.dto.PlainResult;
import com.taltetor.baiteda.attachment.dto.RenameFileDto;
import com.taltetor.baiteda.attachment.dto.UploadDto;
import com.taltetor.baiteda.attachment.dto.UrlUploadDto;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public interface IAttachmentCenterService {

    /**
     * 图片上传(base64)
     */
    ListResult<ImageDto> uploadImages(String appId, String userId, String jwt, UploadDto documentDto);

    /**
     * 图片上传(字节流)
     */
    ListResult<ImageDto> uploadImagesByStream(String appId, String userId, String jwt, Boolean storageEnable, MultipartFile[] files);

    /**
     * 图片上传(字节流, 带标签)
     */
    ListResult<ImageDto> uploadImagesByStream(String appId, String userId, String jwt, Boolean storageEnable, MultipartFile[] files, List<String> tags);

    /**
     * 图片上传(url)
     */
    ListResult<ImageDto> uploadImagesByUrl(String appId, String userId, String jwt, UrlUploadDto documentDto);

    /**
     * 附件上传(base64)
     */
    ListResult<AttachmentDto> uploadAttachments(String appId, String userId, String jwt, UploadDto documentDto);

    /**
     * 附件上传(base64)并转化为pdf
     */
    ListResult<AttachmentDto> uploadAttachmentsConvertPdf(String appId, String userId, String jwt, UploadDto documentDto);

    /**
     * 附件上传(字节流)
     */
    ListResult<AttachmentDto> uploadAttachmentsByStream(String appId, String userId, String jwt, Boolean storageEnable, MultipartFile[] files);

    /**
     * 附件上传(字节流, 带标签)
     */
    ListResult<AttachmentDto> uploadAttachmentsByStream(String appId, String userId, String jwt, Boolean storageEnable, MultipartFile[] files, List<String> tags);

    /**
     * 附件上传(url)
     */
    ListResult<AttachmentDto> uploadAttachmentsByUrl(String appId, String userId, String jwt, UrlUploadDto documentDto);

    /**
     * 图片信息查询
     */
    PlainResult<ImageDto> getImage(String appId, String userId, String fileId);

    /**
     * 批量图片信息查询
     */
    ListResult<ImageDto> getImageList(String appId, String userId, List<String> fileIdList);

    /**
     * 附件信息查询
     */
    PlainResult<AttachmentDto> getAttachment(String appId, String userId, String fileId);

    /**
     * 附件信息查询(不含文件内容)
     */
    PlainResult<AttachmentDto> getAttachmentNoByte(String appId, String userId, String fileId);

    /**
     * 批量附件查询
     */
    ListResult<AttachmentDto> getAttachmentList(String appId, String userId, List<String> fileIds);

    /**
     * 获取消耗空间大小
     */
    PlainResult<Double> getFileConsumption(String appId);

    /**
     * 获取授权token
     */
    PlainResult<String> getAuth(String appId, String userId, String jwt);

    /**
     * 文档上传
     */
    PlainResult<AttachmentDto> uploadDocument(String appId, String userId, String jwt, String bizType, Integer storageType, MultipartFile file);

    /**
     * 根据fileId删除文件
     */
    PlainResult<Boolean> deleteFile(String appId, String userId, Map<String, String> params);

    /**
     * 根据fileId重命名文件
     */
    PlainResult<Boolean> renameFile(String appId, String userId, Map<String, String> params);

    /**
     * 重命名原文件
     */
    PlainResult<AttachmentDto> originalFileRename(String appId, String userId, RenameFileDto dto);

    /**
     * 获取历史版本原文件
     */
    PlainResult<AttachmentDto> getHistoryFile(String appId, String userId, String fileId, Integer version);

    /**
     * 获取历史版本文件列表
     */
    ListResult<AttachmentDto> getHistoryFileList(String appId, String userId, String fileId);
}
