/*
 * Error callback for the product-image etag lookup. On any failure it still loads the URL into
 * both image views, using a fixed etag.
 */
package com.sydevan.me.ui;

import com.sydevan.me.data.db.entity.ImageEtag;

import io.reactivex.functions.Consumer;

public final class ExpandedImageErrorAction implements Consumer<Throwable> {
    public final MenuBaseFragment fragment;
    public final String imageUrl;

    public ExpandedImageErrorAction(MenuBaseFragment menuBaseFragment, String str) {
        this.fragment = menuBaseFragment;
        this.imageUrl = str;
    }

    @Override
    public final void accept(Throwable th) {
        ImageEtag imageEtag = new ImageEtag();
        // This is the same key loadImage uses for a null etag, so failed lookups and missing etags
        // share one cache signature.
        imageEtag.setEtag("0");
        fragment.loadImage(fragment.expandedImage, imageUrl, imageEtag);
        fragment.loadImage(fragment.ivProductImage, imageUrl, imageEtag);
    }
}
