package app.lib.core.common.support.util;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.kfc.bahrain.R;

/** The screens' base: a blocking progress dialog while a screen waits for its data. */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        if (getActivity() == null) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
