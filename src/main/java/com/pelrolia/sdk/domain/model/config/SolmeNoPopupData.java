package com.pelrolia.sdk.domain.model.config;

/** The texts of the loyalty popups. */
public class SolmeNoPopupData {
    private Popup successPopup;

    public Popup getSuccessPopup() { return successPopup; }

    public static class Popup {
        private String title;
        private String desc;
        private String cta;

        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public String getCta() { return cta; }
    }
}
