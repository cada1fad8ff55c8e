/*
 * Drives two dialog fragments on a fully set-up HomeActivity backed by a local stub server, and
 * checks their text, whether their proceed button is enabled and what they hand on. setUp starts
 * the server, builds the activity, waits for the country config and points TableDetailDialog's
 * static listener at the handedOn list. tearDown clears that listener again. show attaches a
 * dialog through the activity's fragment manager and idles the main looper, so the dialog's view
 * and binding exist before any assertion reads them.
 */
package app.common.core.shared.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.stub.StubServer;
import com.torlevex.api.model.address.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The dine-in/carhop details dialog and the why-location sheet, shown on HomeActivity as the app shows them. */
@RunWith(RobolectricTestRunner.class)
public class LocationDialogsTest {
    private HomeActivity activity;
    /**
     * Collects every value TableDetailDialog passes to its static listener. JUnit builds a new
     * test object for each test method, so each test starts with an empty list.
     */
    private final List<String> handedOn = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, ahead of anything else in the test that could send
        // a request.
        StubServer.start(StubServer.DEFAULT_PORT);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The country config's order types (the sub-types' names make the dialog's title) and texts.
        com.sydevan.me.TestWait.waitForConfig();
        // The field is static, so every dialog instance shares it; it is set only after setup, so
        // the list holds nothing but what the tests' dialogs hand on.
        TableDetailDialog.listener = handedOn::add;
    }

    @After
    public void tearDown() {
        // Cleared because the static field would otherwise keep this test object's list alive into
        // later tests.
        TableDetailDialog.listener = null;
    }

    private <T extends DialogFragment> T show(T dialog, String tag) {
        dialog.show(activity.getSupportFragmentManager(), tag);
        // show() only commits the fragment transaction, which runs later; idling the main looper
        // runs it now, so the dialog's binding exists when the caller returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private TableDetailDialog tableDetail(int orderMode) {
        Bundle args = new Bundle();
        // The assertions below depend on this argument and the store's JSON: the name appears as
        // the store name, and the status value leads to the "Open " label with its trailing space.
        args.putInt("selectedOrderMode", orderMode);
        args.putParcelable("store", new Gson().fromJson(
                "{\"storeId\":101,\"nameEn\":\"Seef Mall\",\"addressEn\":\"Seef\",\"storeStatusType\":2}", Store.class));
        TableDetailDialog dialog = new TableDetailDialog();
        dialog.setArguments(args);
        return show(dialog, "TableDetailDialog");
    }

    @Test
    public void dineInTableNumberIsHandedOn() {
        // Order mode 5 is the one this test treats as dine-in.
        TableDetailDialog dialog = tableDetail(5);
        TableDetailBinding b = dialog.binding;
        assertEquals("Seef Mall", b.storeDetail.txtStoreName.getText().toString());
        assertEquals("Open ", b.storeDetail.txtRdbStoreStatus.getText().toString());
        assertEquals("Only one Dine-in order can be placed at a time", b.title.getText().toString());
        assertEquals("Table number", b.edtDetail.getHint().toString());
        // The table number is optional for dine-in: the code enables proceed on an empty field.
        assertTrue(b.btnProceed.isEnabled());
        // At most 3 digits.
        b.edtDetail.setText("1234");
        b.btnProceed.performClick();
        // Idled so that the dismissal's transaction runs; without it findFragmentByTag would still
        // find the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("123"), handedOn);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TableDetailDialog"));
    }

    @Test
    public void carhopNeedsCarDetailsBeforeProceeding() {
        TableDetailDialog dialog = tableDetail(2);
        TableDetailBinding b = dialog.binding;
        assertEquals("Park your car in the parking area of", b.txtChooseTitle.getText().toString());
        // Empty car details: the code's own check keeps proceed disabled.
        assertFalse(b.btnProceed.isEnabled());
        // Proceed is enabled right after setText, without idling the looper, so the check reacts
        // as the text changes.
        b.edtDetail.setText("White 4521");
        assertTrue(b.btnProceed.isEnabled());
        b.btnProceed.performClick();
        // No idle is needed here, so the text is handed on within the click itself.
        assertEquals(List.of("White 4521"), handedOn);
    }

    @Test
    public void whyLocationSheetExplainsAndProceedCloses() {
        WhyNeedLocationSheet sheet = show(new WhyNeedLocationSheet(), "WhyNeedLocationSheet");
        // Read through requireView and resource ids, which checks the inflated layout's text
        // directly rather than through the binding.
        TextView title = sheet.requireView().findViewById(R.id.tv_title);
        assertEquals("Why do we need your location?", title.getText().toString());
        assertEquals("Real-time tracking",
                ((TextView) sheet.requireView().findViewById(R.id.tv_real_time_tracking)).getText().toString());
        sheet.binding.btnProceed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Proceed dismisses the sheet, so once the looper has run nothing is left under its tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WhyNeedLocationSheet"));
    }
}
