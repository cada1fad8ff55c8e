package com.sydevan.me.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.solmeno.domain.model.response.ConfigResponse;
import com.sydevan.me.App;
import com.sydevan.me.data.model.address_options.BuildingVillaAddressType;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CheckoutPrepTextModel;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.config.GoGreenOptions;
import com.torlevex.api.model.config.PaymentPrepPopUpText;
import com.torlevex.api.model.config.ThankYouPagePrepTextModel;
import com.torlevex.api.model.marketing_consent.MarketingConsent;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.config.deliveryPromiseSettings.DeliveryPromiseSettings;
import com.torlevex.api.model.progressivecoupon.ProgressiveCoupon;
import com.torlevex.api.model.onboarding.UserModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The app's settings and session, in one SharedPreferences file that CountryPrefManager shares
 * (country, language and tokens are read by both). Objects are stored as JSON; the nested *Type
 * classes are the Gson type tokens they are read back with.
 */
public class PrefManager {
    public static final String PREF_NAME = "app_prefs";

    private static final String COUNTRY = "country";
    private static final String LANGUAGE = "appLanguage";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String USER = "user";
    private static final String SAVED_ADDRESS = "saved_address";
    private static final String DEAL_CODE = "deal_code";
    private static final String DEAL = "deal";
    private static final String PARENT_COUPON_CODE = "parent_coupon_code";
    private static final String SELECTED_PAYMENT_METHOD = "selected_payment_method";
    private static final String VERIFIED_METHOD_ID = "verified_method_id";
    private static final String FIRST_LOGIN = "first_login";
    private static final String PICKUP_STORE_ID = "pickup_store_id";
    private static final String DINE_IN_TABLE_CODE = "dine_in_table_code";
    private static final String LOYALTY_USER = "loyalty_user";
    private static final String MARKETING_CONSENT = "marketing_consent";
    private static final String CONFIG_STATUS = "config_status";

    private static final String CONFIG_RESPONSE = "config_response";
    private static final String GO_GREEN_OPTIONS = "go_green_options";
    private static final String COUNTRY_VALIDATIONS = "country_validations";
    private static final String CATEGORIES = "categories_data"; // as MenuViewModel.saveCategories keeps them
    private static final String TRANSLATIONS = "translations";
    private static final String BUILDING_VILLA_TYPE = "building_villa_type";
    private static final String THANK_YOU_PREP_TEXT = "thank_you_prep_text";
    private static final String CHECKOUT_PREP_TEXT = "checkout_prep_text";
    private static final String PAYMENT_PREP_TEXT = "payment_prep_text";
    private static final String IMAGE_BASE_URL = "image_base_url";
    private static final String LAST_MENU_SYNC_TIME = "last_menu_sync_time";
    private static final String LAST_LOCATION_TIME = "last_location_time";

    /** What clearUserData removes: the signed-in user's session and choices. */
    private static final String[] USER_KEYS = {ACCESS_TOKEN, REFRESH_TOKEN, USER, SAVED_ADDRESS, DEAL_CODE,
            DEAL, PARENT_COUPON_CODE, SELECTED_PAYMENT_METHOD, VERIFIED_METHOD_ID, FIRST_LOGIN, PICKUP_STORE_ID,
            DINE_IN_TABLE_CODE, LOYALTY_USER, MARKETING_CONSENT, "unpaid_order_url"};
    /** What clearCache removes: data copied from the servers, fetched again on the next sync. */
    private static final String[] CACHE_KEYS = {CONFIG_RESPONSE, GO_GREEN_OPTIONS, COUNTRY_VALIDATIONS,
            CATEGORIES, TRANSLATIONS, BUILDING_VILLA_TYPE, THANK_YOU_PREP_TEXT, CHECKOUT_PREP_TEXT,
            PAYMENT_PREP_TEXT, IMAGE_BASE_URL, LAST_MENU_SYNC_TIME, LAST_LOCATION_TIME};

    private static PrefManager instance;

    public final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Called by App at the start of the process. */
    public static synchronized void init(Context context) {
        instance = new PrefManager(context);
    }

