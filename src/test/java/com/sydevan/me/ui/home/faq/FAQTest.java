/*
 * Opens the FAQ from home's tv_faq entry against the stub server and checks that tapping the first
 * question shows its answer and a second tap hides it again. The test waits until the full-menu
 * container holds an FAQFragment whose RecyclerView has drawn the two rows the stub serves.
 * screen() looks the container up afresh on each call, because the click replaces the fragment
 * there.
 */
package com.sydevan.me.ui.home.faq;

import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The FAQ from home's entry: a question's answer opens and closes. */
@RunWith(RobolectricTestRunner.class)
public class FAQTest {
    @Test
    public void aQuestionOpensAndClosesItsAnswer() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_faq).performClick();
        // The type check comes first so the RecyclerView cast and requireView() run only once the
        // FAQ screen is in place.
        waitFor(() -> screen(home) instanceof FAQFragment && ((RecyclerView) screen(home).requireView()).getChildCount() == 2);
        View first = ((RecyclerView) screen(home).requireView()).getChildAt(0);
        assertEquals("How long does delivery take?", ((TextView) first.findViewById(R.id.tv_faq_question)).getText().toString());
        View answer = first.findViewById(R.id.tv_faq_answer);
        // Answers start collapsed: GONE, not INVISIBLE, so they take no room in the list.
        assertEquals(View.GONE, answer.getVisibility());
        first.performClick();
        // The main looper is idled so the expand triggered by the click is applied before its
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Most orders arrive within 30 to 45 minutes.", ((TextView) answer).getText().toString());
        first.performClick();
        assertEquals(View.GONE, answer.getVisibility());
    }

    private static Fragment screen(HomeActivity home) {
        // Returns whatever fragment fills the container, or null when it is empty; callers check
        // the type before casting.
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }
}
