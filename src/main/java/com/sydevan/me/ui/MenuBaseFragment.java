/*
 * Base screen for an item-detail page. It inflates a shared layout, places a subclass-chosen
 * layout in its customize container, binds the views with ButterKnife, and fills in the title,
 * price and product image. Order matters: onAttach requires a Host context, onCreate caches the
 * activity that onCreateView inflates with, and onDestroyView unbinds the views and disposes the
 * pending image lookup. loadProductImage reads a stored etag for the URL off the main thread, then
 * one of three callbacks passes the URL and etag to loadImage.
 */
package com.sydevan.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydevan.me.App;
import com.sydevan.me.data.db.entity.ImageEtag;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kfc.bahrain.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

import app.lib.core.common.support.util.BaseActivity;
import app.lib.core.common.support.util.BaseFragment;
import app.lib.core.common.support.util.BaseHost;
import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.ColorCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import app.common.core.shared.support.util.LocaleProvider;
import app.common.core.shared.support.util.MenuCoordinator;
import app.common.core.shared.support.util.MenuViewModel;
import app.common.core.shared.support.util.StringUtils;
import common.CurrencyUtils;
import common.LocaleTextHelper;
import common.MenuViewModelFactory;
import io.reactivex.schedulers.Schedulers;

public abstract class MenuBaseFragment extends BaseFragment {

    /**
     * Set in onAttach, and non-null once attached, because a non-Host context throws there.
     */
    public Host host;
    @BindView(R.id.expandedImage)
    AppCompatImageView expandedImage;
    @BindView(R.id.tv_add_to_cart)
    public AppCompatTextView tvAddToCart;
    @BindView(R.id.tv_back)
    AppCompatImageView tvBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_reset)
    AppCompatTextView tvReset;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    /**
     * Cached in onCreate. onCreateView gets its inflater service from it, so it must be set before
     * the view is created.
     */
    public BaseActivity hostActivity;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_location_container)
    LinearLayout scvCustomizeContainer;
    @BindView(R.id.iv_product_image)
    AppCompatImageView ivProductImage;
    @BindView(R.id.tv_items)
    protected AppCompatTextView tvItems;
    @BindView(R.id.tv_items_label)
    protected AppCompatTextView tvItemLabel;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_extra_price)
    AppCompatTextView tvExtraPrice;
    @BindView(R.id.cart)
    ConstraintLayout clCart;

    @BindView(R.id.fl_timer)
    protected FrameLayout flTimer;
    @BindView(R.id.tv_timer)
    protected Chronometer tvTimer;
    @BindView(R.id.tv_timer_txt)
    protected AppCompatTextView tvTimerText;

    /** Layout placed in the customize container, or -1 for none. */
    public abstract int getCustomLayoutId();

    public interface Host extends BaseHost {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.base_item_detail, container, false);

        // Looked up by hand because the custom content must be added before ButterKnife.bind runs;
        // bind later reassigns this same view.
        scvCustomizeContainer = v.findViewById(R.id.ll_location_container);

        // A value of -1 means the subclass has no custom content, so the container stays as the
        // base layout defines it.
        if (getCustomLayoutId() != -1) {
            // Clears any existing children so that only the custom layout shows.
            if (scvCustomizeContainer.getChildCount() >= 1) {
                scvCustomizeContainer.removeAllViews();
            }
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            LayoutInflater inflater1 = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater1 != null) {
                // Inflated with no parent, so the root's own layout attributes are dropped and
                // param makes it fill the container.
                View content = inflater1.inflate(getCustomLayoutId(), null);
                scvCustomizeContainer.addView(content, param);
            }
        }

        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, v);

        tvItems.setVisibility(View.GONE);
        tvItemLabel.setVisibility(View.GONE);
        LocaleTextHelper.setLocalizedText(LocaleProvider.Companion, App.appContext, R.string.add_to_cart, tvAddToCart);
        tvAddToCart.setAllCaps(true);

        MenuViewModelFactory factory = new MenuViewModelFactory(new MenuCoordinator(AppContainer.getInstance()));

        MenuViewModel menuViewModel = new ViewModelProvider(getActivity(), factory).get(MenuViewModel.class);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so the pending lookup is disposed to stop its
        // callbacks from loading into null views.
        unbinder.unbind();
        if (imageObserver != null && !imageObserver.isDisposed()) {
            imageObserver.dispose();
        }
    }

    public Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvBack.setOnClickListener(view1 -> requireActivity().onBackPressed());
    }

    public final void setTitle(String title) {
        tvTitle.setText(title);
    }

    public final void setPrice(float price) {
        // Formats the amount with StringUtils.formatAmount and fills it, together with the
        // currency, into the localized price template.
        tvPrice.setText(String.format(LocaleProvider.getInstance(App.appContext).getString(R.string.txt_product_price),
                StringUtils.formatAmount(price), CurrencyUtils.getCurrency()));
    }

    public MaybeCallbackObserver imageObserver;

    public final void loadProductImage(String imageurl) {

        // Each outcome of the Maybe has its own action: a stored etag goes to the success action,
        // an empty result to the fallback, and an error to the error action. All three end in
        // loadImage on both views.
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(
                new ExpandedImageSuccessAction(this, imageurl),
                new ExpandedImageErrorAction(this, imageurl),
                new ExpandedImageFallbackAction(this, imageurl));
        // The DAO query runs on the IO scheduler, and results arrive on the main thread, where
        // Glide and the views are used.
        AppContainer.getInstance().getDatabase().imageEtagDao().getImageEtag(imageurl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Only the most recent subscription is kept for onDestroyView to dispose.
        imageObserver = observer;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Host) {
            host = (Host) context;
        } else {
            throw new IllegalStateException(
                    "Host must imp");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host activity is a BaseActivity; any other activity throws
        // ClassCastException here.
        hostActivity = (BaseActivity) getActivity();
    }

    public final void loadImage(ImageView imageView, String url, ImageEtag imageEtag) {
        // The etag is Glide's cache signature, so the same URL with etag "a1" and then "b2" gives
        // two cache entries, and the second one forces a reload. A null etag maps to "0". The
        // placeholder drawable doubles as the error image.
        Glide.with(requireContext())
                .load(url)
                .placeholder(ColorCompat.getDrawable(LocaleProvider.getInstance(App.appContext).context, R.drawable.placeholder_bg))
                .error(ColorCompat.getDrawable(LocaleProvider.getInstance(App.appContext).context, R.drawable.placeholder_bg))
                .signature(new ObjectKey(imageEtag.getEtag() != null ? imageEtag.getEtag() : "0"))
                .into(imageView);
    }
}