    public static synchronized PrefManager getInstance() {
        if (instance == null) {
            instance = new PrefManager(App.getAppContext());
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** The user's profiles per country, as the country manager keeps them. */
    public java.util.List<com.torlevex.countrymanager.model.ProfileData> getProfiles() {
        return com.torlevex.preference.CountryPrefManager.Companion.getInstance().getMultiProfileData();
    }

    /** The signed-in user's phone number, or null. */
    public String getPhoneNumber() {
        UserModel user = getUser();
        return user == null ? null : user.getPhoneNumber();
    }

    public String getAbTestAction() {
        return preferences.getString("AB_TEST_ACTION", null);
    }

    public com.sydevan.me.data.model.GuestLogin getGuestLogin() {
        return gson.fromJson(preferences.getString("GUEST_LOGIN", null), com.sydevan.me.data.model.GuestLogin.class);
    }

    // Country and language

    public static void saveCountry(String country) {
        getInstance().preferences.edit().putString(COUNTRY, country).apply();
    }

    /** A country the user picked: kept, and the config marked for a new load (home fetches the country's). */
    public static void setSelectedCountry(String country) {
        saveCountry(country);
        getInstance().setConfigStatus(Result.Status.FAILURE);
    }

    public static String getCountry() {
        return getInstance().preferences.getString(COUNTRY, "");
    }

    public static String getCurrentCountry() {
        return getCountry();
    }

    public static String getCountryCode() {
        return getCountry();
    }

    /** The country's name in English, from its ISO code. */
    public static String getCountryName() {
        return new Locale("", getCountry()).getDisplayCountry(Locale.ENGLISH);
    }

    public static void saveLanguage(String language) {
        getInstance().preferences.edit().putString(LANGUAGE, language).apply();
    }

    public static String getLanguage() {
        return getInstance().preferences.getString(LANGUAGE, "En");
    }

    /** The language's code as kept ("En", "Ar"), which the carhop details' limit compares with "En". */
    public static String getLanguageCode() {
        return getLanguage();
    }

    public static int getAppMode() {
        return getInstance().preferences.getInt("app_mode", 0);
    }

    public static long getLastLocationTime() {
        return getInstance().preferences.getLong(LAST_LOCATION_TIME, 0L);
    }

    public static long getLocationTimeout() {
        return getInstance().preferences.getLong("location_timeout", 0L);
    }

    // Session

    public void saveUser(UserModel user) {
        saveObject(user, USER);
    }

    public UserModel getUser() {
        return readObject(USER, UserModel.class);
    }

    public String getUserId() {
        UserModel user = getUser();
        return user != null && user.getId() != null ? user.getId() : "";
    }

    public String getAuthToken() {
        return preferences.getString(ACCESS_TOKEN, "");
    }

    /** Signed in while an access token is kept. */
    public boolean isLoggedIn() {
        return !getAuthToken().isEmpty();
    }

    /** 0 for a registered account, 1 for a guest (the user's isGuest; guest when no user is kept). */
    public int getLoginType() {
        UserModel user = getUser();
        return user != null ? user.getIsGuest() : 1;
    }

    public void setFirstLogin(boolean firstLogin) {
        putBoolean(FIRST_LOGIN, firstLogin);
    }

    public boolean isLoyaltyUser() {
        return preferences.getBoolean(LOYALTY_USER, false);
    }

    public void saveSavedAddress(SavedAddress address) {
        saveObject(address, SAVED_ADDRESS);
    }

    public SavedAddress getSavedAddress() {
        return readObject(SAVED_ADDRESS, SavedAddress.class);
    }

    /** The address or store the user orders from. */
    public SavedAddress getSelectedAddress() {
        return getSavedAddress();
    }

    public void saveDealCode(String code) {
        preferences.edit().putString(DEAL_CODE, code).apply();
    }

    public String getDealCode() {
        return preferences.getString(DEAL_CODE, "");
    }

    public void setParentCouponCode(String code) {
        preferences.edit().putString(PARENT_COUPON_CODE, code).apply();
    }

    public String getParentCouponCode() {
        return preferences.getString(PARENT_COUPON_CODE, "");
    }

    public void setSelectedPaymentMethod(int method) {
        preferences.edit().putInt(SELECTED_PAYMENT_METHOD, method).apply();
    }

    public int getSelectedPaymentMethod() {
        return preferences.getInt(SELECTED_PAYMENT_METHOD, 0);
    }

    /** The payment method that asks for a verified number (null: none); the checkout's payment methods name it. */
    public Integer getVerifiedMethodId() {
        return preferences.contains(VERIFIED_METHOD_ID) ? preferences.getInt(VERIFIED_METHOD_ID, 0) : null;
    }

    public void setVerifiedMethodId(Integer id) {
        if (id == null) preferences.edit().remove(VERIFIED_METHOD_ID).apply();
        else preferences.edit().putInt(VERIFIED_METHOD_ID, id).apply();
    }

    public void setPickupStoreId(String storeId) {
        preferences.edit().putString(PICKUP_STORE_ID, storeId).apply();
    }

    public void setDineInTableCode(String code) {
        preferences.edit().putString(DINE_IN_TABLE_CODE, code).apply();
    }

    public void setConfigStatus(Result.Status status) {
        preferences.edit().putString(CONFIG_STATUS, status.name()).apply();
    }

    /** The last config load's status (ConfigRepository.load); PENDING until one has ended. */
    public Result.Status getConfigStatus() {
        return Result.Status.valueOf(preferences.getString(CONFIG_STATUS, Result.Status.PENDING.name()));
    }

    public void setLastMenuSyncTime(long time) {
        preferences.edit().putLong(LAST_MENU_SYNC_TIME, time).apply();
    }

    public long getLastMenuSyncTime() {
        return preferences.getLong(LAST_MENU_SYNC_TIME, 0L);
    }

    // Server config kept between runs

    public String getImageBaseUrl() {
        return preferences.getString(IMAGE_BASE_URL, "");
    }

    public String getCodError() {
        return preferences.getString("cod_error", "");
    }

    public String getAnimationKey() {
        return preferences.getString("animation_key", "");
    }

    public int getSavingsDisplayMode() {
        return preferences.getInt("savings_display_mode", 0);
    }

    public String getTickMarkLottieName() {
        return preferences.getString("tick_mark_lottie", "");
    }

    public String getTimeLottieCheckoutJourney() {
        return preferences.getString("time_lottie_checkout", "");
    }

    public int getAdditionalPrepTime() {
        return preferences.getInt("additional_prep_time", 0);
    }

    public void saveConfigResponse(ConfigResponse config) {
        saveObject(config, CONFIG_RESPONSE);
    }

    public ConfigResponse getConfigResponse() {
        return readObject(CONFIG_RESPONSE, new ConfigResponseType().getType());
    }

    public void saveGoGreenOptions(List<GoGreenOptions> options) {
        saveObject(options, GO_GREEN_OPTIONS);
    }

    public List<GoGreenOptions> getGoGreenOptions() {
        return readObject(GO_GREEN_OPTIONS, new GoGreenOptionsListType().getType());
    }

    public void saveCountryValidations(List<CountrySpecificValidation> validations) {
        preferences.edit().putString(COUNTRY_VALIDATIONS, gson.toJson(validations, new CountryValidationListSaveType().getType())).apply();
    }

    public List<CountrySpecificValidation> getCountryValidations() {
        return readObject(COUNTRY_VALIDATIONS, new CountryValidationListType().getType());
    }

    /** The validation entry of one country, or null. */
    public CountrySpecificValidation getCountryValidation(String country) {
        List<CountrySpecificValidation> list = readObject(COUNTRY_VALIDATIONS, new CountryValidationListLookupType().getType());
        if (list != null) {
            for (CountrySpecificValidation validation : list) {
                if (country.equalsIgnoreCase(validation.getCountry())) {
                    return validation;
                }
            }
        }
        return null;
    }

    public void saveTranslations(HashMap<String, String> translations) {
        saveObject(translations, TRANSLATIONS);
    }

    public HashMap<String, String> getTranslations() {
        return readObject(TRANSLATIONS, new StringMapType().getType());
    }

    public void saveBuildingVillaAddressType(BuildingVillaAddressType type) {
        saveObject(type, BUILDING_VILLA_TYPE);
    }

    public BuildingVillaAddressType getBuildingVillaAddressType() {
        return readObject(BUILDING_VILLA_TYPE, new BuildingVillaType().getType());
    }

    public void saveCategories(List<CategoryModel> categories) {
        saveObject(categories, CATEGORIES);
    }

    public List<CategoryModel> getCategories() {
        return readObject(CATEGORIES, new CategoryListType().getType());
    }

    public void saveStringList(String key, ArrayList<String> list) {
        preferences.edit().putString(key, gson.toJson(list, new StringListSaveType().getType())).apply();
    }

    public ArrayList<String> getStringList(String key) {
        ArrayList<String> list = readObject(key, new StringListType().getType());
        return list != null ? list : new ArrayList<>();
    }

    public void saveThankYouPagePrepText(ThankYouPagePrepTextModel text) {
        saveObject(text, THANK_YOU_PREP_TEXT);
    }

    public ThankYouPagePrepTextModel getThankYouPagePrepText() {
        return readObject(THANK_YOU_PREP_TEXT, new ThankYouPagePrepTextType().getType());
    }

    public void saveCheckoutPrepText(CheckoutPrepTextModel text) {
        saveObject(text, CHECKOUT_PREP_TEXT);
    }

    public CheckoutPrepTextModel getCheckoutPrepText() {
        return readObject(CHECKOUT_PREP_TEXT, new CheckoutPrepTextType().getType());
    }

    public void savePaymentPrepPopUpText(PaymentPrepPopUpText text) {
        saveObject(text, PAYMENT_PREP_TEXT);
    }

    public PaymentPrepPopUpText getPaymentPrepPopUpText() {
        return readObject(PAYMENT_PREP_TEXT, new PaymentPrepPopUpTextType().getType());
    }

    public void saveMarketingConsent(MarketingConsent consent) {
        saveObject(consent, MARKETING_CONSENT);
    }

    public MarketingConsent getMarketingConsent() {
        return readObject(MARKETING_CONSENT, new MarketingConsentType().getType());
    }

    // Plain access

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Stores the object as JSON under the key; null removes the key. */
    public void saveObject(Object object, String key) {
        if (object == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(object)).apply();
        }
    }

    /** The object stored under the key, or null when it is absent or not readable as the type. */
    private <T> T readObject(String key, Type type) {
        try {
            return gson.fromJson(preferences.getString(key, null), type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    // Home: the country config's order types, whether ordering is open, and the menu's price config.
    public List<com.torlevex.api.model.config.AddressTypeConfig> getAddressTypeConfigs() {
        List<com.torlevex.api.model.config.AddressTypeConfig> types = readObject("address_types",
                com.google.gson.reflect.TypeToken.getParameterized(List.class, com.torlevex.api.model.config.AddressTypeConfig.class).getType());
        return types != null ? types : new ArrayList<>();
    }

    // The country config's texts for the dine-in table number and the carhop car details.
    public String getDineInHint() {
        return preferences.getString("dine_in_hint", "");
    }

    public String getDineInMessage() {
        return preferences.getString("dine_in_message", "");
    }

    public String getCarhopHint() {
        return preferences.getString("carhop_hint", "");
    }

    public String getCarhopMessage() {
        return preferences.getString("carhop_message", "");
    }

    // Location screen: whether the cart holds lines (read from the Room cart off the main thread), country change
    public boolean hasCartItems() {
        try {
            com.torlevex.api.db.DBManager db = app.common.core.shared.support.util.AppContainer.getInstance().getDatabase();
            return java.util.concurrent.CompletableFuture.supplyAsync(() ->
                    !db.getCartTableDao().getCarts().isEmpty(), db.getQueryExecutor()).get();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isCountryChangeEnabled() {
        return preferences.getBoolean("country_change_enabled", false);
    }

    public boolean isOrderingEnabled() {
        return preferences.getBoolean("ordering_enabled", true);
    }

    public int getOrderingMode() {
        return preferences.getInt("ordering_mode", 0);
    }

    public com.torlevex.api.model.dpod.PriceConfigModel getPriceConfig() {
        return readObject("price_config", com.torlevex.api.model.dpod.PriceConfigModel.class);
    }

    public void savePriceConfig(com.torlevex.api.model.dpod.PriceConfigModel config) {
        saveObject(config, "price_config");
    }

    /** Signs the user out: the session, the tokens and the user's choices go; country and language stay. */
    public void clearUserData() {
        remove(USER_KEYS);
    }

    /** Drops the data copied from the servers, so that the next sync fetches it again (home, the config). */
    public void clearCache() {
        setConfigStatus(Result.Status.FAILURE);
        remove(CACHE_KEYS);
    }

    private void remove(String[] keys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    // Menu: delivery promise, applied progressive coupon, cart id

    public DeliveryPromiseSettings getDeliveryPromiseSettings() {
        return readObject("delivery_promise_settings", DeliveryPromiseSettings.class);
    }

    public void setProgressiveCoupon(ProgressiveCoupon coupon) {
        saveObject(coupon, "progressive_coupon");
    }

    /** The server's id of the user's cart ("" before the cart is validated). */
    public String getCartId() {
        return preferences.getString("cartId", "");
    }

    // orders part: the user's fields that the rider-tracking events carry
    public android.os.Bundle getAnalyticsData() {
        android.os.Bundle data = new android.os.Bundle();
        data.putString("UserID", getUserId());
        data.putString("LoginStatus", isLoggedIn() && getLoginType() == 0 ? "Registered" : "Guest");
        return data;
    }

    // account: the login's mode (phone number by OTP) and the loyalty-account link
    public String getLoginMode() {
        return preferences.getString("login_mode", "PHONE");
    }

    public void setLoyaltyUser(boolean loyaltyUser) {
        putBoolean(LOYALTY_USER, loyaltyUser);
    }

    // the applied deal's voucher, as the deals screen names it (the deal code checkout sends)
    public String getAppliedCouponCode() {
        return getDealCode();
    }

    // the notification-permission sheet, once closed, is not offered again on home
    public boolean isNotificationSheetDeclined() {
        return preferences.getBoolean("notification_sheet_declined", false);
    }

    public void setNotificationSheetDeclined(boolean declined) {
        putBoolean("notification_sheet_declined", declined);
    }

    // the gateway address of the card order left unpaid (null once paid), whose payment the cart retries
    public String getUnpaidOrderUrl() {
        return preferences.getString("unpaid_order_url", null);
    }

    public void setUnpaidOrderUrl(String url) {
        preferences.edit().putString("unpaid_order_url", url).apply();
    }

    // location part: the carhop order's car details (TableDetailDialog)
    public void setCarhopDetails(String details) {
        preferences.edit().putString("carhop_details", details).apply();
    }

    // onboarding: whether the app signs in through AMR (the loyalty login), else through its own onboarding
    public boolean isAmrEnabled() {
        return preferences.getBoolean("amr_enabled", true);
    }

    /**
     * Gson reads ConfigResponse as the target type from this subclass's type argument.
     */
    private static class ConfigResponseType extends TypeToken<ConfigResponse> {
    }

    /**
     * Subclassing keeps List<GoGreenOptions>, which erasure would otherwise drop, for Gson to read.
     */
    private static class GoGreenOptionsListType extends TypeToken<List<GoGreenOptions>> {
        public GoGreenOptionsListType() {
        }
    }

    /**
     * Carries the full List<CountrySpecificValidation> type to Gson despite generic erasure.
     */
    private static class CountryValidationListType extends TypeToken<List<CountrySpecificValidation>> {
        public CountryValidationListType() {
        }
    }

    /**
     * Gives Gson the HashMap<String, String> type so entries deserialize as string pairs.
     */
    private static class StringMapType extends TypeToken<HashMap<String, String>> {
        public StringMapType() {
        }
    }

    /**
     * Gson target type for a stored BuildingVillaAddressType value.
     */
    private static class BuildingVillaType extends TypeToken<BuildingVillaAddressType> {
        public BuildingVillaType() {
        }
    }

    /**
     * Same type as CountryValidationListType; separate subclasses, but TypeToken compares them equal.
     */
    private static class CountryValidationListLookupType extends TypeToken<List<CountrySpecificValidation>> {
    }

    /**
     * Another List<CountrySpecificValidation> token, equal to those of CountryValidationListType and
     * CountryValidationListLookupType.
     */
    private static class CountryValidationListSaveType extends TypeToken<List<CountrySpecificValidation>> {
        public CountryValidationListSaveType() {
        }
    }

    /**
     * Keeps the CategoryModel element type visible to Gson when reading a stored list.
     */
    private static class CategoryListType extends TypeToken<List<CategoryModel>> {
        public CategoryListType() {
        }
    }

    /**
     * Token for a stored ArrayList<String>; Gson builds an ArrayList rather than another List.
     */
    private static class StringListType extends TypeToken<ArrayList<String>> {
        public StringListType() {
        }
    }

    /**
     * Same ArrayList<String> type as StringListType; the two tokens compare equal.
     */
    private static class StringListSaveType extends TypeToken<ArrayList<String>> {
        public StringListSaveType() {
        }
    }

    /**
     * Gson target type for a stored ThankYouPagePrepTextModel value.
     */
    private static class ThankYouPagePrepTextType extends TypeToken<ThankYouPagePrepTextModel> {
        public ThankYouPagePrepTextType() {
        }
    }

    /**
     * Gson target type for a stored CheckoutPrepTextModel value.
     */
    private static class CheckoutPrepTextType extends TypeToken<CheckoutPrepTextModel> {
        public CheckoutPrepTextType() {
        }
    }

    /**
     * Gson target type for a stored PaymentPrepPopUpText value.
     */
    private static class PaymentPrepPopUpTextType extends TypeToken<PaymentPrepPopUpText> {
        public PaymentPrepPopUpTextType() {
        }
    }

    /**
     * Gson target type for a stored MarketingConsent value.
     */
    private static class MarketingConsentType extends TypeToken<MarketingConsent> {
        public MarketingConsentType() {
        }
    }
}
