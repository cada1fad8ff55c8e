/*
 * Shows the signed-in user's name and phone number from PrefManager and wires the profile's
 * entries. Deleting the account opens a bottom sheet; saved cards and addresses replace the
 * full-menu container and go on the back stack; favourites go through HomeActivity; logout is
 * handed to ClickActionListener. The host activity must implement ProfileController, because
 * onViewCreated casts it.
 */
package com.sydevan.me.ui.home.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.deleteaccount.ui.DeleteAccountAttentionBottomsheet;
import com.torlevex.api.model.onboarding.UserModel;

/** The signed-in user's profile: name and number, and the entry that starts deleting the account. */
public class ProfileFragment extends Fragment {

    /**
     * Passing the layout to Fragment's constructor lets the default onCreateView inflate
     * fragment_profile, so no override is needed.
     */
    public ProfileFragment() {
        super(R.layout.fragment_profile);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        UserModel user = PrefManager.getInstance().getUser();
        // With no stored user, the name and phone views keep the text from the layout.
        if (user != null) {
            ((TextView) view.findViewById(R.id.tv_profile_name)).setText(user.getFirstName());
            ((TextView) view.findViewById(R.id.tv_profile_phone)).setText(user.getPhoneNumber());
        }
        view.findViewById(R.id.tv_delete_account).setOnClickListener(v ->
                new DeleteAccountAttentionBottomsheet().show(getParentFragmentManager(), "attention"));
        // addToBackStack lets back pop the transaction and bring the profile back instead of
        // leaving the container.
        view.findViewById(R.id.tv_saved_cards).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(R.id.fl_full_menu_container, new com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment())
                .addToBackStack(null).commit());
        view.findViewById(R.id.tv_my_addresses).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(R.id.fl_full_menu_container, new com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment())
                .addToBackStack(null).commit());
        // This throws ClassCastException when the activity does not implement ProfileController.
        // It runs on every view creation, so the field follows the current activity.
        profileController = (ProfileController) requireActivity();
        // The activity is cast to HomeActivity, so this entry works only under that activity.
        view.findViewById(R.id.tv_my_favorites).setOnClickListener(v -> ((com.sydevan.me.ui.home.HomeActivity) requireActivity()).openFavorites());
        view.findViewById(R.id.tv_logout).setOnClickListener(new app.common.core.shared.support.util.ClickActionListener(this, 5));
    }

    // the profile's action on its activity (true: the user leaves the account)
    public ProfileController profileController;

    public interface ProfileController {
        void onActionClick(boolean signOut);
    }
}
