/*
 * Declares the binding for one how-it-works step row. It holds two text views, one for the step's
 * number and one for its description. A subclass resolves both views from the inflated layout and
 * passes them in.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Data binding of loyalty_how_it_work_item_steps: a step's number and its text. */
public abstract class LoyaltyHowItWorkItemStepsBinding extends ViewDataBinding {
    public final AppCompatTextView tvStep;
    public final AppCompatTextView tvStepDetails;

    /**
     * localFieldCount goes straight to ViewDataBinding. Both views are stored as final fields and
     * cannot be replaced after construction.
     */
    protected LoyaltyHowItWorkItemStepsBinding(Object component, View root, int localFieldCount,
                                               AppCompatTextView tvStep, AppCompatTextView tvStepDetails) {
        super(component, root, localFieldCount);
        this.tvStep = tvStep;
        this.tvStepDetails = tvStepDetails;
    }
}
