/*
 * Binds the store card's views to typed fields. bind looks up each required child by id under the
 * root and stops at the first one that is missing. It then casts the six views, in id order, into
 * the private constructor. The root is kept as layoutStore and returned by getRoot.
 */
package app.common.core.shared.support.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kfc.bahrain.R;

/** The store card (item_map_store): the root is the card itself. */
public final class ItemMapStoreBinding implements ViewBinding {
    public final View layoutStore;
    public final AppCompatTextView txtStoreName;
    public final AppCompatTextView textAddress;
    public final AppCompatTextView txtKm;
    public final AppCompatRadioButton rdbStore;
    public final AppCompatTextView txtRdbStoreStatus;
    public final AppCompatTextView txtMessage;

    private ItemMapStoreBinding(View layoutStore, AppCompatTextView txtStoreName, AppCompatTextView textAddress,
                                AppCompatTextView txtKm, AppCompatRadioButton rdbStore,
                                AppCompatTextView txtRdbStoreStatus, AppCompatTextView txtMessage) {
        this.layoutStore = layoutStore;
        this.txtStoreName = txtStoreName;
        this.textAddress = textAddress;
        this.txtKm = txtKm;
        this.rdbStore = rdbStore;
        this.txtRdbStoreStatus = txtRdbStoreStatus;
        this.txtMessage = txtMessage;
    }

    public static ItemMapStoreBinding bind(View root) {
        // The order of these ids sets the index each view gets in views, and the casts below read
        // them by that index, so reordering one without the other casts a view to the wrong type.
        int[] ids = {R.id.txtStoreName, R.id.textAddress, R.id.txtKm, R.id.rdbStore, R.id.txtRdbStoreStatus, R.id.txtMessage};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // A missing view ends binding at once with its resource name; for example, a
                // layout without txtKm reports that id and leaves no field null.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ItemMapStoreBinding(root, (AppCompatTextView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (AppCompatRadioButton) views[3], (AppCompatTextView) views[4],
                (AppCompatTextView) views[5]);
    }

    @Override
    public View getRoot() {
        return layoutStore;
    }
}
