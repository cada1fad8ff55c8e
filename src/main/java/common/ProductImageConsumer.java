/*
 * Receives an image record from an Rx stream and passes it unchanged, with the product's name and
 * the add-to-cart view, to the fragment's host for display.
 */
package common;

import android.view.View;

import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import io.reactivex.functions.Consumer;

/** A stored etag for the added product's image: the host shows the image with it. */
public final class ProductImageConsumer implements Consumer<ImageEtag> {
    public final View addToCart;
    public final MenuFragment fragment;
    public final ProductDbDto product;

    public ProductImageConsumer(View addToCart, MenuFragment fragment, ProductDbDto product) {
        this.addToCart = addToCart;
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void accept(ImageEtag imageEtag) {
        // The host is null-checked when each value arrives, so a value that comes after the host
        // is gone is dropped.
        if (fragment.host != null) fragment.host.showProductImage(addToCart, product.getName(), imageEtag);
    }
}
