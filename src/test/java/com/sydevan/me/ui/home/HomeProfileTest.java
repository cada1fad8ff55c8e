package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.MutableLiveData;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.stub.StubServer;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.EditProfileRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.ActivityHolder;
import app.common.core.shared.support.util.AppContainer;

/** Home's user profile and loaded result (EventObserver kinds 2 and 3), from HomeActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileTest {

    @Test
    public void aSignedInUserIsGreetedFromTheirProfile() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        PrefManager.getInstance().clearUserData();
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001155"), otp);
        waitFor(() -> otp.getValue() != null);
        ArchTaskExecutor.getInstance().setDelegate(null);
        Executors.newSingleThreadExecutor().submit(() -> AppContainer.getInstance().dataManager.getApiManager().getApiClient()
                .hitEditProfileAPI(new EditProfileRequest("Mariam", null, null)).execute()).get();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView greeting = home.findViewById(R.id.tv_user_greeting);
        waitFor(() -> greeting.getText().length() > 0);
        assertEquals("Hi, Mariam", greeting.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.pb_home_loader).getVisibility());
        // Home's widgets came through its result, which is tracked as the screen shown.
        waitFor(() -> "Home Page".equals(ActivityHolder.screenName));
    }
}
