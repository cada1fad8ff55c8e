/*
 * Bridges the platform Animatable2 callback to an Animatable2Compat callback, so compat-style
 * listeners can be registered on framework animated drawables. Start and end events are forwarded
 * to the delegate with the same drawable.
 */
package app.common.core.shared.support.util;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {

    public final Animatable2Compat.AnimationCallback delegate;

    public AnimationCallbackAdapter(Animatable2Compat.AnimationCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.delegate.onAnimationEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.delegate.onAnimationStart(drawable);
    }
}
