package com.zalterel.dblib.dao;

/**
 * One downloaded hot-update bundle: its module, version, file (relative to the bundle folder),
 * state (1 usable, 0 not) and how often it was opened without mounting.
 */
public class HotUpdate {

    private Long id;
    private String module;
    private String version;
    private String file_name;
    private int state;
    private int load_count;

    public HotUpdate() {
    }

    public HotUpdate(Long id, String module, String version, String file_name, int state, int load_count) {
        this.id = id;
        this.module = module;
        this.version = version;
        this.file_name = file_name;
        this.state = state;
        this.load_count = load_count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLoad_count() {
        return load_count;
    }

    public void setLoad_count(int load_count) {
        this.load_count = load_count;
    }

    @Override
    public String toString() {
        return "HotUpdate{id=" + id + ", module=" + module + ", version=" + version + ", file_name=" + file_name
                + ", state=" + state + ", load_count=" + load_count + "}";
    }
}
