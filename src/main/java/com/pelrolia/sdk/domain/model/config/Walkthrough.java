package com.pelrolia.sdk.domain.model.config;

/** The loyalty intro's content: its title, text and the label of its button. */
public class Walkthrough {
    public String title;
    public String description;
    public String actionName;
}
