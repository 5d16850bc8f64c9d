package com.ObviVel.bookshop.vo;

/**
 * Base of the value objects: an id and a description.
 */
public class BaseVO {

    private String id;
    private String description;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
