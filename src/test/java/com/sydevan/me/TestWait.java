package com.sydevan.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProfileAdpRepo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' wait: runs the main looper (10 ms steps) until the condition holds, 10 s at most; and their sign-in. */
public final class TestWait {
    private TestWait() {
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("not reached", condition.getAsBoolean());
    }

    /** Waits for the app's config, which the app's start (HomeActivity) loads. */
    public static void waitForConfig() {
        waitFor(() -> com.sydevan.me.data.preference.PrefManager.getInstance().getConfigStatus() == Result.Status.SUCCESS);
    }

    /** Room refuses the main thread: a test's reads and writes run on another. */
    public static <T> T onDb(java.util.concurrent.Callable<T> call) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signed in on the number (its session kept, as the login leaves it); the repo sets its LiveData on the network thread here. */
    public static void signIn(String number) {
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", number), otp);
        waitFor(() -> otp.getValue() != null);
        ArchTaskExecutor.getInstance().setDelegate(null);
    }
}
