/*
 * Callback adapter that casts one target object to whichever screen or holder the invoked
 * interface method expects. accept posts a list to a view model's live data, onResult closes the
 * home screen on success, run drops the cart table, and onCountrySelected reacts to a country
 * choice. Only onCountrySelected reads the kind. Each method assumes the target has the matching
 * type, so calling a method that does not fit the target fails with a ClassCastException.
 */
package app.common.core.shared.support.util;

import androidx.activity.result.ActivityResult;

import com.sydevan.me.amrLogin.CreateProfileAmrFragment;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.List;

/**
 * Handles callbacks of several interfaces; the kind selects the behaviour where it differs.
 */
public final class CompositeCallback implements Callback, com.sydevan.me.util.DialogUtils.OnCountrySelectedListener, Listener, Consumer {
    /**
     * Read only by onCountrySelected: 1 selects the profile-creation screen, and any other value
     * selects the addresses screen.
     */
    public final int kind;
    public final Object target;

    public CompositeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void accept(Object value) {
        // Wraps the received list in a new Event, so observers can tell whether it has already
        // been handled, and posts it with postValue, which works from any thread.
        List list = (List) value;
        EventViewModelHolder eventViewModel = (EventViewModelHolder) this.target;
        eventViewModel.itemsLiveData.postValue(new Event(list));
    }

    @Override // com.sydevan.me.util.DialogUtils.OnCountrySelectedListener
    public void onCountrySelected(CountrySpecificValidation countrySpecificValidation) {
        switch (this.kind){
            case 1:
                final CreateProfileAmrFragment createProfileAmrFragment = (CreateProfileAmrFragment) this.target;
                // getClass() throws a NullPointerException here if the target is null, before any
                // other work starts.
                createProfileAmrFragment.getClass();
                // A non-empty auth token sends the choice through the server-side country change.
                // An empty token applies the country locally with false as the second argument.
                if (PrefManager.getInstance().getAuthToken().length() > 0) {
                    List<CartTable> list = createProfileAmrFragment.cartItems;
                    // A confirm dialog comes first only when the cart has items and the user came
                    // from the profile or checkout screen; for example, an empty cart goes
                    // straight to the country change.
                    if (list != null && list.size() > 0 && (createProfileAmrFragment.sourceScreen.equalsIgnoreCase("ProfileFragment") || createProfileAmrFragment.sourceScreen.equalsIgnoreCase("CheckOutFragment"))) {
                        com.sydevan.me.util.DialogUtils.showConfirmDialog(createProfileAmrFragment.getContext(), new DialogCallback(createProfileAmrFragment, countrySpecificValidation));
                    } else {
                        createProfileAmrFragment.showProgressDialog();
                        createProfileAmrFragment.viewModel.changeCountry(countrySpecificValidation.getCountry()).observe(createProfileAmrFragment.getViewLifecycleOwner(), new TaggedObserver(1, createProfileAmrFragment, countrySpecificValidation));
                    }
                } else {
                    createProfileAmrFragment.applyCountry(countrySpecificValidation, false);
                }
                return;
            default:
                // The address screen always shows progress and requests the country change, with
                // no token or cart checks.
                final MyAddressesFragment myAddressesFragment = (MyAddressesFragment) this.target;
                myAddressesFragment.showProgressDialog();
                myAddressesFragment.viewModel.changeCountry(countrySpecificValidation.getCountry()).observe(myAddressesFragment.getViewLifecycleOwner(), new TaggedObserver(3, myAddressesFragment, countrySpecificValidation));
                return;
        }
    }

    @Override
    public void onResult(Object value) {
        ActivityResult activityResult = (ActivityResult) value;
        HomeActivity homeActivity = (HomeActivity) this.target;
        homeActivity.getClass();
        // -1 is Activity.RESULT_OK, so any other result code, such as a cancel, leaves the home
        // screen where it is.
        if (activityResult.getResultCode() == -1) {
            homeActivity.onBackPressed();
        }
    }

    @Override
    public void run() {
        ((ActivityHolder)this.target).repository.dataSource.getDBManager().getCartTableDao().dropTable();
    }
}
