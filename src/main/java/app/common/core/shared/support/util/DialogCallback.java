/*
 * onPositiveBtnClick shows the fragment's progress dialog and runs a ChangeTask on the background
 * scheduler. Only once that task completes does it ask the fragment's view model to switch to the
 * validation's country.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.amrLogin.CreateProfileAmrFragment;
import com.sydevan.me.util.DialogUtils;
import com.torlevex.api.model.config.CountrySpecificValidation;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** The cart-drop confirmation of a country change on profile creation: the cart is emptied, then the country changes. */
public final class DialogCallback implements DialogUtils.DialogButtonListener {
    private final CreateProfileAmrFragment fragment;
    private final CountrySpecificValidation validation;

    public DialogCallback(CreateProfileAmrFragment fragment, CountrySpecificValidation validation) {
        this.fragment = fragment;
        this.validation = validation;
    }

    @Override
    public void onPositiveBtnClick() {
        fragment.showProgressDialog();
        // Results come back on the main thread because LiveData.observe must be called there. The
        // observer is tied to the fragment's view lifecycle. On error the progress dialog is
        // hidden and no country change starts.
        new ChangeTask(new CompositeCallback(new ActivityHolder(), 0))
                .subscribeOn(AppSchedulers.background).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> fragment.viewModel.changeCountry(validation.getCountry())
                        .observe(fragment.getViewLifecycleOwner(), new TaggedObserver(1, fragment, validation)),
                        error -> fragment.hideProgressDialog());
    }
}
