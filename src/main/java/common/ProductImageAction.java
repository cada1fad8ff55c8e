/*
 * Shows the added product's thumbnail through the menu fragment's host using a newly built image
 * record whose etag is "0". As an Rx Action it runs without receiving a value.
 */
package common;

import android.view.View;

import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import io.reactivex.functions.Action;

/** No stored etag for the added product's image: the host shows the image under etag "0". */
public final class ProductImageAction implements Action {
    public final View addToCart;
    public final MenuFragment fragment;
    public final ProductDbDto product;

    public ProductImageAction(View addToCart, MenuFragment fragment, ProductDbDto product) {
        this.addToCart = addToCart;
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void run() {
        // The record is built here from the product's thumbnail URL, not read from storage.
        ImageEtag imageEtag = new ImageEtag();
        imageEtag.setUrl(product.getImageThumbnail());
        imageEtag.setEtag("0");
        // If the fragment has no host at this moment, nothing is shown and the call returns
        // quietly.
        if (fragment.host != null) fragment.host.showProductImage(addToCart, product.getName(), imageEtag);
    }
}
