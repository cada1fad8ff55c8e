package com.torlevex.api.model.faq;

/** A question of the FAQ and its answer. */
public class FaqItem {
    public String question;
    public String answer;
}
