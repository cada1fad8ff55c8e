package app.common.core.shared.support.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.google.gson.Gson;
import com.sydevan.me.App;
import com.sydevan.me.AppAnalytics;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsUtilAdjustTest {

    @Test
    public void orderAndContentEventsReachAdjust() throws Exception {
        // Android grants INTERNET at install and Robolectric does not: App's analytics are set up again once it is held.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        App.analytics = new AppAnalytics(app);
        OrderInfo order = new Gson().fromJson("{\"orderId\":\"A-17\",\"orderType\":\"PICKUP\","
                + "\"amount\":[{\"amount\":1.5},{\"amount\":9.75}],\"items\":[{\"productId\":11},{\"productId\":12}]}", OrderInfo.class);
        ShadowLog.clear();

        AnalyticsUtil.trackOrderEvent(order, "BHD", "device-1");
        AnalyticsUtil.trackContentEvent(11, "device-1");

        // Adjust takes revenue, order id and parameters without complaint; its handler then drops each of
        // the three events for the empty event token that the first commit gives them.
        assertEquals(3, awaitAdjustLogs("Event not initialized correctly", 3));
        assertEquals(3, countAdjustLogs("Event Token can't be empty"));
        assertEquals(0, countAdjustLogs("parameter") + countAdjustLogs("urrency") + countAdjustLogs("evenue")
                + countAdjustLogs("amount"));
    }

    private static int awaitAdjustLogs(String text, int count) throws InterruptedException {
        for (int i = 0; i < 100 && countAdjustLogs(text) < count; i++) {
            Thread.sleep(100);
        }
        return countAdjustLogs(text);
    }

    private static int countAdjustLogs(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            if (item.msg.contains(text)) n++;
        }
        return n;
    }
}
