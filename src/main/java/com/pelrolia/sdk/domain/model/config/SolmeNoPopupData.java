/*
 * Holds the texts of a success popup and a login popup, each with a title, subtitle, description
 * and button label, read only through getters.
 */
package com.pelrolia.sdk.domain.model.config;

/** The texts of the loyalty popups. */
public class SolmeNoPopupData {
    private Popup successPopup;
    private Popup loginPopup;

    public Popup getSuccessPopup() { return successPopup; }
    public Popup getLoginPopup() { return loginPopup; }

    /**
     * Both popups share this one shape; the class is static, so a Popup exists without an outer
     * instance.
     */
    public static class Popup {
        private String title;
        private String desc;
        private String cta;
        private String subTitle;

        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public String getCta() { return cta; }
        public String getSubTitle() { return subTitle; }
    }
}
