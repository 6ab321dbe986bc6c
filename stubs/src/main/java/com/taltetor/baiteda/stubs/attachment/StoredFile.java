package com.taltetor.baiteda.stubs.attachment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 附件中心替身(stand-in)中保存的一个文件, 仅供测试与示例使用.
 */
public class StoredFile {

    final String fileId;
    String fileName;
    byte[] bytes;
    final boolean deletable;
    int version = 1;
    /**
     * 保存历史时留下的旧版本, 版本号从 1 开始
     */
    final List<StoredFile> history = new ArrayList<>();

    StoredFile(String fileId, String fileName, byte[] bytes, boolean deletable) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.bytes = bytes;
        this.deletable = deletable;
    }

    /**
     * 附件中心返回的文件信息(ImageDto / AttachmentDto)
     */
    Map<String, Object> describe(boolean withBytes) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("fileId", fileId);
        dto.put("fileName", fileName);
        dto.put("fileSize", (long) bytes.length);
        dto.put("version", version);
        if (withBytes) {
            dto.put("fileBytes", bytes);
        }
        return dto;
    }
}
