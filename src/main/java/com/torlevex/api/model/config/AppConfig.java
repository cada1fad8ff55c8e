package com.torlevex.api.model.config;

import java.util.List;

/** The app's config as the screens read it: the countries served and the texts of validation errors. */
public class AppConfig {
    private List<String> countries;
    private ConfigModel configModel;

    public List<String> getCountries() { return countries; }
    public ConfigModel getConfigModel() { return configModel; }

    public static class ConfigModel {
        private ErrorMessages errorMessages;

        public ErrorMessages getErrorMessages() { return errorMessages; }

        // account: the key areas offered as reasons on deleting the account
        private List<com.torlevex.api.model.deleteaccount.FeedbackKeyArea> feedbackKeyAreas;

        public List<com.torlevex.api.model.deleteaccount.FeedbackKeyArea> getFeedbackKeyAreas() { return feedbackKeyAreas; }
    }

    public static class ErrorMessages {
        private Validation VALIDATION;

        public Validation getVALIDATION() { return VALIDATION; }
    }

    public static class Validation {
        private String emptyMapLocation;

        public String getEmptyMapLocation() { return emptyMapLocation; }
    }
}
