/*
 * Declares the attachment-center operations and wraps every outcome in PlainResult for one value
 * or ListResult for many. Images and attachments are uploaded four ways: base64 payloads in
 * UploadDto, arrays of multipart streams, streams with caller-chosen file ids, and remote files
 * described by UrlUploadDto. Stored files can then be looked up by id, one at a time or in
 * batches, and attachments can also be fetched without their content. A single document can be
 * uploaded under a fileId with a saveHistory flag, and its earlier versions are read back by
 * fileId and an Integer version. All methods except getFileConsumption take hostUrl and tenantId,
 * and every upload method also takes the acting userId.
 */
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

/**
 * Deletion and renaming by fileId take an untyped Map of string parameters, so the expected keys
 * are not checked at compile time. originalFileRename instead takes a RenameFileDto. The
 * overloaded stream uploads differ only in the trailing fileIdList, and the deletable Boolean is
 * passed separately from the files rather than inside a DTO as the base64 and URL uploads do.
 */
public interface IAttachmentCenterService {

    /**
     * 图片上传(base64)
     */
    ListResult<ImageDto> uploadImages(String hostUrl, String tenantId, String userId, UploadDto uploadDto);

    /**
     * 图片上传(字节流)
     */
    ListResult<ImageDto> uploadImagesByStream(String hostUrl, String tenantId, String userId, Boolean deletable, MultipartFile[] multipartFiles);

    /**
     * 图片上传(字节流, 指定文件ID)
     */
    ListResult<ImageDto> uploadImagesByStream(String hostUrl, String tenantId, String userId, Boolean deletable, MultipartFile[] multipartFiles, List<String> fileIdList);

    /**
     * 图片上传(url)
     */
    ListResult<ImageDto> uploadImagesByUrl(String hostUrl, String tenantId, String userId, UrlUploadDto urlUploadDto);

    /**
     * 附件上传(base64)
     */
    ListResult<AttachmentDto> uploadAttachments(String hostUrl, String tenantId, String userId, UploadDto uploadDto);

    /**
     * 附件上传(base64)并转化为pdf
     */
    ListResult<AttachmentDto> uploadAttachmentsConvertPdf(String hostUrl, String tenantId, String userId, UploadDto uploadDto);

    /**
     * 附件上传(字节流)
     */
    ListResult<AttachmentDto> uploadAttachmentsByStream(String hostUrl, String tenantId, String userId, Boolean deletable, MultipartFile[] multipartFiles);

    /**
     * 附件上传(字节流, 指定文件ID)
     */
    ListResult<AttachmentDto> uploadAttachmentsByStream(String hostUrl, String tenantId, String userId, Boolean deletable, MultipartFile[] multipartFiles, List<String> fileIdList);

    /**
     * 附件上传(url)
     */
    ListResult<AttachmentDto> uploadAttachmentsByUrl(String hostUrl, String tenantId, String userId, UrlUploadDto urlUploadDto);

    /**
     * 图片信息查询
     */
    PlainResult<ImageDto> getImage(String hostUrl, String tenantId, String fileId);

    /**
     * 批量图片信息查询
     */
    ListResult<ImageDto> getImageList(String hostUrl, String tenantId, List<String> fileIdList);

    /**
     * 附件信息查询
     */
    PlainResult<AttachmentDto> getAttachment(String hostUrl, String tenantId, String fileId);

    /**
     * 附件信息查询(不含文件内容)
     */
    PlainResult<AttachmentDto> getAttachmentNoByte(String hostUrl, String tenantId, String fileId);

    /**
     * 批量附件查询
     */
    ListResult<AttachmentDto> getAttachmentList(String hostUrl, String tenantId, List<String> fileIdList);

    /**
     * 获取消耗空间大小
     */
    PlainResult<Double> getFileConsumption(String tenantId);

    /**
     * 获取授权token
     */
    PlainResult<String> getAuth(String hostUrl, String tenantId, String time);

    /**
     * 文档上传
     */
    PlainResult<AttachmentDto> uploadDocument(String hostUrl, String tenantId, String userId, String fileId, Integer saveHistory, MultipartFile multipartFile);

    /**
     * 根据fileId删除文件
     */
    PlainResult<Boolean> deleteFile(String hostUrl, String tenantId, Map<String, String> params);

    /**
     * 根据fileId重命名文件
     */
    PlainResult<Boolean> renameFile(String hostUrl, String tenantId, Map<String, String> params);

    /**
     * 重命名原文件
     */
    PlainResult<AttachmentDto> originalFileRename(String hostUrl, String tenantId, RenameFileDto renameFileDto);

    /**
     * 获取历史版本原文件
     */
    PlainResult<AttachmentDto> getHistoryFile(String hostUrl, String tenantId, String fileId, Integer version);

    /**
     * 获取历史版本文件列表
     */
    ListResult<AttachmentDto> getHistoryFileList(String hostUrl, String tenantId, String fileId);
}
