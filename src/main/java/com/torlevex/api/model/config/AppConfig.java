package com.torlevex.api.model.config;

import java.util.List;

/**
 * The app's config for the user's country (GET config) as the screens read it: the countries served and the texts of
 * validation errors; the rest is kept in the preferences under the keys their readers read (ConfigRepository.load).
 */
public class AppConfig {
    private List<String> countries;
    private ConfigModel configModel;
    private String defaultCountry;
    private boolean countryChangeEnabled;
    private List<CountrySpecificValidation> countryValidations;
    private List<AddressTypeConfig> addressTypes;
    private String dineInHint;
    private String dineInMessage;
    private String carhopHint;
    private String carhopMessage;
    private CheckoutPrepTextModel checkoutPrepText;
    private com.torlevex.api.model.riderTracking.model.RiderTrackingConfigModel riderTrackingConfig;
    private boolean progressiveCouponEnableMenu;
    private long videoExpireTime;
    private boolean amrEnabled;

    public List<String> getCountries() { return countries; }
    public ConfigModel getConfigModel() { return configModel; }
    /** The country the app takes while the user has none. */
    public String getDefaultCountry() { return defaultCountry; }
    public boolean isCountryChangeEnabled() { return countryChangeEnabled; }
    public List<CountrySpecificValidation> getCountryValidations() { return countryValidations; }
    public List<AddressTypeConfig> getAddressTypes() { return addressTypes; }
    public String getDineInHint() { return dineInHint; }
    public String getDineInMessage() { return dineInMessage; }
    public String getCarhopHint() { return carhopHint; }
    public String getCarhopMessage() { return carhopMessage; }
    public CheckoutPrepTextModel getCheckoutPrepText() { return checkoutPrepText; }
    public com.torlevex.api.model.riderTracking.model.RiderTrackingConfigModel getRiderTrackingConfig() { return riderTrackingConfig; }
    public boolean isProgressiveCouponEnableMenu() { return progressiveCouponEnableMenu; }
    /** Until when (ms) the intro video plays. */
    public long getVideoExpireTime() { return videoExpireTime; }
    /** Whether the app signs in through AMR (the loyalty login), else through its own onboarding. */
    public boolean isAmrEnabled() { return amrEnabled; }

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
