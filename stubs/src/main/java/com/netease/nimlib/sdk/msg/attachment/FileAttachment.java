package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/**
 * Stand-in for the NetEase IM SDK's FileAttachment
 * (com.netease.nimlib.sdk.msg.attachment.FileAttachment): a file sent with a message: its local
 * path, name and extension.
 */
public class FileAttachment implements MsgAttachment {
    private String path;
    private String displayName;
    private String extension;
    private long size;
    private String url;

    public FileAttachment() {
    }

    public FileAttachment(File file, String displayName) {
        setPath(file.getAbsolutePath());
        this.size = file.length();
        this.displayName = displayName != null ? displayName : file.getName();
    }

    public String getPath() {
        return path;
    }

    /**
     * The extension is taken from the path; a path cleared (a file not yet downloaded here) keeps
     * the extension the file had.
     */
    public void setPath(String path) {
        this.path = path;
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (path != null) {
            this.extension = dot < 0 ? null : path.substring(dot + 1);
        }
    }

    public String getFileName() {
        return path == null ? null : new File(path).getName();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toJson(boolean send) {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("name", displayName);
        object.put("ext", extension);
        object.put("size", size);
        object.put("url", url);
        if (!send) {
            object.put("path", path);
        }
        return object.toJSONString();
    }
}
