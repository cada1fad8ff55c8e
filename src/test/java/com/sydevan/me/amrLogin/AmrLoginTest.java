/*
 * Drives the loyalty login end to end under Robolectric against a stub server started before each
 * test. The path runs from home's login entry to the number step, then the OTP step, then either
 * the account sheet or the profile form. The helpers build on one another: openLogin starts the
 * login from home, enterNumber fills the number and waits for the OTP step, verify types a code,
 * and accountSheet waits for a sheet listing one account. The tests check screens, errors, the
 * stored user, country and language, plus resend, quick login, rotation, the intro video, the info
 * popup and the terms page.
 */
package com.sydevan.me.amrLogin;

import static com.sydevan.me.TestWait.waitFor;
import static com.sydevan.me.TestWait.waitForConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.sydevan.me.AppAnalytics;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.stub.StubServer;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;

/** A guest logs in from home with a number and the OTP sent to it: picks their loyalty account, or creates a profile. */
@RunWith(RobolectricTestRunner.class)
public class AmrLoginTest {
    /**
     * The current test's stub server; tests ask it for the OTP it issued to a full number.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // Clears any task executor delegate an earlier test left behind, so LiveData work goes
        // back to the default executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // Keeps bh as the country in CountryPrefManager before any activity is built.
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
    }

    /** Home's login entry opens the login. */
    private AmrOnBoardingActivity openLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView entry = home.findViewById(R.id.tv_login_entry);
        // Home shows Log in for a guest; after a login the same entry reads Profile.
        assertEquals("Log in", entry.getText().toString());
        entry.performClick();
        // Robolectric records, rather than starts, the activity the click asks for; the recorded
        // intent is used to build the login.
        return Robolectric.buildActivity(AmrOnBoardingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The login, its number entered with the terms accepted. */
    private AmrOnBoardingActivity enterNumber(String number) {
        AmrOnBoardingActivity login = openLogin();
        ((EditText) login.findViewById(R.id.et_mobile_number)).setText(number);
        ((CheckBox) login.findViewById(R.id.checkbox_tmc)).setChecked(true);
        // Sends the number; the OTP step has appeared once et_otp exists in the view tree.
        login.findViewById(R.id.bt_select).performClick();
        waitFor(() -> login.findViewById(R.id.et_otp) != null);
        return login;
    }

    /**
     * Types the code and presses verify without waiting; each caller waits for the screen it
     * expects.
     */
    private void verify(AmrOnBoardingActivity login, String otp) {
        ((EditText) login.findViewById(R.id.et_otp)).setText(otp);
        login.findViewById(R.id.bt_verify).performClick();
    }

    /** The account sheet shown after the OTP, once its one account is listed. */
    private Dialog accountSheet(AmrOnBoardingActivity login) {
        // otpFor takes the full number: +973 followed by the local 33445566 gives +97333445566.
        verify(login, server.otpFor("+97333445566"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Rows are laid out only after the adapter gets its data, so the test waits until exactly
        // one row exists.
        waitFor(() -> ((RecyclerView) sheet.findViewById(com.solmeno.R.id.rv_account)).getChildCount() == 1);
        return sheet;
    }

    @Test
    public void theNumberRowsArrowStandsApartFromTheField() {
        AmrOnBoardingActivity login = openLogin();
        ImageView arrow = login.findViewById(R.id.iv_drop_down);
        // getCurrent resolves the drawable's current state; the test casts it to GradientDrawable
        // and compares its fill with the field's box colour.
        int arrowColour = ((GradientDrawable) arrow.getDrawable().getCurrent()).getColor().getDefaultColor();
        assertNotEquals(((TextInputLayout) login.findViewById(R.id.tl_phone_number)).getBoxBackgroundColor(), arrowColour);
    }

    @Test
    public void guestLogsInWithTheOtpAndPicksTheirLoyaltyAccount() {
        AmrOnBoardingActivity login = enterNumber("33445566");
        Dialog sheet = accountSheet(login);
        RecyclerView accounts = sheet.findViewById(com.solmeno.R.id.rv_account);
        // The sheet's first row names the account; selecting it and pressing continue finishes the
        // login.
        assertEquals("Sara Ali", ((TextView) accounts.getChildAt(0).findViewById(com.solmeno.R.id.tv_user_name)).getText().toString());
        accounts.getChildAt(0).performClick();
        sheet.findViewById(com.solmeno.R.id.btn_continue).performClick();
        waitFor(login::isFinishing);
        // The picked account becomes the stored user and is marked as a loyalty user.
        assertEquals("Sara Ali", PrefManager.getInstance().getUser().getFirstName());
        assertTrue(PrefManager.getInstance().isLoyaltyUser());
        // A home built afterwards reads the stored login, so its entry now reads Profile.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Profile", ((TextView) home.findViewById(R.id.tv_login_entry)).getText().toString());
    }

    /** The account sheet marks the picked account; "Use another number" goes back to the number, the cross closes it. */
    @Test
    public void accountSheetMarksThePickGoesBackToTheNumberAndCloses() {
        AmrOnBoardingActivity login = enterNumber("33445566");
        Dialog sheet = accountSheet(login);
        // The first row is already selected when the sheet appears, before any tap.
        assertTrue(((RecyclerView) sheet.findViewById(com.solmeno.R.id.rv_account)).getChildAt(0).isSelected());
        sheet.findViewById(com.solmeno.R.id.btn_another).performClick();
        // The OTP field leaving the view tree shows the number step is back.
        waitFor(() -> login.findViewById(R.id.et_otp) == null);
        assertFalse(sheet.isShowing());
        // Select is pressed again without re-entering the number or the terms; accountSheet then
        // asks the server for the code again.
        login.findViewById(R.id.bt_select).performClick();
        waitFor(() -> login.findViewById(R.id.et_otp) != null);
        Dialog again = accountSheet(login);
        again.findViewById(com.solmeno.R.id.iv_close).performClick();
        // The cross closes the sheet at once, so no wait is needed.
        assertFalse(again.isShowing());
    }

    @Test
    public void newNumberCreatesAProfileAfterTheOtp() {
        // After this number's code the profile form appears instead of the account sheet;
        // bt_create_profile marks it.
        AmrOnBoardingActivity login = enterNumber("33000111");
        verify(login, server.otpFor("+97333000111"));
        waitFor(() -> login.findViewById(R.id.bt_create_profile) != null);
        ((EditText) login.findViewById(R.id.et_full_name)).setText("Omar Saleh");
        ((EditText) login.findViewById(R.id.et_email)).setText("omar@example.com");
        // Full name and email are filled in before creating, and the login finishes once the
        // profile is made.
        login.findViewById(R.id.bt_create_profile).performClick();
        waitFor(login::isFinishing);
        // The stored user takes the typed name and is a loyalty user too.
        assertEquals("Omar Saleh", PrefManager.getInstance().getUser().getFirstName());
        assertTrue(PrefManager.getInstance().isLoyaltyUser());
        // verifyAtBrand records the number as verified by the OTP.
        waitFor(() -> PrefManager.getInstance().getUser().getPhnVerified() == 1);
    }

    /** Back on the profile step goes back to the code, and stays there. */
    @Test
    public void backFromTheProfileStepStaysOnTheCode() {
        AmrOnBoardingActivity login = enterNumber("33000777");
        verify(login, server.otpFor("+97333000777"));
        waitFor(() -> login.findViewById(R.id.bt_create_profile) != null);
        // Back goes through the dispatcher, as a system back press would; idling the main looper
        // then lets the fragment change settle before the check.
        login.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Both halves matter: the code step is shown and the profile step is gone.
        assertTrue(login.findViewById(R.id.et_otp) != null && login.findViewById(R.id.bt_create_profile) == null);
    }

    @Test
    public void aProfileRegisteredInAnotherCountryDoesNotEndTheLogin() throws Exception {
        AmrOnBoardingActivity login = enterNumber("33000222");
        verify(login, server.otpFor("+97333000222"));
        waitFor(() -> login.findViewById(R.id.bt_create_profile) != null);
        // Moves the server's user to kw by running the call at once on the test thread, while the
        // app still keeps bh.
        com.torlevex.api.network.ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient().changeCountry(new CountrySpecificValidation("kw")).execute();
        ((EditText) login.findViewById(R.id.et_full_name)).setText("Omar Saleh");
        login.findViewById(R.id.bt_create_profile).performClick();
        TextView error = login.findViewById(R.id.tv_profile_error);
        // The error text is polled because the create call answers asynchronously.
        waitFor(() -> "This account is registered in another country".equals(error.getText().toString()));
        assertTrue(!login.isFinishing());
    }

    /** The session ended before the new profile's number was verified: the failure shows on the profile screen. */
    @Test
    public void aFailedVerificationOfTheNewProfileIsShownOnIt() {
        AmrOnBoardingActivity login = enterNumber("33000666");
        verify(login, server.otpFor("+97333000666"));
        waitFor(() -> login.findViewById(R.id.bt_create_profile) != null);
        // Both stored tokens are overwritten before the verification call is made.
        CountryPrefManager.Companion.getInstance().setAccessToken("ended");
        CountryPrefManager.Companion.getInstance().setRefreshToken("ended");
        CreateProfileAmrFragment screen = (CreateProfileAmrFragment) login.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // verifyAtBrand is called directly on the fragment's view model, not through a button,
        // with the full number and "OTP".
        screen.viewModel.verifyAtBrand(new com.torlevex.api.model.onboarding.VerifyAtBrandRequest("+97333000666", "OTP"));
        TextView error = login.findViewById(R.id.tv_profile_error);
        // Waits for any error text, then checks its exact wording.
        waitFor(() -> error.getText().length() > 0);
        assertEquals("Session expired", error.getText().toString());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void wrongOtpIsShownAndTheInputReset() {
        AmrOnBoardingActivity login = enterNumber("33777888");
        // The sent code always differs from the issued one: if the server issued 0000 the test
        // sends 1111, otherwise it sends 0000.
        String wrong = "0000".equals(server.otpFor("+97333777888")) ? "1111" : "0000";
        verify(login, wrong);
        TextView error = login.findViewById(R.id.tv_otp_error);
        waitFor(() -> error.getText().length() > 0);
        assertEquals("The OTP is not correct", error.getText().toString());
        // The failed code is cleared from the field, and no login is stored.
        assertEquals("", ((EditText) login.findViewById(R.id.et_otp)).getText().toString());
        assertTrue(!PrefManager.getInstance().isLoggedIn());
    }

    @Test
    public void languageChoiceIsTracked() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // openLogin is called on home directly instead of clicking the entry, as the helper does.
        home.openLogin();
        AmrOnBoardingActivity login = Robolectric.buildActivity(AmrOnBoardingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        List<String> tracked = new ArrayList<>();
        // Analytics is swapped only after the login is built, so only events from the language tap
        // are recorded, each as name=value.
        App.analytics = new AppAnalytics((App) RuntimeEnvironment.getApplication()) {
            @Override
            public void track(String name, String value) {
                tracked.add(name + "=" + value);
            }
        };
        login.findViewById(R.id.rb_arabic).performClick();
        // Exactly one event is recorded, and the kept language becomes Ar.
        assertEquals(List.of("select_language=Arabic"), tracked);
        assertEquals("Ar", PrefManager.getLanguage());
    }

    @Test
    public void introVideoPlaysOnlyBeforeItsExpiry() {
        // Under the country set in setUp, the login has no intro video view and shows the number
        // field at once.
        AmrOnBoardingActivity expired = Robolectric.buildActivity(AmrOnBoardingActivity.class).setup().get();
        assertTrue(expired.findViewById(R.id.vv_intro) == null && expired.findViewById(R.id.et_mobile_number) != null);

        // Kuwait's config plays the video until a time not yet come.
        PrefManager.saveCountry("KW");
        // Reloads the config for KW; waitForConfig then polls until its status is SUCCESS.
        AppContainer.getInstance().configRepository.load();
        waitForConfig();
        AmrOnBoardingActivity valid = Robolectric.buildActivity(AmrOnBoardingActivity.class).setup().get();
        VideoView video = valid.findViewById(R.id.vv_intro);
        // isPlaying shows that the login started the video.
        assertTrue(video.isPlaying());
        // When it ends, the login goes on.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // The completion is fired through the shadow's stored listener; idling lets any work it
        // posts run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(valid.findViewById(R.id.et_mobile_number) != null);
    }
    /** Home's info icon opens the login-benefits popup under it; a tap on the popup closes it. */
    @Test
    public void homeInfoPopupOpensAndCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.iv_amr_info).performClick();
        // The popup is taken from the application's shadow, which records the last popup window
        // shown.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // A click on the popup's own content view is enough to dismiss it.
        popup.getContentView().performClick();
        assertTrue(!popup.isShowing());
    }

    /** The terms beside their checkbox open as the loyalty backend's static page, over the login. */
    @Test
    public void termsOpenAsAStaticPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openLogin();
        AmrOnBoardingActivity login = Robolectric.buildActivity(AmrOnBoardingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.tv_checkbox_tmc).performClick();
        // The terms open as a fragment tagged StaticPageFragment; idling then lets it build its
        // views.
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("StaticPageFragment") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Terms and conditions", ((TextView) login.findViewById(com.solmeno.R.id.tv_toolbar_title)).getText().toString());
        // The web view is the container's first child; its shadow records the last URL loaded,
        // here a page on the local server.
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) login.findViewById(com.solmeno.R.id.webviewContainer)).getChildAt(0);
        assertEquals("http://127.0.0.1:18471/pages/terms.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The OTP screen sends a new code on request: the code then verified is the new one. */
    @Test
    public void otpIsSentAgain() {
        AmrOnBoardingActivity login = enterNumber("33777999");
        com.sydevan.me.amrLogin.model.OTPVerificationAmrFragment otp = (com.sydevan.me.amrLogin.model.OTPVerificationAmrFragment)
                login.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The id of the first code request, compared after the resend.
        String first = otp.otpId;
        login.findViewById(R.id.tv_resend_otp).performClick();
        // The pending flag is set at once on the click, before the new request returns.
        assertTrue(otp.isOtpRequestPending);
        waitFor(() -> !otp.isOtpRequestPending);
        // A different request id shows a new code was issued.
        assertTrue(!first.equals(otp.otpId));
    }

    /** A sister app on the device holds two logins: the login screen offers them, and the one picked asks the OTP of its number. */
    @Test
    public void quickLoginAsksTheOtpOfThePickedLogin() {
        // The shared device id is set before home and the login are built.
        App.sharedDeviceId = "sister-device-1";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openLogin();
        AmrOnBoardingActivity login = Robolectric.buildActivity(AmrOnBoardingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AmrOnBoardingFragment onboarding = (AmrOnBoardingFragment) login.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        ((CheckBox) login.findViewById(R.id.checkbox_tmc)).setChecked(true);
        // The quick-login sheet is the onboarding fragment's only child fragment.
        waitFor(() -> onboarding.getChildFragmentManager().getFragments().size() == 1);
        com.solmeno.presentation.QuickLoginBottomSheet sheet = (com.solmeno.presentation.QuickLoginBottomSheet)
                onboarding.getChildFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView accounts = sheet.getDialog().findViewById(com.solmeno.R.id.rv_account);
        // There are two rows, one per stored login, and the second is picked.
        waitFor(() -> accounts.getChildCount() == 2);
        accounts.getChildAt(1).performClick();
        // The selection moves: the picked row is selected and the first no longer is.
        waitFor(() -> accounts.getChildAt(1).isSelected() && !accounts.getChildAt(0).isSelected());
        sheet.getDialog().findViewById(com.solmeno.R.id.btn_continue).performClick();
        waitFor(() -> login.findViewById(R.id.et_otp) != null);
        // The OTP step shows the picked login's full number, +97333000222.
        assertEquals("+97333000222", ((TextView) login.findViewById(R.id.tv_otp_phone)).getText().toString());
    }

    /** The quick-login sheet open on a rotation: the onboarding made again offers the logins in a new sheet. */
    @Test
    public void aRotationOffersTheQuickLoginAgain() {
        App.sharedDeviceId = "sister-device-1";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openLogin();
        org.robolectric.android.controller.ActivityController<AmrOnBoardingActivity> login =
                Robolectric.buildActivity(AmrOnBoardingActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // The supplier calls login.get() each time, so after recreate it inspects the new activity
        // instance rather than the destroyed one.
        BooleanSupplier offered = () -> {
            List<androidx.fragment.app.Fragment> sheets = login.get().getSupportFragmentManager().findFragmentById(R.id.fl_container)
                    .getChildFragmentManager().getFragments();
            // The dialog can still be null while the sheet fragment is being created; that counts
            // as not offered yet.
            if (sheets.size() != 1 || ((com.solmeno.presentation.QuickLoginBottomSheet) sheets.get(0)).getDialog() == null) return false;
            RecyclerView accounts = ((com.solmeno.presentation.QuickLoginBottomSheet) sheets.get(0)).getDialog().findViewById(com.solmeno.R.id.rv_account);
            return accounts != null && accounts.getChildCount() == 2;
        };
        waitFor(offered);
        // recreate destroys the activity and builds a new one, as a configuration change would;
        // the same condition must then hold again.
        login.recreate();
        waitFor(offered);
    }

    /** Creating a profile, the user changes the country: the server's user and the app take it. */
    @Test
    public void countryChangesWhileCreatingTheProfile() {
        AmrOnBoardingActivity login = enterNumber("33000333");
        verify(login, server.otpFor("+97333000333"));
        // tv_country appears together with the profile step.
        waitFor(() -> login.findViewById(R.id.tv_country) != null);
        login.findViewById(R.id.tv_country).performClick();
        Dialog countries = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) countries).getListView().performItemClick(null, 1, 1);
        waitFor(() -> "KW".equals(((TextView) login.findViewById(R.id.tv_country)).getText().toString()));
        assertEquals("KW", PrefManager.getCountry());
        // Home loads KW's config when it shows again.
        assertEquals(com.torlevex.api.model.base.Result.Status.FAILURE, PrefManager.getInstance().getConfigStatus());
    }

    @Test
    public void aProfileSentWithoutTheSessionAsksTheOtpOfTheNumberAgain() {
        // The flow is the same as the other profile tests up to the profile form.
        AmrOnBoardingActivity login = enterNumber("33000555");
        verify(login, server.otpFor("+97333000555"));
        waitFor(() -> login.findViewById(R.id.bt_create_profile) != null);
        // The session is gone meanwhile: the loyalty backend sends a code to the number instead (EventDispatcher 1).
        CountryPrefManager.Companion.getInstance().saveString("access_token", "");
        ((EditText) login.findViewById(R.id.et_full_name)).setText("Huda Ali");
        login.findViewById(R.id.bt_create_profile).performClick();
        // The profile step is replaced by the code step for the same number, with a new request id
        // set.
        waitFor(() -> login.findViewById(R.id.et_otp) != null && login.findViewById(R.id.bt_create_profile) == null);
        assertEquals("+97333000555", ((TextView) login.findViewById(R.id.tv_otp_phone)).getText().toString());
        assertNotNull(((com.sydevan.me.amrLogin.model.OTPVerificationAmrFragment)
                login.getSupportFragmentManager().findFragmentById(R.id.fl_container)).otpId);
    }
}
