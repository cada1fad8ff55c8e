/*
 * Mutable holder for what a tile opens: the constructor fills all six fields and each has a
 * setter, so whoever holds the instance can change any of them later.
 */
package com.torlevex.api.model.homeresponse;

/** What a home tile opens: a link, a category or an item. */
public class CtaAction {
    private String title;
    private int id;
    private String type;
    /**
     * The spelling stands as is: the getter, setter and constructor use it unchanged, and nothing
     * here parses its value.
     */
    private String delimeters;
    private String link;
    private int categoryId;

    /**
     * Arguments go in field order; nothing checks the strings, so any of title, type, delimeters
     * or link may be null.
     */
    public CtaAction(String title, int id, String type, String delimeters, String link, int categoryId) {
        this.title = title;
        this.id = id;
        this.type = type;
        this.delimeters = delimeters;
        this.link = link;
        this.categoryId = categoryId;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getDelimeters() { return delimeters; }
    public void setDelimeters(String delimeters) { this.delimeters = delimeters; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
}
