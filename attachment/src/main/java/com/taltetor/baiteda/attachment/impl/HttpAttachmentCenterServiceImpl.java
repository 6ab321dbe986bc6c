/*
 * Maps the attachment-center service interface onto HTTP calls. Each method picks an endpoint
 * path, a request payload and a Jackson TypeReference, then hands them to the shared
 * HttpAttachmentCenterClient, which sends the request and decodes the reply. Most endpoints are
 * the client's URL prefix plus a versioned /open path, but the two stream-upload overloads that
 * take a fileIdList build their URL from the caller's hostUrl instead. Upload methods forward the
 * caller's userId, while lookup, delete, rename, history and auth calls send the fixed NO_USER
 * identity. Apart from the client, the only state is a prefix that is read once in the
 * constructor.
 */
package com.taltetor.baiteda.attachment.impl;

import com.taltetor.baiteda.attachment.IAttachmentCenterService;
import com.taltetor.baiteda.attachment.dto.AttachmentDto;
import com.taltetor.baiteda.attachment.dto.ImageDto;
import com.taltetor.baiteda.attachment.dto.ListResult;
import com.taltetor.baiteda.attachment.dto.PlainResult;
import com.taltetor.baiteda.attachment.dto.RenameFileDto;
import com.taltetor.baiteda.attachment.dto.UploadDto;
import com.taltetor.baiteda.attachment.dto.UrlUploadDto;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public class HttpAttachmentCenterServiceImpl implements IAttachmentCenterService {
    /**
     * 请求地址前缀
     */
    private final String URL_PREFIX;

    /**
     * 附件中心 HTTP 客户端
     */
    private final HttpAttachmentCenterClient client;

    /**
     * Fixed user identity sent by every method that takes no userId parameter, so the server
     * always sees a user for lookups, deletes, renames and history queries.
     */
    public static final String NO_USER = "sysadmin";

    public HttpAttachmentCenterServiceImpl(final HttpAttachmentCenterClient client) {
        this.client = client;
        // The prefix is read once here, so every method on this instance uses the value the client
        // reported at construction time.
        URL_PREFIX = client.getUrlPrefix();
    }

    @Override
    public ListResult<ImageDto> uploadImages(final String hostUrl, final String tenantId,
                                             final String userId, final UploadDto uploadDto) {
        // The anonymous TypeReference subclass keeps the full generic type, ListResult of
        // ImageDto, available at runtime so Jackson can decode the list elements into the right
        // class.
        return client.sendPostRequest(hostUrl, tenantId, userId
                , URL_PREFIX + "/v1/open/uploadImages", uploadDto
                , new TypeReference<ListResult<ImageDto>>() {});
    }

    @Override
    public ListResult<ImageDto> uploadImagesByStream(String hostUrl, String tenantId, String userId, Boolean deletable, MultipartFile[] multipartFiles) {
        // Multipart upload that goes to the v2 path; the deletable flag is passed to the client
        // unchanged.
        return client.sendPostRequestByStream(hostUrl, tenantId, userId
                , URL_PREFIX + "/v2/open/uploadImagesByStream", deletable, multipartFiles
                , new TypeReference<ListResult<ImageDto>>() {});
    }

    @Override
    public ListResult<ImageDto> uploadImagesByStream(String hostUrl,String tenantId,String userId,Boolean deletable,MultipartFile[] multipartFiles,List<String> fileIdList) {
        // Unlike the overload above, this URL ignores URL_PREFIX and is hostUrl plus a fixed path.
        // For example, hostUrl "H" gives "H/attachment/api/v2/open/uploadImagesByStream". The
        // fileIdList goes to the client as an extra trailing argument.
        return client.sendPostRequestByStream(hostUrl, tenantId, userId
                , hostUrl + "/attachment/api" + "/v2/open/uploadImagesByStream", deletable, multipartFiles
                , new TypeReference<ListResult<ImageDto>>() {},fileIdList);
    }

    @Override
    public ListResult<ImageDto> uploadImagesByUrl(String hostUrl,String tenantId,String userId,UrlUploadDto urlUploadDto) {
        // Upload by remote address: the UrlUploadDto is handed to the client's URL-specific send
        // method rather than to the generic JSON post.
        return client.sendPostRequestByUrl(hostUrl, tenantId, userId
                , URL_PREFIX + "/v2/open/uploadImagesByUrl", urlUploadDto
                , new TypeReference<ListResult<ImageDto>>() {});
    }

    @Override
    public ListResult<AttachmentDto> uploadAttachments(final String hostUrl, final String tenantId,
                                                       final String userId, final UploadDto uploadDto) {
        return client.sendPostRequest(hostUrl, tenantId, userId
                , URL_PREFIX + "/v1/open/uploadAttachments", uploadDto
                , new TypeReference<ListResult<AttachmentDto>>() {});
    }

    @Override
    public ListResult<AttachmentDto> uploadAttachmentsConvertPdf(final String hostUrl,
                                                                 final String tenantId,
                                                                 final String userId,
                                                                 final UploadDto uploadDto) {
        // Same payload and client call as uploadAttachments; only the endpoint path differs.
        return client.sendPostRequest(hostUrl, tenantId, userId
                , URL_PREFIX + "/v1/open/uploadAttachmentsConvertPdf", uploadDto
                , new TypeReference<ListResult<AttachmentDto>>() {});
    }

    @Override
    public ListResult<AttachmentDto> uploadAttachmentsByStream(String hostUrl, String tenantId,
                                                               String userId, Boolean deletable, MultipartFile[] multipartFiles) {
        return client.sendPostRequestByStream(hostUrl, tenantId, userId
                , URL_PREFIX + "/v2/open/uploadAttachmentsByStream", deletable, multipartFiles
                , new TypeReference<ListResult<AttachmentDto>>() {});
    }

    @Override
    public ListResult<AttachmentDto> uploadAttachmentsByStream(String hostUrl, String tenantId, String userId, Boolean deletable, MultipartFile[] multipartFiles, List<String> fileIdList) {
        // Like the image variant, the URL here is built from hostUrl plus "/attachment/api" rather
        // than from URL_PREFIX, and fileIdList is forwarded as the last argument.
        return client.sendPostRequestByStream(hostUrl, tenantId, userId
                , hostUrl + "/attachment/api" + "/v2/open/uploadAttachmentsByStream", deletable, multipartFiles
                , new TypeReference<ListResult<AttachmentDto>>() {},fileIdList);
    }

    @Override
    public ListResult<AttachmentDto> uploadAttachmentsByUrl(String hostUrl,String tenantId,String userId,UrlUploadDto urlUploadDto) {
        return client.sendPostRequestByUrl(hostUrl, tenantId, userId
                , URL_PREFIX + "/v2/open/uploadAttachmentsByUrl", urlUploadDto
                , new TypeReference<ListResult<AttachmentDto>>() {});
    }



    @Override
    public PlainResult<ImageDto> getImage(final String hostUrl, final String tenantId,
                                          final String fileId) {
        // The bare fileId string is the request body, and NO_USER stands in for the caller.
        return client.sendPostRequest2(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v1/open/getImage", fileId
                , new TypeReference<PlainResult<ImageDto>>() {});
    }

    @Override
    public ListResult<ImageDto> getImageList(String hostUrl, String tenantId, List<String> fileIdList) {
        // The whole id list is sent as the body in one request, and the reply is decoded as a list
        // of images.
        return client.sendPostRequest2(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v1/open/getImageList", fileIdList
                , new TypeReference<ListResult<ImageDto>>(){});
    }

    @Override
    public PlainResult<AttachmentDto> getAttachment(final String hostUrl, final String tenantId,
                                                    final String fileId) {
        return client.sendPostRequest2(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v1/open/getAttachment", fileId
                , new TypeReference<PlainResult<AttachmentDto>>() {});
    }

    @Override
    public PlainResult<AttachmentDto> getAttachmentNoByte(String hostUrl, String tenantId, String fileId) {
        return client.sendPostRequest2(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v1/open/getAttachmentNoByte", fileId
                , new TypeReference<PlainResult<AttachmentDto>>() {});
    }

    @Override
    public ListResult<AttachmentDto> getAttachmentList(String hostUrl, String tenantId, List<String> fileIdList) {
        return client.sendPostRequest2(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v1/open/getAttachmentList", fileIdList
                , new TypeReference<ListResult<AttachmentDto>>(){});
    }

    @Override
    public PlainResult<Double> getFileConsumption(String tenantId) {
        // No host is available here, so an empty hostUrl is passed. tenantId serves both as the
        // tenant argument and as the request body.
        return client.sendPostRequest2("", tenantId, NO_USER
            , URL_PREFIX + "/v1/open/getFileConsumption", tenantId
            , new TypeReference<PlainResult<Double>>() {});
    }

    @Override
    public PlainResult<AttachmentDto> uploadDocument(String hostUrl
                                                    , String tenantId
                                                    , String userId
                                                    , String fileId
                                                    , Integer saveHistory
                                                    , MultipartFile multipartFile) {
        // fileId and saveHistory go to the client as separate arguments ahead of the path, so the
        // argument order must match the client's sendPostRequestByStream2 signature.
        return client.sendPostRequestByStream2(hostUrl, tenantId, userId, fileId, saveHistory
                , URL_PREFIX + "/v2/open/uploadDocument", multipartFile
                , new TypeReference<PlainResult<AttachmentDto>>() {});
    }

    @Override
    public PlainResult<Boolean> deleteFile(String hostUrl, String tenantId, Map<String, String> params) {
        // The params map is posted as form fields rather than JSON; the keys it must contain are
        // set by the caller.
        return client.sendPostRequestByForm(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v2/open/deleteFile", params
                , new TypeReference<PlainResult<Boolean>>() {});
    }

    @Override
    public PlainResult<Boolean> renameFile(String hostUrl, String tenantId, Map<String, String> params) {
        return client.sendPostRequestByForm(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v2/open/renameFile", params
                , new TypeReference<PlainResult<Boolean>>() {});
    }

    @Override
    public PlainResult<AttachmentDto> originalFileRename(String hostUrl, String tenantId, RenameFileDto renameFileDto) {
        // Unlike the form-based renameFile, this sends a RenameFileDto through the JSON-style
        // sendPostRequest2 path to a v1 endpoint.
        return client.sendPostRequest2(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v1/open/originalFileRename", renameFileDto
                , new TypeReference<PlainResult<AttachmentDto>>() {});
    }

    @Override
    public PlainResult<AttachmentDto> getHistoryFile(String hostUrl, String tenantId, String fileId, Integer version) {
        // fileId and version travel in the URL path and the body is an empty string. For example,
        // fileId "a1" with version 3 gives URL_PREFIX + "/v2/open/getHistoryFile/a1/3".
        return client.sendPostRequest2(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v2/open/getHistoryFile/" + fileId + "/" + version, ""
                , new TypeReference<PlainResult<AttachmentDto>>() {});
    }

    @Override
    public ListResult<AttachmentDto> getHistoryFileList(String hostUrl, String tenantId, String fileId) {
        // Only fileId is appended to the path, so the reply lists every stored version that the
        // server returns for that file.
        return client.sendPostRequest2(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v2/open/getHistoryFileList/" + fileId, ""
                , new TypeReference<ListResult<AttachmentDto>>() {});
    }

    @Override
    public PlainResult<String> getAuth(String hostUrl, String tenantId, String time) {
        // The time value is appended to the path as given, with no formatting, and the body is
        // left empty.
        return client.sendPostRequest2(hostUrl, tenantId, NO_USER
                , URL_PREFIX + "/v2/open/getAuth/" + time, ""
                , new TypeReference<PlainResult<String>>() {});
    }
}
