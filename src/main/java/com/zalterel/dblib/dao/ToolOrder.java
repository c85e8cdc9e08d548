package com.zalterel.dblib.dao;

/**
 * The place of one tool (by its type) in the user's own order of the tools.
 */
public class ToolOrder {

    private Long id;
    private int type;
    private int order;

    public ToolOrder() {
    }

    public ToolOrder(Long id, int type, int order) {
        this.id = id;
        this.type = type;
        this.order = order;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
