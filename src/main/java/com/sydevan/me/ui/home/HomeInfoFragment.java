package com.sydevan.me.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kfc.bahrain.R;

/**
 * Home's login-benefits line with its info icon; the icon opens the benefits popup under it
 * (ClickHandler, type 1), whose tap closes it (ViewClickListener, type 1) after telling the listener.
 */
public class HomeInfoFragment extends Fragment {
    public Listener listener;

    public interface Listener {
        void onDismissRequested();
    }

    public HomeInfoFragment() {
        super(R.layout.fragment_home_info);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View icon = view.findViewById(R.id.iv_amr_info);
        icon.setOnClickListener(new app.common.core.shared.support.util.ClickHandler(this, icon, 1));
    }
}
