package com.pelrolia.sdk.presentation.pelrolia_home.cicleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The dots under the loyalty banner pager (one row of indicator views). */
public class CircleIndicator extends LinearLayout {
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
