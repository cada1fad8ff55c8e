/*
 * Inflates each generated view binding found in the main build's class folder for three
 * databinding packages, plus the inbox row binding. A binding passes when its root exists and
 * every public field is non-null and sits under that root; nested bindings are checked the same
 * way, recursively.
 */
package com.app.ridertrackinglibrary.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import app.common.core.shared.support.util.InboxRegularViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

/** Every view binding (the three databinding packages and the inbox row) inflates its layout and finds its views. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayoutWithAllBoundViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), com.kfc.bahrain.R.style.AppTheme));
        // The main classes' folder (this test's package has a folder in test-classes too).
        File classes = new File(ActivityMainRiderSdkBinding.class.getResource(
                "ActivityMainRiderSdkBinding.class").toURI());
        // From
        // .../classes/com/app/ridertrackinglibrary/databinding/ActivityMainRiderSdkBinding.class,
        // five steps up pass databinding, ridertrackinglibrary, app and com, reaching the classes
        // root.
        for (int up = 0; up < 5; up++) {
            classes = classes.getParentFile();
        }
        int count = 0;
        for (String pkg : new String[] {"com.app.ridertrackinglibrary.databinding",
                "com.pelrolia.sdk.databinding", "com.solmeno.databinding"}) {
            for (String name : new File(classes, pkg.replace('.', '/')).list()) {
                Class<?> type = Class.forName(pkg + "." + name.replace(".class", ""));
                // Nested classes (a $ in the file name) and classes that are not plain view
                // bindings are skipped.
                if (!name.contains("$") && ViewBinding.class.isAssignableFrom(type)
                        && !androidx.databinding.ViewDataBinding.class.isAssignableFrom(type)) { // data bindings: LoyaltyTest
                    // Generated bindings have a static inflate(LayoutInflater), so it is invoked
                    // reflectively with a null receiver.
                    ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                            .invoke(null, inflater);
                    assertViewsBound(binding);
                    count++;
                }
            }
        }
        // The count pins how many bindings were scanned, so adding or removing a layout fails
        // here.
        assertEquals(66, count);
        // The inbox binding lies outside the scanned packages and is inflated with a null parent.
        assertViewsBound(InboxRegularViewBinding.inflate(inflater, null));
    }

    private static void assertViewsBound(ViewBinding binding) throws Exception {
        View root = binding.getRoot();
        assertNotNull(root);
        for (Field field : binding.getClass().getFields()) {
            Object value = field.get(binding);
            assertNotNull(field.toString(), value);
            // An included layout's binding is checked recursively, and then its root stands in for
            // the inside check.
            if (value instanceof ViewBinding) {
                assertViewsBound((ViewBinding) value);
                value = ((ViewBinding) value).getRoot();
            }
            assertTrue(field.toString(), isInside((View) value, root));
        }
    }

    /**
     * Walks up the parent chain, returning false once a parent is not a View, as at the top of the
     * hierarchy.
     */
    private static boolean isInside(View view, View root) {
        return view == root || (view.getParent() instanceof View && isInside((View) view.getParent(), root));
    }
}
