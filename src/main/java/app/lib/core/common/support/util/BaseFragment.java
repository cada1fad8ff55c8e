/*
 * Gives each screen a progress dialog that can't be cancelled, shown and hidden around loads, an
 * alert for a failed call's message, and a way to go back by popping the parent fragment manager.
 */
package app.lib.core.common.support.util;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.kfc.bahrain.R;

/** The screens' base: a blocking progress dialog while a screen waits for its data. */
public abstract class BaseFragment extends Fragment {
    /**
     * Created on the first show and reused after that, so it stays bound to the activity of that
     * first show.
     */
    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        // With no activity attached there is no context for a dialog, so the call does nothing.
        if (getActivity() == null) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // A hide before any show, or a second hide, does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // account: a failed call's message, and going back
    public void showFailure(com.torlevex.api.model.base.FailureResponse failure) {
        // A failure that arrives when no activity is attached is dropped without showing anything.
        if (getActivity() == null) return;
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(app.common.core.shared.support.util.FailureMessages.getDisplayMessage(failure))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void back() {
        getParentFragmentManager().popBackStack();
    }
}
