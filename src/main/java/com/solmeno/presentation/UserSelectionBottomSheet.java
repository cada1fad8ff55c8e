package com.solmeno.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmeno.databinding.BottomsheetLoginWithAmrBinding;
import com.solmeno.domain.model.response.Login;

import java.util.ArrayList;

/** The AMR app's choice among the users of the sister apps' logins; as the quick login, the one picked logs in. */
public class UserSelectionBottomSheet extends QuickLoginBottomSheet {

    public static UserSelectionBottomSheet getInstance(ArrayList<Login> logins) {
        UserSelectionBottomSheet sheet = new UserSelectionBottomSheet();
        sheet.logins = logins;
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomsheetLoginWithAmrBinding binding = BottomsheetLoginWithAmrBinding.inflate(inflater, container, false);
        bind(binding.rvAccount, binding.btnContinue, binding.btnAnother, binding.ivClose);
        return binding.getRoot();
    }
}
