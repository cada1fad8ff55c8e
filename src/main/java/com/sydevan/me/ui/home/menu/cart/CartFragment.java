/*
 * Runs the cart screen. Cart lines are drawn as inflated rows in a LinearLayout, the totals come
 * from CartViewModel's live cart-table queries, and a RecyclerView below holds the coupon row and
 * best sellers through CartActionHandler. Updates go one way: a row's button or stepper calls
 * changeQuantity, the table write changes totalQuantity, its observer calls refreshCart, and the
 * new cartItems value redraws every row. onViewCreated must create cartViewModel before
 * setUpCartActions and the row listeners use it, and showRetryPayment creates the paymentViewModel
 * that retryPayment needs.
 */
package com.sydevan.me.ui.home.menu.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.custonviews.CartStepperView;
import com.sydevan.me.ui.custonviews.a;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.sydevan.me.util.DialogUtils;
import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.DashboardData;
import app.common.core.shared.support.util.MenuCoordinator;
import app.common.core.shared.support.util.MultiActionClickListener;

/**
 * The cart: its lines with their quantities (raise, lower, remove through a confirming dialog) and
 * the totals, read from the Room cart table.
 */
public class CartFragment extends Fragment {
    /**
     * Set in onViewCreated, so it is null until the view exists; the row listeners and
     * CartDialogCallback read it.
     */
    public CartViewModel cartViewModel;
    /** Set when the cart was asked to refresh (EventObserver3, kind 1). */
    public boolean isRefreshed;
    private LinearLayout llCartItems;
    private TextView tvSubtotal;
    private TextView tvSavings;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        llCartItems = view.findViewById(R.id.ll_cart_items);
        tvSubtotal = view.findViewById(R.id.tv_cart_subtotal);
        tvSavings = view.findViewById(R.id.tv_cart_savings);
        // Deals and offers replaces this fragment in its own container, and the back-stack entry
        // brings the user back to the cart.
        view.findViewById(R.id.tv_cart_deals).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(getId(), new DealsAndOffersFragment()).addToBackStack(null).commit());
        // The host activity must implement CartController, or this cast throws ClassCastException.
        cartController = (CartController) requireActivity();
        view.findViewById(R.id.btn_checkout).setOnClickListener(new app.common.core.shared.support.util.ClickActionListener(this, 0));
        showRetryPayment(view);
        // A custom factory is needed because CartViewModel takes a MenuCoordinator. It is scoped
        // to this fragment, so the same instance survives view recreation.
        cartViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new CartViewModel(new MenuCoordinator(AppContainer.getInstance()));
            }
        }).get(CartViewModel.class);
        cartViewModel.cartItems.observe(getViewLifecycleOwner(), this::showItems);
        // A product page's result ("Add to cart") goes into the cart, once.
        app.common.core.shared.support.util.MenuViewModel menu = new ViewModelProvider(requireActivity(),
                new common.MenuViewModelFactory(new MenuCoordinator(AppContainer.getInstance()))).get(app.common.core.shared.support.util.MenuViewModel.class);
        // MenuViewModel is scoped to the activity, so a result posted from the product page
        // reaches this observer.
        menu.getCustomizedCartLiveData().observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.FragmentChangeObserver2(this, 0));
        // Every write to the cart table gives a new total quantity: the lines are read again.
        cartViewModel.totalQuantity.observe(getViewLifecycleOwner(), quantity -> cartViewModel.refreshCart());
        // Every total goes through price(), so a null total shows as 0.
        cartViewModel.totalPrice.observe(getViewLifecycleOwner(),
                price -> tvSubtotal.setText(getString(R.string.cart_subtotal, price(price))));
        cartViewModel.totalSavedPrice.observe(getViewLifecycleOwner(), saved -> {
            // The savings line is hidden when the amount is null or 0. Its text is still set, so a
            // later positive value only needs it to be shown again.
            tvSavings.setVisibility(saved != null && saved > 0 ? View.VISIBLE : View.GONE);
            tvSavings.setText(getString(R.string.cart_savings, price(saved)));
        });
        setUpCartActions(view);
    }

    /**
     * Rebuilds all rows on each emission, and null just clears them. Each row's listeners capture
     * that draw's line object, so a click acts on the line as it was when drawn.
     */
    private void showItems(List<CartTable> lines) {
        llCartItems.removeAllViews();
        if (lines == null) return;
        for (CartTable line : lines) {
            View row = getLayoutInflater().inflate(R.layout.item_cart, llCartItems, false);
            ((TextView) row.findViewById(R.id.tv_cart_item_name)).setText(line.getName());
            ((TextView) row.findViewById(R.id.tv_cart_item_quantity)).setText(String.valueOf(line.getQuantity()));
            ((TextView) row.findViewById(R.id.tv_cart_item_price)).setText(price(line.getSellingPrice() * line.getQuantity()));
            // Sets the quantity to the drawn quantity plus one, for example 2 to 3. The row shows
            // the new value only after the refresh redraws it.
            row.findViewById(R.id.tv_cart_item_plus).setOnClickListener(v -> cartViewModel.changeQuantity(line, line.getQuantity() + 1));
            // Lowering goes through the line's stepper: from one it asks whether to remove the line.
            CartStepperView stepper = row.findViewById(R.id.csv_cart_item_stepper);
            stepper.productName = line.getName();
            stepper.showRemoveIcon = true;
            new a(stepper, line.getQuantity(), false).run();
            // applied.run() follows at once, once the write is only queued on the background
            // scheduler, not after it has finished.
            stepper.quantityChangeHandler = (change, applied) -> {
                cartViewModel.changeQuantity(line, change.getQuantity());
                applied.run();
            };
            row.findViewById(R.id.tv_cart_item_minus).setOnClickListener(new MultiActionClickListener(0, stepper, requireActivity()));
            // Remove only asks first; the dialog's confirm button does the removal through
            // CartDialogCallback, which sets the quantity to 0.
            row.findViewById(R.id.tv_cart_item_remove).setOnClickListener(v -> DialogUtils.showCartDialog(requireActivity(),
                    getString(R.string.cart_remove_message, line.getName()), getString(R.string.cart_remove),
                    getString(R.string.cart_cancel), new CartDialogCallback(this, line)));
            llCartItems.addView(row);
        }
    }

    /**
     * A null amount is shown as 0f, formatted with the dashboard currency through the cart_price
     * string.
     */
    private String price(Float amount) {
        return getString(R.string.cart_price, amount == null ? 0f : amount, DashboardData.getCurrency());
    }

    // the cart's actions on its activity (3: checkout), and the retry of a card order left unpaid
    public CartController cartController;
    public app.core.common.shared.support.util.CheckoutViewModel paymentViewModel;

    /**
     * Actions the cart asks of its activity, picked by an int code.
     */
    public interface CartController {
        void performAction(int action);
    }

    /**
     * The retry link is shown only while an unpaid order URL is stored. After a retry answer it
     * hides if the order is paid, and a dialog shows the order id either way. Progress is hidden
     * on both the answer and an error.
     */
    private void showRetryPayment(View view) {
        TextView retry = view.findViewById(R.id.tv_retry_payment);
        retry.setOnClickListener(new app.common.core.shared.support.util.ClickAction(this, 0));
        retry.setVisibility(app.common.core.shared.support.util.AppContainer.get().prefManager.getUnpaidOrderUrl() == null ? View.GONE : View.VISIBLE);
        paymentViewModel = new ViewModelProvider(this, new app.core.common.shared.support.util.CheckoutViewModelFactory(
                new app.core.common.shared.support.util.CheckoutRepository(AppContainer.get()))).get(app.core.common.shared.support.util.CheckoutViewModel.class);
        paymentViewModel.orderLiveData.observe(getViewLifecycleOwner(), order -> {
            ((HomeActivity) requireActivity()).showProgress(false);
            retry.setVisibility(order.isPaid() ? View.GONE : View.VISIBLE);
            app.common.core.shared.support.util.CheckoutDialog.show(requireActivity(), getString(order.isPaid()
                    ? R.string.checkout_order_placed : R.string.checkout_order_not_paid, order.getOrderId()), null);
        });
        paymentViewModel.errorLiveData.observe(getViewLifecycleOwner(), message -> ((HomeActivity) requireActivity()).showProgress(false));
    }

    public void showProgressDialog() {
        ((HomeActivity) requireActivity()).showProgress(true);
    }

    /**
     * Needs paymentViewModel, which showRetryPayment sets in onViewCreated.
     */
    public void retryPayment() {
        paymentViewModel.retryPayment();
    }

    // the coupon row (the deal picked in Deals and offers, applied through ActionClickListener)
    // and the best sellers to add (ListClickListener), in CartActionHandler
    public com.torlevex.api.model.promotions.Deal appliedDeal;

    /**
     * The coupon row reads the appliedDeal field, so the field is set before notifyItemChanged(0),
     * which rebinds only that row. The observers are attached before loadCartActions, so its
     * results are not missed.
     */
    private void setUpCartActions(View view) {
        CartActionHandler actions = new CartActionHandler(this);
        androidx.recyclerview.widget.RecyclerView list = view.findViewById(R.id.rv_cart_actions);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        list.setAdapter(actions);
        cartViewModel.appliedDeal.observe(getViewLifecycleOwner(), deal -> {
            appliedDeal = deal;
            actions.notifyItemChanged(0);
        });
        cartViewModel.bestSellers.observe(getViewLifecycleOwner(), actions::submit);
        // Only content not yet handled shows a toast, so an event delivered again to a recreated
        // view stays silent.
        cartViewModel.couponApplied.observe(getViewLifecycleOwner(), event -> {
            com.torlevex.api.model.promotions.Deal deal = event.getContentIfNotHandled();
            if (deal != null) showMessage(getString(R.string.cart_coupon_applied, deal.getCouponCode()));
        });
        cartViewModel.loadCartActions();
    }

    public void showMessage(String message) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void openProduct(com.torlevex.api.model.homeresponse.Product product) {
        // Starts HomeActivity directly, with a view intent whose query carries the product
        // action's category id and id.
        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("brandapp://product?submenuId="
                + product.getAction().getCategoryId() + "&productId=" + product.getAction().getId()), requireContext(), HomeActivity.class));
    }
}
