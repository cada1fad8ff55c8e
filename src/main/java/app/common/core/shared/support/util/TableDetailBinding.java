/*
 * Holds one reference per view of the table-detail dialog layout. The constructor sets each
 * reference once and none is reassigned, so code holding the binding reads views directly instead
 * of looking them up. getRoot hands back the layout's top ConstraintLayout.
 */
package app.common.core.shared.support.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** The views of map_dialog_table_detail that TableDetailDialog uses. */
public final class TableDetailBinding implements ViewBinding {
    /**
     * The view getRoot returns, and so the one used wherever the binding's root is asked for.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView btnProceed;
    public final AppCompatTextView deliveryInstruction;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once, so
     * hiding it hides those views together.
     */
    public final Group detailGroup;
    public final AppCompatEditText edtDetail;
    public final AppCompatImageView imgSingleSelection;
    public final AppCompatImageView ivCross;
    /**
     * The binding of an included layout; its views are reached through this object, not through
     * fields of this class.
     */
    public final ItemMapStoreBinding storeDetail;
    public final AppCompatTextView title;
    public final AppCompatTextView txtCharLimit;
    public final AppCompatTextView txtHint;
    public final AppCompatTextView txtChooseTitle;

    /**
     * The arguments are stored in the order the fields are declared, and none is checked for null,
     * so each field is exactly what the caller passed.
     */
    public TableDetailBinding(ConstraintLayout rootView, AppCompatTextView btnProceed,
                              AppCompatTextView deliveryInstruction, Group detailGroup, AppCompatEditText edtDetail,
                              AppCompatImageView imgSingleSelection, AppCompatImageView ivCross,
                              ItemMapStoreBinding storeDetail, AppCompatTextView title, AppCompatTextView txtCharLimit,
                              AppCompatTextView txtHint, AppCompatTextView txtChooseTitle) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.deliveryInstruction = deliveryInstruction;
        this.detailGroup = detailGroup;
        this.edtDetail = edtDetail;
        this.imgSingleSelection = imgSingleSelection;
        this.ivCross = ivCross;
        this.storeDetail = storeDetail;
        this.title = title;
        this.txtCharLimit = txtCharLimit;
        this.txtHint = txtHint;
        this.txtChooseTitle = txtChooseTitle;
    }

    @Override
    public View getRoot() {
        // The same rootView on every call; nothing is inflated here.
        return rootView;
    }
}
