package com.taltetor.baiteda.stubs.attachment;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.taltetor.baiteda.stubs.StubApps;
import com.taltetor.baiteda.stubs.StubException;

import org.springframework.util.StreamUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 附件中心的替身(stand-in), 仅供测试与示例使用: 文件按租户保存在内存中.
 * 转 pdf 的上传不做转换, 只把文件名的扩展名改为 .pdf 后保存原内容.
 */
@RestController
@RequestMapping("/attachment/api")
public class AttachmentCenterStubController {

    private final StubApps apps;
    private final ObjectMapper objectMapper;
    /**
     * 租户ID -> 文件ID -> 文件
     */
    private final Map<String, Map<String, StoredFile>> tenantFiles = new ConcurrentHashMap<>();

    public AttachmentCenterStubController(StubApps apps, ObjectMapper objectMapper) {
        this.apps = apps;
        this.objectMapper = objectMapper;
    }

    @PostMapping({"/v1/open/uploadImages", "/v1/open/uploadAttachments"})
    public Map<String, Object> uploadBase64(@RequestBody Map<String, String> body) throws IOException {
        return uploadBase64(body, false);
    }

    @PostMapping("/v1/open/uploadAttachmentsConvertPdf")
    public Map<String, Object> uploadBase64ConvertPdf(@RequestBody Map<String, String> body) throws IOException {
        return uploadBase64(body, true);
    }

