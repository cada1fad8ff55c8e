/*
 * Checks that AddToCartView passes quantity requests to its listener but shows only the quantity
 * the cart confirms through its callback.
 */
package com.sydevan.me.ui.custonviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kfc.bahrain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddToCartViewTest {

    @Test
    public void addAsksForOneAndShowsTheQuantityTheCartAnswers() {
        AddToCartView view = new AddToCartView(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> asked = new ArrayList<>();
        view.setOnQuantityChangeListener((v, quantity, increased) -> asked.add(quantity + "/" + increased));

        // Tapping the count while it still reads add asks for quantity 1 with increased true, and
        // the requested quantity is kept in the callback.
        view.findViewById(R.id.tv_count).performClick();
        assertEquals("1/true", asked.get(0));
        assertEquals(1, view.callback.getRequestedQuantity());
        // Until the cart answers, the view still shows "Add to cart".
        assertEquals(View.GONE, view.findViewById(R.id.tv_plus).getVisibility());

        // The cart's answer of 2 is applied on the main looper, so the looper is idled before
        // reading the count; minus then asks for 1 with increased false.
        view.callback.onQuantityUpdated(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) view.findViewById(R.id.tv_count)).getText().toString());
        view.findViewById(R.id.tv_minus).performClick();
        assertEquals("1/false", asked.get(1));
    }
}
