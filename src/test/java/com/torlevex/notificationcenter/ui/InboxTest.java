/*
 * Drives the notification inbox UI under Robolectric over CleverTap's message store. It seeds
 * three messages and launches the home screen. It then opens the inbox and checks list order,
 * text, reading with link opening, delayed deletion and clear-all. Finally it goes back home to
 * see the badge hidden. The store is emptied first, and its count is read back after each action.
 */
package com.torlevex.notificationcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.InboxMessageStore;
import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app inbox, opened from home's inbox entry, over the messages CleverTap's inbox holds. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * The same store the inbox UI reads and changes, as the counts checked below show; messages
     * left here outlive the test unless deleted.
     */
    private final InboxMessageStore inbox = InboxMessageStore.getInstance();

    /**
     * The title and link are pasted into the JSON as they are, so they must hold no double quotes
     * or backslashes; date is in seconds.
     */
    private void receive(String id, long date, String title, String link) throws Exception {
        inbox.addMessage(new JSONObject("{\"id\":\"" + id + "\",\"date\":" + date + ",\"msg\":{\"type\":\"simple\",\"content\":[{"
                + "\"title\":{\"text\":\"" + title + "\"},\"message\":{\"text\":\"Today only\"},"
                + "\"action\":{\"hasUrl\":false,\"url\":{\"android\":{\"text\":\"\"}},\"hasLinks\":true,\"links\":[{\"type\":\"url\",\"text\":\"Order now\",\"url\":{\"android\":{\"text\":\"" + link + "\"}}}]}}]}}"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt counts laid-out children, so rows exist only after the list is measured and laid
     * out.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void userReadsOpensDeletesAndClearsInboxMessages() throws Exception {
        for (CTInboxMessage old : inbox.getAllInboxMessages()) inbox.deleteInboxMessage(old.getMessageId());
        // Seconds since the epoch: m1 is two hours old, m2 one hour, m3 current.
        long now = System.currentTimeMillis() / 1000;
        receive("m1", now - 7200, "{20%} off buckets", "brandapp://cart");
        receive("m2", now - 3600, "New burger", "brandapp://submenu?submenuId=12");
        receive("m3", now, "Free fries", "brandapp://cart");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView badge = activity.findViewById(R.id.tv_inbox_badge);
        assertEquals("3", badge.getText().toString());
        activity.findViewById(R.id.fl_inbox).performClick();
        idle();

        RecyclerView list = activity.findViewById(R.id.rv_app_inbox);
        // Without a measure and layout pass the RecyclerView has no child views; 1080 by 2400
        // leaves room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows run newest first: m3 on row 0 and m1 on row 2, whose received braces are not shown.
        assertEquals("Free fries", title(list, 0));
        assertEquals("20% off buckets", title(list, 2));
        assertEquals("Order now", ((TextView) list.getChildAt(0).findViewById(R.id.btn_cta)).getText().toString());

        // Opening a message reads it and follows its link.
        list.getChildAt(1).performClick();
        // Index 1 is m2 whichever way the store orders three messages by date.
        assertTrue(inbox.getAllInboxMessages().get(1).isRead());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("brandapp://submenu?submenuId=12", opened.getDataString());

        // Its cross takes a message out, a moment later.
        list.getChildAt(0).findViewById(R.id.iv_cross).performClick();
        // The removal is delayed, so the looper clock is moved 800 ms ahead; a plain idle would
        // run only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, inbox.getInboxMessageCount());

        // Clear all empties the inbox and shows its empty state.
        activity.findViewById(R.id.tv_cta_action).performClick();
        assertEquals(0, inbox.getInboxMessageCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_empty_noti).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cta_action).getVisibility());

        // Back returns to home, where the emptied inbox hides the badge instead of showing 0.
        activity.findViewById(R.id.iv_back).performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_inbox_badge).getVisibility());
    }
}
