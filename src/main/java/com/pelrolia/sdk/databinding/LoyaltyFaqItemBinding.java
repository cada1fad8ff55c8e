package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_faq_item: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyFaqItemBinding extends RootOnlyBinding {
    protected LoyaltyFaqItemBinding(Object component, View root) {
        super(component, root);
    }
}
