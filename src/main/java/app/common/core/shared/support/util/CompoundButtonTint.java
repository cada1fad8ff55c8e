/*
 * Declares reading and setting a button tint list, and setting the tint blend mode.
 */
package app.common.core.shared.support.util;

public interface CompoundButtonTint {
    android.content.res.ColorStateList getSupportButtonTintList();

    void setSupportButtonTintList(android.content.res.ColorStateList tint);

    void setSupportButtonTintMode(android.graphics.PorterDuff.Mode tintMode);
}
