/*
 * Runs the delivery-address screen: the user picks a point on a map, by panning, by a place search
 * or from the device location, the point is checked against the delivery area, and the confirmed
 * point with building details is registered as a new address or sent as an edit of an existing
 * one. onAttach stores the activity as LocationHost, onCreate reads the arguments, and
 * onViewCreated builds the EventViewModelHolder and subscribes its LiveData. onMapReady then
 * centres the map on the saved address, the device location or a stored default. The fields
 * selectedLatLng, selectedPlace, isPlaceSelected, isLocationValid and the text of tvLocation are
 * the shared state that updateSelectedLocation, validateLocation, the confirm button and
 * saveAddress read in turn. Picking any order type other than delivery hands control back to the
 * host, which opens another flow and removes this fragment.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydevan.gms.location.LocationUtils;
import com.sydevan.gms.map.AmericanaMap;
import com.sydevan.gms.map.LatLng;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.LocationBaseFragment;
import com.sydevan.me.util.AppConstants;
import com.sydevan.me.util.DialogUtils;
import com.sydevan.me.util.DialogUtils.DialogButtonListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.kfc.bahrain.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.address.requestmodel.EditAddressRequest;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.location.LocationValidator;
import com.torlevex.api.repo.AddressADPRepo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import app.common.core.shared.support.util.ActivityHolder;
import app.shared.core.common.support.util.AddressTagsAction;
import app.shared.core.common.support.util.AddressTagsObserver;
import app.common.core.shared.support.util.AnalyticsEvents;
import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.BaseViewModel;
import app.shared.core.common.support.util.CartStateObserver;
import app.shared.core.common.support.util.CheckoutOrderTypeObserver;
import app.shared.core.common.support.util.CollectionUtils;
import app.common.core.shared.support.util.ColorCompat;
import app.shared.core.common.support.util.ConfigErrorObserver;
import app.shared.core.common.support.util.CountryChangeListener;
import app.common.core.shared.support.util.DateFormatter;
import app.shared.core.common.support.util.DelayedStartRunnable;
import app.common.core.shared.support.util.DependencyHolder;
import app.shared.core.common.support.util.DirectionUtils;
import app.shared.core.common.support.util.DropCartDialogListener;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import app.common.core.shared.support.util.ErrorConsumer;
import app.common.core.shared.support.util.EventBundleBuilder;
import app.common.core.shared.support.util.EventBundleFactory;
import app.common.core.shared.support.util.EventLiveData;
import app.common.core.shared.support.util.EventViewModelHolder;
import app.shared.core.common.support.util.FragmentHost;
import app.common.core.shared.support.util.FragmentStateObserver;
import app.shared.core.common.support.util.HomeAddressDialogListener;
import app.common.core.shared.support.util.HomeWidgetsManager;
import com.bumptech.glide.RequestManager;
import app.shared.core.common.support.util.LiveDataCallback;
import app.common.core.shared.support.util.LocaleProvider;
import app.shared.core.common.support.util.LocationRepository;
import app.shared.core.common.support.util.LocationViewModelFactory;
import app.shared.core.common.support.util.MapMoveListener;
import app.shared.core.common.support.util.ModeAwareActivity;
import app.common.core.shared.support.util.ObserverDispatcher;
import app.common.core.shared.support.util.OnboardingController;
import app.shared.core.common.support.util.OrderTypeHelper;
import app.shared.core.common.support.util.PlaceAutocompleteAdapter;
import app.shared.core.common.support.util.PlacePresenter;
import app.shared.core.common.support.util.PlaceSelectedListener;
import app.shared.core.common.support.util.PredictionClickListener;
import app.shared.core.common.support.util.PredictionsListener;
import app.shared.core.common.support.util.RegisterAddressCallback;
import app.shared.core.common.support.util.RegisterResultObserver;
import app.shared.core.common.support.util.RepositoryAction;
import app.common.core.shared.support.util.RepositoryViewModelFactory;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.shared.core.common.support.util.SaveEventObserver;
import app.shared.core.common.support.util.SearchTouchListener;
import app.shared.core.common.support.util.ShowKeyboardRunnable;
import app.shared.core.common.support.util.StoreMenuObserver;
import app.common.core.shared.support.util.StringUtils;
import app.shared.core.common.support.util.TagLabelsObserver;
import app.shared.core.common.support.util.TextFieldHelper;
import app.shared.core.common.support.util.UpdateAddressCallback;
import app.shared.core.common.support.util.UpdateAddressObserver;
import app.shared.core.common.support.util.UpdateResultObserver;

/**
 * The fragment is its own listener for search predictions, place picks, permission results, dialog
 * buttons, tag check changes and map events, so all of those callbacks land on the methods below.
 */
