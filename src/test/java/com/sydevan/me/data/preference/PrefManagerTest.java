/*
 * Checks that values written through PrefManager and the shared CountryPrefManager can be read
 * back by fresh objects built over the same preferences, and what each clear keeps. One test
 * writes country, language, token, user, address, deal code, payment method, config status and
 * country validations. It then rebuilds both managers from the app context and reads every value
 * back. Last it calls clearUserData and then clearCache, asserting after each which values are
 * gone and which stay.
 */
package com.sydevan.me.data.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.sydevan.me.App;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    @Test
    public void savedValuesReadBackAfterRestartAndClearsDropTheirPart() {
        Gson gson = new Gson();
        PrefManager prefs = PrefManager.getInstance();
        // saveCountry and saveLanguage are static, so they go through no instance; the instance
        // from getInstance is used for the other values.
        PrefManager.saveCountry("BH");
        PrefManager.saveLanguage("Ar");
        CountryPrefManager.Companion.getInstance().setAccessToken("token-1");
        prefs.saveUser(gson.fromJson("{\"id\":\"u7\"}", UserModel.class));
        prefs.saveSavedAddress(gson.fromJson("{\"deliveryType\":2,\"store\":{\"storeId\":12}}", SavedAddress.class));
        prefs.saveDealCode("DEAL10");
        prefs.setSelectedPaymentMethod(2);
        prefs.setConfigStatus(Result.Status.SUCCESS);
        // Two validations, in the order KW, BH: later the list's first entry is expected to be KW,
        // and a lookup by the lower-case code bh is expected to find BH.
        prefs.saveCountryValidations(Arrays.asList(new CountrySpecificValidation("KW"), new CountrySpecificValidation("BH")));

        // New process objects over the same file.
        PrefManager again = new PrefManager(App.getAppContext());
        CountryPrefManager country = new CountryPrefManager();
        // A bare CountryPrefManager is handed the new PrefManager's preferences through init
        // before any of its getters is called.
        country.init(again.getPreferences());
        assertEquals("BH", country.getCountry());
        assertEquals("Ar", PrefManager.getLanguageCode());
        // The language saved as Ar is expected to make isArabic true.
        assertEquals(true, country.isArabic());
        assertEquals("token-1", again.getAuthToken());
        assertEquals("u7", again.getUserId());
        assertEquals(12, again.getSavedAddress().getStore().getStoreId());
        assertEquals("DEAL10", again.getDealCode());
        assertEquals(2, again.getSelectedPaymentMethod());
        assertEquals(Result.Status.SUCCESS, again.getConfigStatus());
        assertEquals("BH", again.getCountryValidation("bh").getCountry());

        // clearUserData is expected to reset token and user id to empty strings, not null, drop
        // the address and reset the payment method to 0, while the country and the validations
        // remain.
        again.clearUserData();
        assertEquals("", again.getAuthToken());
        assertEquals("", again.getUserId());
        assertNull(again.getSavedAddress());
        assertEquals(0, again.getSelectedPaymentMethod());
        assertEquals("BH", PrefManager.getCountry());
        assertEquals("KW", again.getCountryValidations().get(0).getCountry());

        // clearCache then drops the validations and resets the config status to FAILURE, yet the
        // country still stays.
        again.clearCache();
        assertNull(again.getCountryValidations());
        assertEquals("BH", PrefManager.getCountry());
        assertEquals(Result.Status.FAILURE, again.getConfigStatus());
    }
}
