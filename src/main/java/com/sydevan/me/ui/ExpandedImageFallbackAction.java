/*
 * Completion callback for the etag lookup when the Maybe completes empty, meaning no etag is
 * stored for the URL. It loads both image views with etag "0", the same key the error path uses.
 */
package com.sydevan.me.ui;

import com.sydevan.me.data.db.entity.ImageEtag;

import io.reactivex.functions.Action;

public final class ExpandedImageFallbackAction implements Action {
    public final MenuBaseFragment fragment;
    public final String imageUrl;

    public ExpandedImageFallbackAction(MenuBaseFragment menuBaseFragment, String str) {
        this.fragment = menuBaseFragment;
        this.imageUrl = str;
    }

    @Override
    public final void run() {
        ImageEtag imageEtag = new ImageEtag();
        imageEtag.setEtag("0");
        fragment.loadImage(fragment.expandedImage, imageUrl, imageEtag);
        fragment.loadImage(fragment.ivProductImage, imageUrl, imageEtag);
    }
}
