package com.zalterel.dblib.dao;

/**
 * A collected log entry waiting for upload: its system name and its JSON content.
 */
public class DCLogUpload {

    private Long id;
    private String systemName;
    private String content;

    public DCLogUpload() {
    }

    public DCLogUpload(Long id, String systemName, String content) {
        this.id = id;
        this.systemName = systemName;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
