/*
 * Success callback for the etag lookup. It loads the URL into both the expanded and the product
 * image views, passing the stored etag on as Glide's cache signature.
 */
package com.sydevan.me.ui;

import com.sydevan.me.data.db.entity.ImageEtag;

import io.reactivex.functions.Consumer;

public final class ExpandedImageSuccessAction implements Consumer<ImageEtag> {
    public final MenuBaseFragment fragment;
    public final String imageUrl;

    public ExpandedImageSuccessAction(MenuBaseFragment menuBaseFragment, String str) {
        this.fragment = menuBaseFragment;
        this.imageUrl = str;
    }

    @Override
    public final void accept(ImageEtag imageEtag) {
        fragment.loadImage(fragment.expandedImage, imageUrl, imageEtag);
        fragment.loadImage(fragment.ivProductImage, imageUrl, imageEtag);
    }
}
