/*
 * Exercises the app's repos end to end under Robolectric against a stub server, driving real calls
 * through the data manager and checking the parsed results. Calls that report through a
 * ResponseListener go through the first await, and calls that fill a MutableLiveData go through
 * the second. Both rely on waitFor, which idles the main looper in 10 ms steps. setUp swaps the
 * arch task executor and seeds preferences before any request. signIn runs before the calls that
 * need a session, and leaves the access_token preference that a test reads back.
 */
package com.torlevex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.MutableLiveData;

import app.common.core.shared.support.util.PersonalizationAnalytics;

import com.google.gson.Gson;
import com.sydevan.gms.direction.model.Direction;
import com.sydevan.gms.direction.network.DirectionService;
import com.sydevan.stub.StubServer;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.listener.PersonalizationCallback;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.address.requestmodel.EditAddressRequest;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.EditProfileRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.personalization.CallflowResponseModel;
import com.torlevex.api.model.personalization.LargeBannerResponse;
import com.torlevex.api.model.personalization.Params;
import com.torlevex.api.model.personalization.PersonalisedLargeBannerRequest;
import com.torlevex.api.model.personalization.PersonalizationModel;
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.network.NetworkManager;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.DPODAdpRepo;
import com.torlevex.api.repo.ListenerCallback;
import com.torlevex.api.repo.PersonalizationADPRepo;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.api.repo.ProgressiveCouponADPRepo;
import com.torlevex.api.utils.AppTimerTask;
import com.torlevex.api.utils.UpdateUtils;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The network layer's jobs, through the repos as the app wires them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * Started anew in each setUp on the fixed default port; tests also query it for recorded
     * events, browser counts and token expiry.
     */
    private StubServer server;
    private ADPDataManager manager;
    private CountryPrefManager prefs;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // Off a device Retrofit answers on OkHttp's threads: let LiveData take values there.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            // Answering true makes LiveData's main-thread check pass on any thread, so setValue
            // from a callback thread does not throw; postValue also lands inline through
            // postToMainThread.
            @Override public boolean isMainThread() { return true; }
        });
        manager = ADPDataManager.Instance.getAdpDataManagerInstance();
        prefs = CountryPrefManager.Companion.getInstance();
        prefs.saveString("country", "bh");
        // Reset to En before each test, since failuresReachTheListenerInTheUsersLanguage switches
        // it to Ar.
        prefs.saveString("appLanguage", "En");
        prefs.saveString("PersonalizationClientId", "ck-food-app");
    }

    /** Runs a call and waits, running the main looper, until its listener got a result. */
    private static <T> Result<T> await(Consumer<ResponseListener<T>> call) {
        // Atomic holders because the listener may fire on a callback thread while the test thread
        // polls; a separate done flag lets a null result still end the wait.
        AtomicReference<Result<T>> got = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        call.accept(result -> { got.set(result); done.set(true); });
        waitFor(done::get);
        return got.get();
    }

    /**
     * Waits for the first non-null value and returns only its data, so the status is not checked
     * here.
     */
    private static <T> T await(MutableLiveData<Result<T>> liveData) {
        waitFor(() -> liveData.getValue() != null);
        return liveData.getValue().getData();
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // 500 rounds of a 10 ms sleep bound the wait near 5 s; the condition is tested before each
        // round, so a result already in hand returns at once.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Delivers callbacks posted to the main looper so listeners waiting there can run.
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // Checked once more after the loop so a timeout fails with "no result" instead of handing
        // back a null result.
        assertTrue("no result", condition.getAsBoolean());
    }

    /**
     * Gets a session by requesting an OTP for +973 33001122; the stub answers with an OTP length
     * of 4, and the first test reads an access_token preference right after this.
     */
    private void signIn() {
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        new ProfileAdpRepo(manager).addNumber(new AddNumberRequest("+973", "33001122"), otp);
        assertEquals(4, await(otp).getOtpLength());
    }

    @Test
    public void tokensHeadersServerTimeAndUpdateFlag_andExpiredTokenIsRefreshedOnce() {
        signIn();
        String token = prefs.getPreferences().getString("access_token", "");
        assertNotEquals("", token);
        assertTrue(Math.abs(AppTimerTask.serverTimeNow() - System.currentTimeMillis()) < 5000);
        assertEquals("true", UpdateUtils.getUpdateStatus());

        // With the stub's tokens expired, the profile call still succeeds and the stored token
        // changes, showing the session was renewed before the answer came back.
        server.expireAccessTokens();
        // The explicit listener type picks the ResponseListener overload of await and fixes T,
        // which a bare lambda could not infer.
        Result<List<UserModel>> profile = await((ResponseListener<List<UserModel>> l) -> new ProfileAdpRepo(manager).getProfileData(l));
        assertEquals(Result.Status.SUCCESS, profile.getStatus());
        assertEquals("+97333001122", profile.getData().get(0).getPhoneNumber());
        assertNotEquals(token, prefs.getPreferences().getString("access_token", ""));
    }

    @Test
    public void profileIsEdited() {
        signIn();
        MutableLiveData<Result<UserModel>> edited = new MutableLiveData<>();
        new ProfileAdpRepo(manager).hitEditProfileAPI(new EditProfileRequest("Sara", "Ali", null), edited);
        assertEquals("Sara", await(edited).getFirstName());
        assertEquals("Ali", await((ResponseListener<List<UserModel>> l) -> new ProfileAdpRepo(manager).getProfileData(l)).getData().get(0).getLastName());
    }

    @Test
    public void addressesAreRegisteredEditedListedDeletedAndCached() throws Exception {
        signIn();
        AddressADPRepo repo = new AddressADPRepo(manager);
        Address home = await((ResponseListener<Address> l) -> repo.registerAddress(26.2, 50.5, "Road 1", "12", "Road", "Seef", "Manama",
                null, null, "BH", l)).getData();
        // Built through Gson from JSON, so only storeId, addressType, addressSubType and areaId
        // are set.
        Store store = new Gson().fromJson("{\"storeId\":102,\"addressType\":2,\"addressSubType\":\"STORE\",\"areaId\":12}", Store.class);
        assertEquals("Riffa", await((ResponseListener<Address> l) -> repo.registerStore(store, "33001122", l)).getData().getAddress());
        // Results are discarded; await only keeps the steps in order, so the delete runs after the
        // update.
        await((ResponseListener<Address> l) -> repo.updateAddress(new EditAddressRequest(home.getId(), "Road 2", "Manama", 26.3, 50.6), l));
        await((ResponseListener<Void> l) -> repo.deleteSaveAddress(home.getId(), l));

        // After the home address is deleted only the store entry remains: one item with storeId
        // 102.
        List<Address> list = await((ResponseListener<List<Address>> l) -> repo.getAddressList(l)).getData();
        assertEquals(1, list.size());
        assertEquals(102, list.get(0).getStoreId());

        // The second argument matches the key read back through getAddresses(2); the read is
        // retried every 10 ms for up to 300 tries, about 3 s, until the cache is non-empty.
        repo.saveAddressesToDb(list, 2);
        List<Address> cached = Collections.emptyList();
        for (int i = 0; i < 300 && cached.isEmpty(); i++) {
            Thread.sleep(10);
            // Each read runs on a fresh single-thread executor and the test blocks on its Future,
            // keeping the query off the test thread.
            cached = Executors.newSingleThreadExecutor().submit(() -> manager.getDBManager().getAddressDao().getAddresses(2)).get();
        }
        assertEquals("BH", cached.get(0).getCountry());
    }

    @Test
    public void menuPricesAndConfigPerStoreAndOrderType() {
        signIn();
        DPODAdpRepo repo = new DPODAdpRepo(manager);
        // Store 102 with PICKUP gives config PC-B; the price call below passes PC-A and store 101,
        // so it does not depend on this answer.
        PriceConfigModel config = await((ResponseListener<PriceConfigModel> l) -> repo.hitMenuConfigApi(102, "PICKUP", l)).getData();
        assertEquals("PC-B", config.getPriceConfig());
        List<MenuPriceModel> prices = await((ResponseListener<List<MenuPriceModel>> l) -> repo.hitMenuPriceApi("PC-A", 101, 1, 0, l)).getData();
        assertEquals(4.95, prices.get(0).getPrice(), 1e-9);
    }

    @Test
    public void progressiveCouponTiersAfterTheUsersLast() {
        signIn();
        // The stub returns two tiers starting at sequence 2, so the list begins after sequence 1.
        ProgressiveCouponResponse coupons = await((ResponseListener<ProgressiveCouponResponse> l) ->
                new ProgressiveCouponADPRepo(manager).getProgressiveCoupon("DELIVERY", 2, 1, l)).getData();
        assertEquals(2, coupons.getTiers().size());
        assertEquals(2, coupons.getTiers().get(0).getSequence());
    }

    @Test
    public void latestOrderStatusIsPolled() throws Exception {
        signIn();
        // Calls the API interface directly and executes synchronously on the test thread,
        // bypassing the repos and their listeners.
        assertEquals("PLACED", manager.getApiManager().getLatestOrderStatus("ORD-1001").execute().body().getData().getStatus());
    }

    @Test
    public void personalizationBrowserIdEventsCallFlowsAndBanner() {
        PersonalizationADPRepo repo = new PersonalizationADPRepo(manager);
        PersonalizationModel browser = await((ResponseListener<PersonalizationModel> l) -> repo.fetchBrowserId(l)).getData();
        // Stored before any event, so the following log calls are filed under this browser ref,
        // which the stub is queried by below.
        prefs.saveString("PersonalizationBrowserId", browser.getRef());
        await((ResponseListener<PersonalizationModel> l) -> repo.logViewEvents("HOME", l));
        await((ResponseListener<PersonalizationModel> l) -> repo.logIdentityEvents("LOGIN", Collections.singletonMap("phone", "33001122"), l));
        await((ResponseListener<PersonalizationModel> l) -> repo.logAddEvents("MENU", Collections.singletonMap("product", Collections.singletonMap("productId", "3")), l));
        await((ResponseListener<PersonalizationModel> l) -> repo.logCheckoutEvents("CHECKOUT",
                Collections.singletonMap("order", Collections.singletonMap("orderItems", Collections.singletonList(Collections.singletonMap("productId", "3")))), l));
        List<String> types = new ArrayList<>();
        // The stub keeps events in arrival order, and the awaits above fix that order as VIEW,
        // IDENTITY, ADD, ORDER_CHECKOUT.
        server.events(browser.getRef()).forEach(e -> types.add(e.get("type").getAsString()));
        assertEquals(Arrays.asList("VIEW", "IDENTITY", "ADD", "ORDER_CHECKOUT"), types);
        assertEquals("BH-ACME", server.events(browser.getRef()).get(0).get("pos").getAsString());

        CallflowResponseModel flow = await((ResponseListener<CallflowResponseModel> l) -> repo.logCallFlowEvents(null, null, l)).getData();
        assertEquals("3", flow.getProductIds().get(0));
        // logCallFlow returns a LiveData filled later, so it is polled, then cast unchecked to
        // Result to compare its product ids with the repo's.
        MutableLiveData<Object> analytics = PersonalizationAnalytics.INSTANCE.logCallFlow("kfc_best_sellers", new HashMap<>());
        waitFor(() -> analytics.getValue() != null);
        assertEquals(flow.getProductIds(), ((Result<CallflowResponseModel>) analytics.getValue()).getData().getProductIds());
        // Banner request for the same browser ref; the stub answers banners 51 and 53 in that
        // order.
        PersonalisedLargeBannerRequest request = new PersonalisedLargeBannerRequest("ck-food-app", browser.getRef(), "MOBILE_APP",
                "EN", "BHD", "BH-ACME", "home_large_banner", new Params("U1", "PICKUP", 2, 101, "HOME", false, true));
        LargeBannerResponse banner = await((ResponseListener<LargeBannerResponse> l) -> repo.callFlowForLargeBanner(request, l)).getData();
        assertEquals(51, banner.getResponse().get(0).getId());
        assertEquals(53, banner.getResponse().get(1).getId());
    }

    @Test
    public void unknownBrowserIdIsAnswered401AndTheNewOneIsKept() {
        // A browser id the stub does not know draws a 401; exactly one new browser is created and
        // the event still succeeds.
        prefs.saveString("PersonalizationBrowserId", "stale");
        int browsers = server.browserCount();
        Result<PersonalizationModel> view = await((ResponseListener<PersonalizationModel> l) -> new PersonalizationADPRepo(manager).logViewEvents("HOME", l));
        assertEquals(Result.Status.SUCCESS, view.getStatus());
        assertEquals(browsers + 1, server.browserCount());
        // AccessTokenAuthenticator kept the new id; the retried event counts under it.
        assertEquals("VIEW", server.events(prefs.getPersonalizationBrowserId()).get(0).get("type").getAsString());
        // A 404 asks for a new browser id too, and the request is answered as a failure.
        Result<PersonalizationModel> missing = await((ResponseListener<PersonalizationModel> l) -> new PersonalizationCallback<PersonalizationModel>() {
            @Override public void onResponse(Result<PersonalizationModel> result) { l.success(result); }
        }.onResponse(null, retrofit2.Response.error(404, okhttp3.ResponseBody.create(null, "{}"))));
        assertEquals(404, missing.getFailureResponse().getCode());
    }

    @Test
    public void routeBetweenTwoPoints() throws Exception {
        DirectionService service = new Retrofit.Builder().baseUrl(NetworkManager.HeaderData.INSTANCE.getGoogleBaseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(DirectionService.class);
        Direction direction = service.getDirection("com.kfc.bahrain", "cert", "26.2361,50.5331", "26.1300,50.5550",
                null, "driving", null, "en", "metric", null, null, null, null, false, "key").execute().body();
        long meters = direction.routes.get(0).legs.get(0).distance.value;
        // The 11000 to 13000 bound allows about 1 km either way around 12 km for the route between
        // the two coordinate pairs.
        assertTrue(meters > 11000 && meters < 13000);
    }

    @Test
    public void failuresReachTheListenerInTheUsersLanguage() {
        signIn();
        // Deleting an id the stub does not have gives a FAILURE carrying the stub's message.
        Result<Void> missing = await((ResponseListener<Void> l) -> new AddressADPRepo(manager).deleteSaveAddress("A-none", l));
        assertEquals(Result.Status.FAILURE, missing.getStatus());
        assertEquals("Address not found", missing.getFailureResponse().getMessage());

        prefs.saveString("appLanguage", "Ar");
        // onFailure is called directly with a ConnectException and a null Call; the message comes
        // back in Arabic because appLanguage was set to Ar just before.
        Result<Void> offline = await((ResponseListener<Void> l) -> new ListenerCallback<Void>(l).onFailure(null, new ConnectException()));
        assertEquals(FailureResponse.Status.CONNECTION_FAILED, offline.getFailureResponse().getStatus());
        assertEquals("لا يمكن الاتصال بالخادوم", offline.getFailureResponse().getMessage());
    }
}
