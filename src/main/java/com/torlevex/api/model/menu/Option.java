package com.torlevex.api.model.menu;

/** One option of a choice group; isSelected is 1 for the chosen one. */
public class Option {
    private String title;
    private int isSelected;

    public String getTitle() { return title; }
    public int getIsSelected() { return isSelected; }
}