public class LocationFragment extends LocationBaseFragment
        implements PredictionsListener, PlaceSelectedListener, PlacePresenter.Listener, DirectionUtils.PermissionListener,
        DialogButtonListener, CompoundButton.OnCheckedChangeListener, AmericanaMap.MapEventsListener {
    /**
     * Holds the sheet opened by the confirm button. Each confirm dismisses an attached sheet
     * before creating a new one, so at most one is shown at a time.
     */
    public LocationAddressBottomSheet addressBottomSheet;
    /**
     * Set together with isPlaceSelected by onPlacesSelected. updateSelectedLocation uses the pair
     * to decide between showing the picked place's own text and looking the point up.
     */
    public Place selectedPlace;
    /**
     * True only after setDefaultLocation. It is cleared whenever the map moves to a real fix, a
     * saved address or a picked place.
     */
    public boolean isDefaultLocation;
    public boolean isPlaceTextSet;
    /**
     * Its store id is read by observeStoreMenu and by the register path of saveAddress without a
     * null check, so it must be set before either of them runs.
     */
    public LocationValidator locationValidator;
    @BindView(R.id.address_login_container)
    LinearLayout addressLoginContainer;
    @BindView(R.id.btn_change_country)
    AppCompatButton btnChangeCountry;
    @BindView(R.id.btn_confirm_location)
    AppCompatButton btnConfirmLocation;
    @BindView(R.id.cl_address_container)
    ConstraintLayout clAddressContainer;
    @BindView(R.id.cl_address_container_view)
    ConstraintLayout clAddressContainerView;
    @BindView(com.pelrolia.sdk.R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.cons_choose_location)
    ConstraintLayout consChooseLocation;
    @BindView(R.id.cons_confirm_location)
    ConstraintLayout consConfirmLocation;
    @BindView(R.id.et_search_address)
    AppCompatAutoCompleteTextView etSearchAddress;
    @BindView(R.id.fl_map_container)
    FrameLayout flMapContainer;
    /**
     * Stays null until onMapReady, which is why moveMapTo and onLocationChanged check it before
     * use.
     */
    public AmericanaMap map;
    public PlacePresenter presenter;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_flag)
    AppCompatImageView ivCountryFlag;
    @BindView(R.id.iv_cross)
    AppCompatImageView ivCross;
    @BindView(R.id.iv_fetch_location)
    AppCompatImageView ivFetchLocation;
    /**
     * Created in onViewCreated and attached to the map in onMapReady.
     */
    public LocationMapCallback mapCallback;
    /**
     * Assigned in onAttach from the hosting activity.
     */
    public LocationHost host;
    /**
     * Built in onViewCreated. The static helpers and every observer that reaches through it need
     * the view to have been created first.
     */
    public EventViewModelHolder viewModel;
    @BindView(R.id.ll_description)
    LinearLayout llDescription;
    @BindView(R.id.ll_no_result_popup)
    LinearLayout llNoResultPopup;
    @BindView(R.id.ll_out_side_of_polygon)
    LinearLayout llOutSideOfPolygon;
    public boolean isSearchActive;
    /**
     * The cross button cancels it. A cancelled java.util.Timer cannot schedule again, so any later
     * search needs a new Timer instance.
     */
    public Timer searchTimer;
    /**
     * Passed to isAddressValid when saving, and handed to the address sheet as "isLocValid".
     */
    public boolean isLocationValid;
    @BindView(R.id.place_search_cont)
    RelativeLayout placeSearchCont;
    /**
     * updateSelectedLocation, validateLocation and saveAddress read its coordinates without a null
     * check. Only the confirm button tests it for null.
     */
    public LatLng selectedLatLng;
    public Address selectedAddress;
    /**
     * Chooses between the update and register branches of saveAddress, and decides whether
     * onViewCreated loads the address tags.
     */
    public boolean isEditable;
    /**
     * Forwarded with isForCart to the host's open methods when the order type changes.
     * saveAddressWithConfirmation clears both flags on its non-home, empty-cart path.
     */
    public boolean isForCheckout;
    @BindView(R.id.tv_change_location)
    AppCompatButton tvChangeLocation;
    @BindView(R.id.tv_delivery_promise)
    AppCompatTextView tvDeliveryPromise;
    @BindView(R.id.tv_description)
    AppCompatTextView tvDescription;
    @BindView(R.id.tv_drop_cart_msg)
    AppCompatTextView tvDropCartMsg;
    @BindView(R.id.tv_error_location)
    AppCompatTextView tvErrorLocation;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.tv_login)
    AppCompatButton tvLogin;
    @BindView(R.id.tv_marker_title)
    AppCompatTextView tvMarkerTitle;
    @BindView(R.id.tv_no_result_popup_msg)
    AppCompatTextView tvPopUpMsg;
    @BindView(R.id.tv_popup_no)
    AppCompatButton tvPopUpNo;
    @BindView(R.id.tv_no_result_popup_title)
    AppCompatTextView tvPopUpTittle;
    @BindView(R.id.tv_popup_yes)
    AppCompatButton tvPopUpYes;
    public boolean isForCart;
    @BindView(R.id.v_separator)
    View vSeparator;
    @BindView(R.id.v_triange)
    View vTriange;
    public TranslateAnimation translateAnimation;
    /**
     * Only its size is read here, to tell the country picker whether the cart has items.
     */
    public List<CartTable> cartItems;
    public boolean firstLoad = true;
    /**
     * Stays 4 at rest. The locate-me button sets 2, onLocationChanged sets 1 when the last fix is
     * too old, and onNegativeBtnClick moves 2 back to 4 after logging the event.
     */
    public int locateMode = 4;
    /**
     * Once true, onLocationChanged moves to every new fix whatever its age. Nothing in this class
     * sets it back to false.
     */
    public boolean isLocateMeClicked = false;
    public boolean isPlaceSelected = false;
    /**
     * Stays -1 until the non-home, empty-cart save path sets it to 1.
     */
    public int addressAction = -1;

    /**
     * Requests the DELIVERY menu of the validator's store and observes it for the view's
     * lifecycle. The StoreMenuObserver carries the address fields and the price config so it can
     * continue the save once the menu arrives.
     */
    public static void observeStoreMenu(LocationFragment fragment, MenuConfigModel menuConfigModel, String aptName,
            String buildingName, String floor, String accessModeCode, String villaName, String cpndName,
            AppConstants.BuildingVillaAddressOption buildingVillaAddressOption) {
        // The price config is read synchronously, before the request starts, so the observer gets
        // the value current at this moment.
        PriceConfigModel priceConfigModel = fragment.viewModel.baseRepository.getPriceConfig();
        fragment.viewModel.getStoreMenu(fragment.locationValidator.getStore().getStoreId(), "DELIVERY")
                .observe(fragment.getViewLifecycleOwner(),
                        new StoreMenuObserver(fragment, priceConfigModel, aptName, buildingName, floor, accessModeCode,
                                menuConfigModel, villaName, cpndName, buildingVillaAddressOption));
    }

    /**
     * Picks one of four paths from isHomeData and the stored cart flag. Home data with a cart
     * shows a confirmation dialog that hands the fields to HomeAddressDialogListener. Home data
     * with an empty cart saves at once. Other data with a cart shows the drop-cart dialog. Other
     * data with an empty cart resets the flags and saves.
     */
    public static void saveAddressWithConfirmation(LocationFragment fragment, String aptName, String buildingName,
            String floor, String accessModeCode, boolean isHomeData, MenuConfigModel menuConfigModel, String villaName,
            String cpndName, AppConstants.BuildingVillaAddressOption buildingVillaAddressOption) {
        // Cart presence comes from preferences, not from the cartItems field, so the two can
        // disagree.
        boolean hasCartItems = PrefManager.getInstance().hasCartItems();
        if (isHomeData) {
            if (hasCartItems) {
                DialogUtils.showConfirmationDialog(fragment.getActivity(),
                        fragment.viewModel.locationRepository.getConfirmTitle(),
                        fragment.viewModel.locationRepository.getConfirmMessage(),
                        fragment.viewModel.locationRepository.getConfirmPositiveText(),
                        fragment.viewModel.locationRepository.getConfirmNegativeText(), true,
                        new HomeAddressDialogListener(fragment, menuConfigModel, aptName, buildingName, floor,
                                accessModeCode, villaName, cpndName, buildingVillaAddressOption));
            } else {
                // The progress dialog is shown before saveAddress starts. Its result arrives later
                // through the registered LiveData sources.
                fragment.showProgressDialog();
                fragment.saveAddress(aptName, buildingName, floor, accessModeCode, villaName, cpndName,
                        buildingVillaAddressOption);
            }
        } else if (hasCartItems) {
            FragmentActivity activity = fragment.getActivity();
            DropCartDialogListener listener = new DropCartDialogListener(fragment, menuConfigModel, aptName,
                    buildingName, floor, accessModeCode, villaName, cpndName, buildingVillaAddressOption);
            String title = fragment.viewModel.getDropCartTitle();
            String message = fragment.viewModel.getDropCartMessage();
            String positiveText = BaseViewModel.getDropCartPositiveText();
            DialogUtils.showDropCartDialog(activity, listener, title, message, positiveText,
                    BaseViewModel.getDropCartNegativeText());
        } else {
            // These flags are set before saveAddress is called, so they are already in place when
            // the asynchronous result comes back.
            fragment.addressAction = 1;
            fragment.isForCheckout = false;
            fragment.isForCart = false;
            fragment.showProgressDialog();
            fragment.saveAddress(aptName, buildingName, floor, accessModeCode, villaName, cpndName,
                    buildingVillaAddressOption);
        }
    }

    /**
     * Stores only the two flags. The "selected_address" and "is_editable" keys read in onCreate
     * are left absent, so a fragment made here starts as a new, non-editable address.
     */
    public static LocationFragment newInstance(boolean isForCheckout, boolean isForCart) {
        Bundle args = new Bundle();
        args.putBoolean("isForCheckout", isForCheckout);
        args.putBoolean("isForCart", isForCart);
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tints each non-null start, top, end and bottom drawable with a SRC_IN filter, which keeps
     * each icon's shape and alpha but replaces its colour with the resolved resource colour.
     */
    public static void tintCompoundDrawables(AppCompatTextView textView, int colorResId) {
        for (Drawable ico : textView.getCompoundDrawablesRelative()) {
            if (ico != null) {
                ico.setColorFilter(new PorterDuffColorFilter(
                        ColorCompat.getColor(textView.getContext(), colorResId),
                        PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Used for the marker title and its triangle, which are always shown or hidden together.
     */
    public static void setVisibilityPair(View v1, View v2, int visibility) {
        v1.setVisibility(visibility);
        v2.setVisibility(visibility);
    }

    @Override
    public final String getOrderType() {
        return "DELIVERY";
    }

    /**
     * Shows at most four suggestions: a list of 6 is cut with subList(0, 4), while a list of 3 is
     * passed whole. The dropdown is only attached while the fragment is added and visible.
     */
    @Override
    public final void onPredictions(List<AutocompletePrediction> predictions) {
        if (predictions != null && !predictions.isEmpty() && isAdded() && isVisible() && predictions.size() > 0) {
            PlaceAutocompleteAdapter adapter = new PlaceAutocompleteAdapter(getActivity(),
                    predictions.size() > 4 ? predictions.subList(0, 4) : predictions,
                    new PredictionClickListener(this));
            etSearchAddress.setAdapter(adapter);
            etSearchAddress.showDropDown();
        }
        // The description row is shown on every call. The no-result popup shows only for a null or
        // empty list, so null makes it VISIBLE and two predictions make it GONE.
        llDescription.setVisibility(View.VISIBLE);
        llNoResultPopup.setVisibility(predictions != null && predictions.size() != 0 ? View.GONE : View.VISIBLE);
        // An empty result is logged as a search outside the current country, with the default
        // country and the typed text.
        if (predictions == null || predictions.size() == 0) {
            EventViewModelHolder holder = viewModel;
            String searchedContent = etSearchAddress.getText().toString();
            LocationRepository repository = holder.locationRepository;
            String defaultCountry = repository.getDefaultCountry();
            Bundle bundle = EventBundleFactory.create("EventCategory", "SearchLocationOutsideCountry", "EventAction",
                    "SearchContent");
            bundle.putString("DefaultCountry", defaultCountry);
            bundle.putString("SearchedContent", searchedContent);
            AnalyticsEvents.logEvent(bundle, "ChangeCountry", "Location");
            String country = repository.getDefaultCountry();
            HashMap eventMap = CollectionUtils.hashMapOf("event_category", "search_location_out_side_country",
                    "event_action", "search_content");
            if (country != null) {
                eventMap.put("default_country", country);
            }
            eventMap.put("servicable", "servicable");
            if (searchedContent != null) {
                eventMap.put("selected_country", searchedContent);
            }
            eventMap.put("order_type", OrderTypeHelper.getOrderTypeName(null));
            eventMap.put("screen_name", "search_content");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public final String getMapTag() {
        return "MapView";
    }

    /**
     * Maps the new type to a host flow. STORE gives 0 and opens store pickup, DRIVETHRU keeps the
     * starting 1 and opens drive-thru, CARHOP gives 2, DINEIN gives 3, and any other value gives
     * -1, which opens nothing. A null orderType throws at the equals call.
     */
    @Override
    public final void onOrderTypeChanged(String orderType) {
        int index = 1;
        hideKeyboard();
        // The change flag is set before the DELIVERY check, so choosing delivery again still marks
        // the order type as changed.
        viewModel.locationRepository.dataContainer.configRepository.orderTypeChanged = true;
        if (orderType.equals("DELIVERY")) {
            return;
        }
        // DRIVETHRU needs no assignment because index already starts at 1.
        switch (orderType) {
            case "STORE":
                index = 0;
                break;
            case "DRIVETHRU":
                break;
            case "CARHOP":
                index = 2;
                break;
            case "DINEIN":
                index = 3;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                host.openStorePickup(isForCheckout, isForCart, false);
                break;
            case 1:
                host.openDriveThru(isForCheckout, isForCart, false);
                break;
            case 2:
                host.openCarhop(isForCheckout, isForCart, false);
                break;
            case 3:
                host.openDineIn(isForCheckout, isForCart, false);
                break;
            default:
                break;
        }
        // Runs for every non-delivery type, including unknown ones that opened no flow.
        host.removeFragment("LocationFragment");
        host.removeFragment("SavedAddressFragment");
    }

    @Override
    public final void onCancelled() {}

    /**
     * The search text is cleared first, so a map move always leaves the field empty. The camera
     * jumps to zoom 19. With no map yet, only the text is cleared.
     */
    public final void moveMapTo(LatLng latLng) {
        etSearchAddress.setText("");
        AmericanaMap map = this.map;
        if (map != null) {
            map.moveCamera(latLng, 19);
        }
    }

    /**
     * Has two paths. If a place was just picked, its text is shown and validated; an empty address
     * shows the not-delivering state instead. Otherwise the coordinates are looked up and
     * LocationDetailsObserver handles the answer with the given validation.
     */
    public final void updateSelectedLocation(CountrySpecificValidation validation) {
        if (isPlaceSelected && selectedPlace != null) {
            tvLocation.setText(null);
            if (!StringUtils.isEmpty(selectedPlace.getAddress())) {
                etSearchAddress.setCursorVisible(false);
                setAddressVisibility(View.GONE, View.VISIBLE);
                setVisibilityPair(tvMarkerTitle, vTriange, View.GONE);
                String placeName;
                // A blank name drops the prefix. For example, name "Mall " and address " Road 1"
                // give "Mall, Road 1", while an empty name gives just "Road 1".
                if (!StringUtils.isEmpty(selectedPlace.getName())) {
                    placeName = selectedPlace.getName().trim();
                } else {
                    placeName = "";
                }
                String address = !placeName.isEmpty()
                        ? placeName.concat(", ").concat(selectedPlace.getAddress().trim())
                        : selectedPlace.getAddress().trim();
                tvLocation.setText(address);
                viewModel.locationResult.setValue(null);
                validateLocation();
            } else {
                showNotDelivering(viewModel.getNotDeliverMessage());
            }
            // Reset so that the next call, for example after the camera moves, takes the lookup
            // branch.
            isPlaceSelected = false;
        } else {
            // selectedLatLng must be non-null here, because its fields are read directly.
            selectedPlace = null;
            isPlaceSelected = false;
            EventViewModelHolder holder = viewModel;
            LatLng latLng = this.selectedLatLng;
            holder.fetchLocationDetails(latLng.latitude, latLng.longitude)
                    .observe(getViewLifecycleOwner(), new LocationDetailsObserver(this, validation));
            tvLocation.setText(null);
        }
    }

    /**
     * Resets the marker, flag and outside-country text between host callbacks, then subscribes to
     * cart and order-type data. Checkout uses CheckoutOrderTypeObserver with kind 2; every other
     * case uses ObserverDispatcher with kind 1. Each call adds new observers on the same view
     * lifecycle, so calling it twice makes both sets react.
     */
    public final void setupObservers() {
        setVisibilityPair(tvMarkerTitle, vTriange, View.GONE);
        host.onMapCleared();
        updateCountryFlag(false);
        updateOutsideCountryMessage();
        host.onLocationReset();
        viewModel.locationRepository.getCartUpdates().observe(getViewLifecycleOwner(), new CartStateObserver(this, 3));
        if (isForCheckout) {
            viewModel.refreshOrderType();
            viewModel.getOrderTypeData().observe(getViewLifecycleOwner(), new CheckoutOrderTypeObserver(this, 2));
        } else {
            EventViewModelHolder holder = viewModel;
            List<CartTable> cartItems = this.cartItems;
            if (cartItems != null) {
                cartItems.size();
            }
            holder.refreshOrderType();
            viewModel.getOrderTypeData().observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 1));
        }
        host.onLocationDone();
        host.onLocationCleared();
    }

    public final void hideAddressLogin() {
        addressLoginContainer.setVisibility(View.GONE);
    }

    /**
     * Focus and cursor are set immediately, while the keyboard opens 200 ms later. The Handler
     * binds to the calling thread's Looper, so this must run on a thread that has one, such as the
     * main thread.
     */
    public final void onChangeLocationClick() {
        etSearchAddress.requestFocus();
        etSearchAddress.setCursorVisible(true);
        AnalyticsEvents.logEvent(new Bundle(), "ChangeButtonOnStoreLocator", "Location");
        new Handler().postDelayed(new ShowKeyboardRunnable(this, 2), 200L);
    }

    /**
     * Missing or empty preference strings fall back to the literal coordinates. For example, a
     * stored "25.5" becomes 25.5. A stored non-numeric string makes Double.parseDouble throw
     * NumberFormatException.
     */
    public final void setDefaultLocation() {
        String defaultLatStr = PrefManager.getInstance().preferences.getString("DEFAULT_LAT", "");
        double defaultLat = defaultLatStr != null && defaultLatStr.length() > 0
                ? Double.parseDouble(defaultLatStr) : 26.26167;
        String defaultLngStr = PrefManager.getInstance().preferences.getString("DEFAULT_LNG", "");
        double defaultLng = defaultLngStr != null && defaultLngStr.length() > 0
                ? Double.parseDouble(defaultLngStr) : 50.61197;
        LatLng defaultLatLng = new LatLng(defaultLat, defaultLng);
        // The flag is raised before moveMapTo, so anything the move triggers already sees the
        // default state.
        isDefaultLocation = true;
        moveMapTo(defaultLatLng);
    }

    /**
     * Without locate-me, a fix older than the stored timeout is replaced by the default location
     * and locateMode becomes 1. After locate-me, every fix is used. Location updates are then
     * stopped, so each request delivers one fix.
     */
    @Override
    public final void onLocationChanged(Location location) {
        if (getActivity() == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (!isLocateMeClicked) {
            long lastTime = PrefManager.getLastLocationTime();
            // Outside the allowed interval the default location is shown instead
            if (!TextFieldHelper.isWithinInterval(PrefManager.getLocationTimeout(), lastTime)) {
                locateMode = 1;
                setDefaultLocation();
            } else {
                isDefaultLocation = false;
                moveMapTo(latLng);
            }
        } else {
            isDefaultLocation = false;
            moveMapTo(latLng);
        }
        if (getActivity() != null) {
            LocationUtils.Companion.getInstance(getActivity()).stopLocationUpdates();
        }
        // setMyLocationEnabled needs the location permission, which is checked first. The blue dot
        // is shown but the map's own locate button is turned off, since iv_fetch_location plays
        // that role.
        if (map != null && getActivity() != null && DirectionUtils.hasLocationPermission(getActivity())) {
            GoogleMap googleMap = map.googleMap;
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }
            GoogleMap settingsMap = map.googleMap;
            UiSettings uiSettings;
            if (settingsMap != null) {
                uiSettings = settingsMap.getUiSettings();
            } else {
                uiSettings = null;
            }
            if (uiSettings != null) {
                uiSettings.setMyLocationButtonEnabled(false);
            }
        }
    }

    /**
     * Clears the address and swaps to the outside-area panel. A null or empty message falls back
     * to the default "we don't deliver here" string. Any exception raised while updating these
     * views is dropped, which can leave the screen partly updated.
     */
    public final void showNotDelivering(String msg) {
        try {
            tvLocation.setText("");
            setAddressVisibility(View.VISIBLE, View.GONE);
            if (msg != null && msg.length() > 0) {
                tvMarkerTitle.setText(msg);
            } else {
                tvMarkerTitle.setText(getString(R.string.sorry_we_dont_deliver_here));
            }
            setVisibilityPair(tvMarkerTitle, vTriange, View.VISIBLE);
            tvDescription.setText(R.string.sorry_we_dont_deliver_in_this_country);
        } catch (Exception ignore) {
        }
    }

    /**
     * The preference value is ignored. Setting locationPermitted to true triggers the
     * EventObserver3 registered in onViewCreated.
     */
    @Override
    public final void onLocationConnected(int pref) {
        viewModel.locationPermitted.setValue(true);
    }

    /**
     * Does nothing while no config is loaded. The cart-has-items flag is true only for a non-null,
     * non-empty cartItems, and the from tag is passed on to CountryChangeListener.
     */
    public final void showChangeCountryDialog(String from) {
        if (AppContainer.getInstance().configRepository.getConfig() != null) {
            llNoResultPopup.setVisibility(View.GONE);
            FragmentActivity activity = getActivity();
            String title = getString(R.string.change_country);
            String message = getString(R.string.pickup_des_country_change);
            String done = getString(R.string.done);
            List countries = CollectionUtils.getCountries(AppContainer.getInstance().configRepository);
            List<CartTable> cartItems = this.cartItems;
            DialogUtils.showCountryPickerDialog(activity, title, message, done, countries,
                    cartItems != null && cartItems.size() > 0, false, false, true,
                    new CountryChangeListener(this, from));
        }
    }

    /**
     * Both branches validate the current text of tvLocation with isLocationValid and the entered
     * fields, and post a FALSE event to saveAddressEvent when validation fails. A valid new
     * address is registered with the store id of locationValidator. A valid edit sends the id of
     * selectedAddress. Each answer flows through a fresh EventLiveData that is added as a source
     * of the matching result LiveData.
     */
    public final void saveAddress(String aptName, String buildingName, String floor, String accessModeCode,
            String villaName, String cpndName, AppConstants.BuildingVillaAddressOption buildingVillaAddressOption) {
        if (!isEditable) {
            EventViewModelHolder holder = viewModel;
            boolean isLocationValid = this.isLocationValid;
            LatLng latLng = this.selectedLatLng;
            double latitude = latLng.latitude;
            double longitude = latLng.longitude;
            String address = tvLocation.getText().toString();
            if (holder.isAddressValid(isLocationValid, address, aptName, buildingName, floor, villaName, cpndName,
                    buildingVillaAddressOption)) {
                LocationRepository repository = holder.locationRepository;
                // A new EventLiveData is made for each call, so every save adds its own source to
                // registerAddressResult.
                EventLiveData result = new EventLiveData<>();
                String apt;
                String building;
                String villa;
                String compound;
                // Only the fields of the chosen address option are sent
                if (buildingVillaAddressOption == AppConstants.BuildingVillaAddressOption.BUILDING) {
                    apt = aptName;
                    building = buildingName;
                    villa = null;
                    compound = null;
                } else if (buildingVillaAddressOption == AppConstants.BuildingVillaAddressOption.VILLA) {
                    villa = villaName;
                    apt = null;
                    building = null;
                    compound = null;
                } else if (buildingVillaAddressOption == AppConstants.BuildingVillaAddressOption.COMPOUND) {
                    compound = cpndName;
                    apt = null;
                    building = null;
                    villa = null;
                } else {
                    // A null or any other option sends all four values unchanged.
                    apt = aptName;
                    building = buildingName;
                    villa = villaName;
                    compound = cpndName;
                }
                new AddressADPRepo(repository.dataContainer.apiClient)
                        .registerAddress(new RegisterAddressRequest(latitude, longitude, address, apt, building, floor,
                                "DELIVERY", "DELIVERY", "DEFAULT", accessModeCode, villa, compound, locationValidator.getStore().getStoreId()),
                                new RegisterAddressCallback(result));
                FragmentStateObserver observer = new FragmentStateObserver(holder, 4);
                holder.registerAddressResult.addSource(result, observer);
            } else {
                holder.saveAddressEvent.setValue(new Event<>(Boolean.FALSE));
            }
        } else {
            EventViewModelHolder holder = viewModel;
            boolean isLocationValid = this.isLocationValid;
            // The edit path needs selectedAddress, which comes from the "selected_address"
            // argument; without it this call throws a NullPointerException.
            String addressId = selectedAddress.getId();
            LatLng latLng = this.selectedLatLng;
            double latitude = latLng.latitude;
            double longitude = latLng.longitude;
            String address = tvLocation.getText().toString();
            if (holder.isAddressValid(isLocationValid, address, aptName, buildingName, floor, villaName, cpndName,
                    buildingVillaAddressOption)) {
                LocationRepository repository = holder.locationRepository;
                String apt;
                String building;
                String villa;
                String compound;
                // Only the fields of the chosen address option are sent
                if (buildingVillaAddressOption == AppConstants.BuildingVillaAddressOption.BUILDING) {
                    apt = aptName;
                    building = buildingName;
                    villa = null;
                    compound = null;
                } else if (buildingVillaAddressOption == AppConstants.BuildingVillaAddressOption.VILLA) {
                    villa = villaName;
                    apt = null;
                    building = null;
                    compound = null;
                } else if (buildingVillaAddressOption == AppConstants.BuildingVillaAddressOption.COMPOUND) {
                    compound = cpndName;
                    apt = null;
                    building = null;
                    villa = null;
                } else {
                    // A null or any other option sends all four values unchanged, as in the
                    // register branch.
                    apt = aptName;
                    building = buildingName;
                    villa = villaName;
                    compound = cpndName;
                }
                EventLiveData result = new EventLiveData<>();
                new AddressADPRepo(repository.dataContainer.apiClient)
                        .updateAddress(new EditAddressRequest(addressId, latitude, longitude, address, apt, building,
                                floor, accessModeCode, villa, compound), new UpdateAddressCallback(result));
                UpdateResultObserver observer = new UpdateResultObserver(holder, 6);
                holder.updateAddressResult.addSource(result, observer);
            } else {
                holder.saveAddressEvent.setValue(new Event<>(Boolean.FALSE));
            }
        }
    }

    /**
     * Permanently denied goes to the settings dialog. Otherwise the rationale dialog uses this
     * fragment as its listener, so its buttons arrive in onPositiveBtnClick and onNegativeBtnClick.
     */
    @Override
    public final void onPermissionResult(int requestCode, boolean permanentlyDenied) {
        if (permanentlyDenied) {
            DialogUtils.showPermissionSettingsDialog(getActivity(), new PermissionDialogListener(this), "DELIVERY",
                    "Location");
        } else {
            DialogUtils.showLocationPermissionDialog(getActivity(), this, "DELIVERY", "Location");
        }
    }

    /**
     * Changes only the title text, not its visibility. It is skipped while the activity is missing
     * or finishing, and is called on every camera move and every click.
     */
    public final void showMoveMapHint() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            TextView tvMarkerTitle = this.tvMarkerTitle;
            if (tvMarkerTitle != null) {
                tvMarkerTitle.setText(getString(R.string.move_map_to_select_location));
            }
        }
    }

    /**
     * Glide is given the application context, so the flag request follows the app's lifecycle
     * rather than this fragment's. Passing true also recentres the map on the default location.
     */
    public final void updateCountryFlag(boolean resetMap) {
        RequestManager requestManager =
                com.bumptech.glide.Glide.with(ivCountryFlag.getContext().getApplicationContext());
        String countryName = AppContainer.getInstance().prefManager.getCountryName();
        requestManager.load(DateFormatter.getFlagUrl(countryName, PrefManager.getCountryCode())).into(ivCountryFlag);
        if (resetMap) {
            setDefaultLocation();
        }
    }

    /**
     * The country code is upper-cased, so "xx" becomes "XX", and it is put into both strings. A
     * formatting failure of the message is swallowed, but one in the title is not.
     */
    public final void updateOutsideCountryMessage() {
        LocaleProvider.Companion provider = LocaleProvider.Companion;
        Object[] args = new Object[1];
        String countryCode = PrefManager.getCountryCode().toUpperCase();
        args[0] = countryCode;
        try {
            tvPopUpMsg.setText(String.format(provider.getInstance(App.appContext).getString(
                    R.string.the_location_that_you_are_looking_for_seems_outside_uae_do_you_want_to_change_country),
                    args));
        } catch (Exception ignore) {
        }
        tvPopUpTittle.setText(String.format(provider.getInstance(App.appContext)
                .getString(R.string.no_results_found_in_uae), countryCode));
    }

    /**
     * Ignored once the activity is gone, finishing or the fragment is detached. Zoom is limited to
     * level 6 and closer. The starting point is chosen in this order: a selected address uses its
     * coordinates; otherwise a granted permission requests a fix that arrives in
     * onLocationChanged; otherwise the default is used.
     */
    @Override
    public final void onMapReady(AmericanaMap map) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        this.map = map;
        GoogleMap googleMap = map.googleMap;
        if (googleMap != null) {
            googleMap.setOnCameraMoveStartedListener(new MapMoveListener(this));
        }
        this.map.setMapCallback(mapCallback);
        AmericanaMap americanaMap = this.map;
        float minZoom = 6;
        GoogleMap zoomMap = americanaMap.googleMap;
        if (zoomMap != null) {
            zoomMap.setMinZoomPreference(minZoom);
        }
        PrefManager.getCountryCode().toUpperCase();
        Address selectedAddress = this.selectedAddress;
        if (selectedAddress == null) {
            if (DirectionUtils.hasLocationPermission(getActivity())) {
                LocationUtils.Companion.getInstance(requireActivity()).requestLocation(this);
            } else {
                setDefaultLocation();
            }
        } else {
            isDefaultLocation = false;
            moveMapTo(new LatLng(selectedAddress.getLat(), this.selectedAddress.getLng()));
        }
    }

    @Override
    public final void onCameraMoveStarted(AmericanaMap.CameraMoveReason reason) {
        showMoveMapHint();
    }

    /**
     * Callers pass opposite values, either (GONE, VISIBLE) or (VISIBLE, GONE), so exactly one of
     * the two panels shows. The confirm button is marked selected in both cases.
     */
    public final void setAddressVisibility(int llOutSideOfPolygonVisibility, int clAddressContainerViewVisibility) {
        llOutSideOfPolygon.setVisibility(llOutSideOfPolygonVisibility);
        clAddressContainerView.setVisibility(clAddressContainerViewVisibility);
        btnConfirmLocation.setSelected(true);
    }

    /**
     * Works only while the fragment has a view. For a logged-in user the place is saved as a
     * recent address on the io scheduler, with errors going to ErrorConsumer. The subscription is
     * not kept, so that save runs independently of this screen's lifecycle.
     */
    @Override
    public final void onPlacesSelected(Place place) {
        if (isAdded() && getView() != null) {
            selectedPlace = place;
            isPlaceSelected = true;
            isDefaultLocation = false;
            if (place.getLatLng() != null) {
                moveMapTo(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude));
            }
            LocationRepository repository = viewModel.locationRepository;
            if (repository.dataContainer.prefManager.isLoggedIn()) {
                RepositoryAction saveRecentAddress = new RepositoryAction(repository, place, 1);
                Completable completable = new CompletableFromAction(saveRecentAddress).subscribeOn(Schedulers.io());
                Action onComplete = Functions.EMPTY_ACTION;
                ErrorConsumer onError = new ErrorConsumer(1);
                completable.subscribe(new CallbackCompletableObserver(onError, onComplete));
            }
            if (place.getLatLng() != null) {
                viewModel.fetchLocationDetails(place.getLatLng().latitude, place.getLatLng().longitude);
            }
        }
    }

    /**
     * The triangle's visibility serves as the state, and the title always follows it.
     */
    public final void toggleMarkerTitle() {
        if (vTriange.getVisibility() == View.VISIBLE) {
            vTriange.setVisibility(View.GONE);
            tvMarkerTitle.setVisibility(View.GONE);
        } else {
            vTriange.setVisibility(View.VISIBLE);
            tvMarkerTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Texts come from LocaleProvider with the application context rather than from fragment
     * resources, so they follow the locale that provider holds.
     */
    public final void showMcneDialog() {
        FragmentActivity activity = getActivity();
        McneDialogListener listener = new McneDialogListener();
        LocaleProvider.Companion provider = LocaleProvider.Companion;
        DialogUtils.showInfoDialog(activity, listener,
                provider.getInstance(App.appContext).getString(R.string.mcne_title),
                provider.getInstance(App.appContext).getString(R.string.mcne_msg),
                provider.getInstance(App.appContext).getString(R.string.mcne_sub_msg),
                provider.getInstance(App.appContext).getString(R.string.mcne_cta));
    }

    /**
     * Sends the coordinates with "LOCATION" and "DELIVERY" to the location service.
     * LiveDataCallback writes the answer into a new EventLiveData watched by
     * ValidateLocationObserver for the view lifecycle, so each call adds its own LiveData and
     * observer.
     */
    public final void validateLocation() {
        EventViewModelHolder eventViewModelHolder = this.viewModel;
        LatLng latLng = this.selectedLatLng;
        double d = latLng.latitude;
        double d2 = latLng.longitude;
        LocationRepository repository = eventViewModelHolder.locationRepository;
        EventLiveData eventLiveData = new EventLiveData<>();
        LiveDataCallback callback = new LiveDataCallback(eventLiveData);
        repository.locationService.validateLocation(d, d2, "LOCATION", "DELIVERY", callback);
        eventLiveData.observe(getViewLifecycleOwner(), new ValidateLocationObserver(this));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // DelayedStartRunnable runs 500 ms after the activity is created, on the calling thread's
        // Looper.
        new Handler().postDelayed(new DelayedStartRunnable(this), 500L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9001 with RESULT_OK asks for a location again. Other codes and
        // cancelled results are ignored.
        if (requestCode == 9001 && resultCode == Activity.RESULT_OK) {
            LocationUtils.Companion.getInstance(requireActivity()).requestLocation(this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the activity is not a LocationHost, so host is non-null for as long as
        // the fragment is attached.
        if (!(context instanceof LocationHost)) {
            throw new IllegalStateException("Host must implement ILocationFragment");
        }
        host = (LocationHost) context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking a tag logs an event, labelled with the button text. Unchecking logs
        // nothing.
        if (isChecked) {
            String label = buttonView.getText().toString();
            Bundle bundle = new Bundle();
            bundle.putString("EventLabel", label);
            AnalyticsEvents.logEvent(bundle, "TagLocation", "Location");
        }
    }

    /**
     * The presenter exists from creation onward. A ModeAwareActivity gets the stored app mode
     * applied. Each argument is read only if its key is present, so absent keys keep the field
     * defaults, false or null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PlacePresenter(this);
        if (getActivity() instanceof ModeAwareActivity) {
            ModeAwareActivity activity = (ModeAwareActivity) getActivity();
            PrefManager.getAppMode();
            activity.applyAppMode(PrefManager.getAppMode());
        }
        if (getArguments() != null) {
            if (getArguments().containsKey("selected_address")) {
                selectedAddress = (Address) getArguments().getParcelable("selected_address");
            }

            if (getArguments().containsKey("is_editable")) {
                isEditable = getArguments().getBoolean("is_editable", false);
            }

            if (getArguments().containsKey("isForCheckout")) {
                isForCheckout = getArguments().getBoolean("isForCheckout", false);
            }

            if (getArguments().containsKey("isForCart")) {
                isForCart = getArguments().getBoolean("isForCart", false);
            }
        }
    }

    /** The permission dialog's positive button asks for the location again, as locate-me does. */
    @Override
    public final void onPositiveBtnClick() {
        DirectionUtils.requestLocationPermission(getActivity(), this);
    }

    /**
     * Falls back to the default location. Only when the denial follows locate-me (mode 2) is the
     * LocateMe event logged and the mode returned to 4; mode 1 or 4 stays unchanged.
     */
    @Override
    public final void onNegativeBtnClick() {
        setDefaultLocation();
        int locateMode = this.locateMode;
        if (locateMode == 2) {
            if (locateMode == 2) {
                viewModel.trackLocationEvent("LocateMe", "Delivery", "Delivery");
            }
            this.locateMode = 4;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results go to DirectionUtils with this fragment as the listener.
        DirectionUtils.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults, this);
    }

    /**
     * One ButterKnife handler covers all twelve ids. The move-map hint text is set on every click
     * before the id is dispatched.
     */
    @OnClick({R.id.iv_cross, R.id.iv_marker, R.id.iv_back, R.id.tv_login, R.id.tv_change_location,
            R.id.btn_confirm_location, R.id.iv_fetch_location, R.id.iv_flag, R.id.iv_drop_down, R.id.tv_popup_yes,
            R.id.tv_popup_no, R.id.btn_change_country})
    public void onViewClicked(View v) {
        showMoveMapHint();
        int id = v.getId();
        String errorMessage = "";
        switch (id) {
            case R.id.btn_change_country:
                // When country change is enabled, the change is tracked and the picker opens; the
                // break inside the if skips the fallback. Otherwise showMcneDialog runs instead.
                if (viewModel.baseRepository.appContainer.prefManager.isCountryChangeEnabled()) {
                    EventViewModelHolder holder = viewModel;
                    holder.trackCountryChange(holder.baseRepository.getDefaultCountry(), "", "nonServiceable");
                    String defaultCountry = viewModel.baseRepository.getDefaultCountry();
                    HashMap eventMap = CollectionUtils.hashMapOf("event_category", "guide_to_change_country",
                            "event_action", "map_location_outside_country");
                    if (defaultCountry != null) {
                        eventMap.put("default_country", defaultCountry);
                    }
                    eventMap.put("servicable", "nonservicable");
                    eventMap.put("selected_country", "");
                    eventMap.put("order_type", OrderTypeHelper.getOrderTypeName(null));
                    eventMap.put("screen_name", "map_location_outside_country");
                    showChangeCountryDialog("ChangeCountryDialogOnLocationScreen");
                    break;
                }
                showMcneDialog();
                break;
            case R.id.btn_confirm_location:
                {
                    // With a point, an attached sheet is dismissed and a new one is shown with the
                    // address text, the selected address if any, and the validity flag. Without a
                    // point, the error text is shown instead.
                    if (selectedLatLng != null) {
                        Fragment fragment = addressBottomSheet;
                        if (fragment != null && fragment.isAdded()) {
                            addressBottomSheet.dismiss();
                            addressBottomSheet = null;
                        }
                        String currentAddress = tvLocation.getText().toString();
                        boolean isLocationValid = this.isLocationValid;
                        Address selectedAddress = this.selectedAddress;
                        Bundle bundle = EventBundleBuilder.create("current_address", currentAddress);
                        if (selectedAddress != null) {
                            bundle.putParcelable("selected_address", selectedAddress);
                        }
                        bundle.putBoolean("isLocValid", isLocationValid);
                        LocationAddressBottomSheet sheet = new LocationAddressBottomSheet();
                        sheet.setArguments(bundle);
                        addressBottomSheet = sheet;
                        sheet.listener = new AddressSheetListener(this);
                        sheet.show(getChildFragmentManager(), LocationAddressBottomSheet.class.getName());
                        break;
                    }
                    TextView tvErrorLocation = this.tvErrorLocation;
                    LocationRepository repository = viewModel.locationRepository;
                    // Each step of the config chain is checked, so a null at any level leaves the
                    // error text empty.
                    if (repository.dataContainer.configRepository.getConfig() != null) {
                        AppContainer container = repository.dataContainer;
                        if (container.configRepository.getConfig().getConfigModel() != null
                                && container.configRepository.getConfig().getConfigModel().getErrorMessages() != null
                                && container.configRepository.getConfig().getConfigModel().getErrorMessages()
                                .getVALIDATION() != null
                                && container.configRepository.getConfig().getConfigModel().getErrorMessages()
                                .getVALIDATION().getEmptyMapLocation() != null) {
                            errorMessage = container.configRepository.getConfig().getConfigModel().getErrorMessages()
                                    .getVALIDATION().getEmptyMapLocation();
                        }
                    }
                    tvErrorLocation.setText(errorMessage);
                    break;
                }
            case R.id.iv_back:
                hideKeyboard();
                host.onBackClicked();
                break;
            case R.id.iv_cross:
                {
                    // Cancelling stops pending search work before the field is cleared, so a
                    // delayed search cannot refill the dropdown.
                    Timer searchTimer = this.searchTimer;
                    if (searchTimer != null) {
                        searchTimer.cancel();
                    }
                    etSearchAddress.setText("");
                    ivCross.setVisibility(View.GONE);
                    llNoResultPopup.setVisibility(View.GONE);
                    break;
                }
            case R.id.iv_drop_down:
            case R.id.iv_flag:
                viewModel.trackEvent("ChangeCountryDialogOnLocationScreen", "FlagClick");
                showChangeCountryDialog("ChangeCountryDialogOnLocationScreen");
                break;
            case R.id.iv_fetch_location:
                {
                    // Both flags are set before the permission request, so the location and dialog
                    // callbacks know the request came from locate-me.
                    isLocateMeClicked = true;
                    locateMode = 2;
                    AnalyticsEvents.logEvent(new Bundle(), "MoveMapToSelectLocation", "Location");
                    DirectionUtils.requestLocationPermission(getActivity(), this);
                    break;
                }
            case R.id.iv_marker:
                toggleMarkerTitle();
                break;
            case R.id.tv_change_location:
                onChangeLocationClick();
                break;
            case R.id.tv_login:
                host.openLogin();
                break;
            case R.id.tv_popup_no:
                viewModel.trackEvent("SearchLocationOutsideCountry", "Cancel");
                // Declining the outside-country prompt hides the description row. The popup itself
                // stays until the cross button or a new prediction list hides it.
                llDescription.setVisibility(View.GONE);
                break;
            case R.id.tv_popup_yes:
                viewModel.trackEvent("SearchLocationOutsideCountry", "Yes");
                showChangeCountryDialog("SearchLocationOutsideCountry");
                break;
            default:
                break;
        }
    }

    /**
     * SOFT_INPUT_ADJUST_PAN makes the window pan instead of resizing when the keyboard opens.
     * OnboardingController is scoped to the activity and EventViewModelHolder to this fragment.
     * The login prompt is hidden for logged-in users.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        updateOutsideCountryMessage();
        updateCountryFlag(false);
        AppContainer appContainer = AppContainer.getInstance();
        HomeWidgetsManager widgetsManager = new HomeWidgetsManager(appContainer);
        RepositoryViewModelFactory factory = new RepositoryViewModelFactory(widgetsManager);
        FragmentActivity activity = getActivity();
        OnboardingController onboardingController =
                new ViewModelProvider(activity, factory).get(OnboardingController.class);
        DependencyHolder.getInstance();
        AppContainer container = AppContainer.getInstance();
        LocationRepository repository = new LocationRepository(container);
        LocationViewModelFactory viewModelFactory = new LocationViewModelFactory(repository);
        // viewModel is assigned here, and every observer registration below depends on it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EventViewModelHolder.class);
        viewModel.setScreen("Location");
        viewModel.setLocationType("LOCATION");
        addressLoginContainer.setVisibility(
                viewModel.locationRepository.dataContainer.prefManager.isLoggedIn() ? View.GONE : View.VISIBLE);
        viewModel.registerAddressResult.observe(getViewLifecycleOwner(), new RegisterResultObserver(this, 3));
        viewModel.tagLabels.observe(getViewLifecycleOwner(), new TagLabelsObserver(this, 2));
        viewModel.updateAddressResult.observe(getViewLifecycleOwner(),
                new UpdateAddressObserver(this, onboardingController));
        viewModel.saveAddressEvent.observe(getViewLifecycleOwner(), new SaveEventObserver(this, 1));
        // Location may be used: the device's location is asked for (EventObserver3, kind 5).
        viewModel.locationPermitted.observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.EventObserver3(this, 5));
        AppContainer.getInstance().configRepository.errorEvent.observe(getViewLifecycleOwner(),
                new ConfigErrorObserver(this, 2));
        boolean isEditable = this.isEditable;
        // In edit mode the address tags load on the io scheduler and complete on the main thread.
        // The observer is added to the manager's disposables, so disposing that container cancels
        // the load.
        if (isEditable) {
            Address selectedAddress = this.selectedAddress;
            HomeWidgetsManager manager = onboardingController.widgetsManager;
            EventLiveData addressTags = onboardingController.addressTags;
            AddressTagsAction action = new AddressTagsAction(manager, isEditable, selectedAddress, addressTags);
            Completable completable = new CompletableFromAction(action).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Action onComplete = Functions.EMPTY_ACTION;
            ErrorConsumer onError = new ErrorConsumer(1);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            completable.subscribe(observer);
            manager.disposables.add(observer);
            addressTags.observe(getViewLifecycleOwner(), new AddressTagsObserver(this, 2));
        }
        // Created here, before the map can be handed the callback in onMapReady.
        mapCallback = new LocationMapCallback(this);
        etSearchAddress.setOnTouchListener(new SearchTouchListener(this));
        etSearchAddress.addTextChangedListener(new SearchTextWatcher(this));
        etSearchAddress.setOnItemClickListener(new SearchItemClickListener(this));
        // A missing "old_user" preference counts as false, so on first use the marker title is
        // toggled from its starting visibility.
        if (!viewModel.locationRepository.dataContainer.prefManager.preferences.getBoolean("old_user", false)) {
            toggleMarkerTitle();
        }
        viewModel.trackScreen("Location");
    }

    /**
     * The contract the hosting activity must meet. This class calls onMapCleared, onLocationReset,
     * onLocationDone, onLocationCleared, openLogin, onBackClicked, removeFragment and the four
     * open methods. The boolean passed as keepBackStack is always false here.
     */
    public interface LocationHost extends FragmentHost {
        void onOrderTypeSelected(String orderType);

        void onAddressSaved(Address address, int position);

        void onLocationStarted();

        void onLocationDone();

        void onLocationReset();

        void onAddressUpdated(Address address, int position);

        void onLocationReceived(int requestCode, Location location);

        void onLocationCleared();

        void setBackEnabled(boolean enabled);

        void onLocationClosed();

        void openLogin();

        void openStorePickup(boolean isForCheckout, boolean isForCart, boolean keepBackStack);

        void openDineIn(boolean isForCheckout, boolean isForCart, boolean keepBackStack);

        void openDriveThru(boolean isForCheckout, boolean isForCart, boolean keepBackStack);

        void openCarhop(boolean isForCheckout, boolean isForCart, boolean keepBackStack);

        void onStepChanged(int step);

        void onAddressSelected(Address address);

        void onLocationSkipped();

        void onCountryChanged(String country);

        void onMapCleared();
    }

    /**
     * Declares no methods, and nothing in this class implements or refers to it.
     */
    public interface Listener {}
}