    @PostMapping({"/v2/open/uploadImagesByStream", "/v2/open/uploadAttachmentsByStream"})
    public Map<String, Object> uploadByStream(@RequestHeader Map<String, String> headers,
                                              @RequestParam("files") MultipartFile[] files,
                                              @RequestParam(value = "deletable", required = false) Boolean deletable,
                                              @RequestParam(value = "fileIds", required = false) List<String> fileIds) throws IOException {
        String tenantId = checkHeaders(headers);
        List<Object> stored = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            String fileId = fileIds != null && i < fileIds.size() ? fileIds.get(i) : null;
            stored.add(store(tenantId, fileId, files[i].getOriginalFilename(), files[i].getBytes(),
                    !Boolean.FALSE.equals(deletable)).describe(false));
        }
        return success(stored);
    }

    @PostMapping({"/v2/open/uploadImagesByUrl", "/v2/open/uploadAttachmentsByUrl"})
    public Map<String, Object> uploadByUrl(@RequestHeader Map<String, String> headers,
                                           @RequestBody JsonNode urlUploadDto) throws IOException {
        String tenantId = checkHeaders(headers);
        List<Object> stored = new ArrayList<>();
        for (JsonNode remoteFile : urlUploadDto.path("remoteFiles")) {
            URL url = new URL(remoteFile.path("url").asText());
            String fileName = remoteFile.path("fileName").asText(StringUtils.getFilename(url.getPath()));
            try (InputStream in = url.openStream()) {
                stored.add(store(tenantId, null, fileName, StreamUtils.copyToByteArray(in),
                        urlUploadDto.path("deletable").asBoolean(true)).describe(false));
            }
        }
        return success(stored);
    }

    @PostMapping({"/v1/open/getImage", "/v1/open/getAttachment"})
    public Map<String, Object> getFile(@RequestBody Map<String, String> body) {
        return success(find(body.get("tenant_id"), signedArgument(body).asText()).describe(true));
    }

    @PostMapping("/v1/open/getAttachmentNoByte")
    public Map<String, Object> getFileNoByte(@RequestBody Map<String, String> body) {
        return success(find(body.get("tenant_id"), signedArgument(body).asText()).describe(false));
    }

    @PostMapping({"/v1/open/getImageList", "/v1/open/getAttachmentList"})
    public Map<String, Object> getFileList(@RequestBody Map<String, String> body) {
        List<Object> found = new ArrayList<>();
        for (JsonNode fileId : signedArgument(body)) {
            found.add(find(body.get("tenant_id"), fileId.asText()).describe(true));
        }
        return success(found);
    }

    @PostMapping("/v1/open/getFileConsumption")
    public Map<String, Object> getFileConsumption(@RequestBody Map<String, String> body) {
        String tenantId = signedArgument(body).asText();
        double size = files(tenantId).values().stream().mapToLong(file -> file.bytes.length).sum();
        return success(size);
    }

    @PostMapping("/v2/open/getAuth/{time}")
    public Map<String, Object> getAuth(@RequestBody Map<String, String> body, @PathVariable String time) {
        signedArgument(body);
        return success(StubApps.md5(body.get("tenant_id") + time + apps.secretOf(body.get("app_id"))));
    }

    @PostMapping("/v2/open/uploadDocument")
    public Map<String, Object> uploadDocument(@RequestHeader Map<String, String> headers,
                                              @RequestParam("file") MultipartFile file,
                                              @RequestParam("fileId") String fileId,
                                              @RequestParam(value = "saveHistory", required = false) String saveHistory) throws IOException {
        String tenantId = checkHeaders(headers);
        StoredFile current = files(tenantId).get(fileId);
        if (current == null || !"1".equals(saveHistory)) {
            boolean newId = !StringUtils.hasText(fileId) || "null".equals(fileId);
            return success(store(tenantId, newId ? null : fileId, file.getOriginalFilename(), file.getBytes(), true)
                    .describe(false));
        }
        StoredFile previous = new StoredFile(current.fileId, current.fileName, current.bytes, current.deletable);
        previous.version = current.version;
        current.history.add(previous);
        current.version++;
        current.fileName = file.getOriginalFilename();
        current.bytes = file.getBytes();
        return success(current.describe(false));
    }

    @PostMapping("/v2/open/getHistoryFile/{fileId}/{version}")
    public Map<String, Object> getHistoryFile(@RequestBody Map<String, String> body,
                                              @PathVariable String fileId, @PathVariable int version) {
        signedArgument(body);
        return success(find(body.get("tenant_id"), fileId).history.stream()
                .filter(file -> file.version == version).findFirst()
                .orElseThrow(() -> new StubException("FAIL", "历史版本不存在: " + fileId + "/" + version))
                .describe(true));
    }

    @PostMapping("/v2/open/getHistoryFileList/{fileId}")
    public Map<String, Object> getHistoryFileList(@RequestBody Map<String, String> body, @PathVariable String fileId) {
        signedArgument(body);
        List<Object> versions = new ArrayList<>();
        find(body.get("tenant_id"), fileId).history.forEach(file -> versions.add(file.describe(false)));
        return success(versions);
    }

    @PostMapping("/v2/open/deleteFile")
    public Map<String, Object> deleteFile(@RequestHeader Map<String, String> headers, @RequestParam("fileId") String fileId) {
        String tenantId = checkHeaders(headers);
        if (!find(tenantId, fileId).deletable) {
            return success(false);
        }
        files(tenantId).remove(fileId);
        return success(true);
    }

    @PostMapping("/v2/open/renameFile")
    public Map<String, Object> renameFile(@RequestHeader Map<String, String> headers,
                                          @RequestParam("fileId") String fileId, @RequestParam("fileName") String fileName) {
        find(checkHeaders(headers), fileId).fileName = fileName;
        return success(true);
    }

    @PostMapping("/v1/open/originalFileRename")
    public Map<String, Object> originalFileRename(@RequestBody Map<String, String> body) {
        JsonNode renameFileDto = signedArgument(body);
        StoredFile file = find(body.get("tenant_id"), renameFileDto.path("fileId").asText());
        file.fileName = renameFileDto.path("fileNewName").asText();
        return success(file.describe(false));
    }

    @ExceptionHandler(StubException.class)
    public Map<String, Object> fail(StubException e) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("state", "FAIL");
        result.put("message", e.getMessage());
        return result;
    }

    private Map<String, Object> uploadBase64(Map<String, String> body, boolean toPdf) throws IOException {
        JsonNode uploadDto = signedArgument(body);
        List<Object> stored = new ArrayList<>();
        for (JsonNode file : uploadDto.path("files")) {
            String fileName = file.path("fileName").asText();
            if (toPdf) {
                fileName = StringUtils.stripFilenameExtension(fileName) + ".pdf";
            }
            stored.add(store(body.get("tenant_id"), null, fileName, file.path("fileBytes").binaryValue(),
                    uploadDto.path("deletable").asBoolean(true)).describe(false));
        }
        return success(stored);
    }

    /**
     * 校验签名 sign == md5(appSecret + timestamp + biz_params), 返回 biz_params
     */
    private JsonNode signedArgument(Map<String, String> body) {
        if (!apps.bodySigned(body)) {
            throw new StubException("FAIL", "签名校验失败");
        }
        try {
            return objectMapper.readTree(body.get("biz_params"));
        } catch (IOException e) {
            throw new StubException("FAIL", "biz_params 不是合法的 JSON");
        }
    }

    /**
     * 校验 app_id / app_secret 请求头, 返回 tenant_id
     */
    private String checkHeaders(Map<String, String> headers) {
        String secret = apps.secretOf(headers.get("app_id"));
        if (secret == null || !secret.equals(headers.get("app_secret"))) {
            throw new StubException("FAIL", "应用校验失败");
        }
        return headers.get("tenant_id");
    }

    private Map<String, StoredFile> files(String tenantId) {
        return tenantFiles.computeIfAbsent(String.valueOf(tenantId), key -> new ConcurrentHashMap<>());
    }

    private StoredFile store(String tenantId, String fileId, String fileName, byte[] bytes, boolean deletable) {
        String id = fileId != null ? fileId : StubApps.newId();
        StoredFile file = new StoredFile(id, fileName, bytes, deletable);
        files(tenantId).put(id, file);
        return file;
    }

    private StoredFile find(String tenantId, String fileId) {
        StoredFile file = files(tenantId).get(fileId);
        if (file == null) {
            throw new StubException("FAIL", "文件不存在: " + fileId);
        }
        return file;
    }

    private static Map<String, Object> success(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("state", "SUCCESS");
        result.put("data", data);
        return result;
    }
}
