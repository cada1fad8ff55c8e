/*
 * Shows the device's sister-app logins as a selectable list in a bottom sheet and hands the chosen
 * one to the AMR onboarding fragment that hosts it. getInstance stores the list in a field, and
 * bind, shared with UserSelectionBottomSheet, wires the list, continue, another and close views of
 * either layout. The selection lives in picked: it starts at the first login, and every row is
 * rebound when it changes.
 */
package com.solmeno.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solmeno.databinding.BottomsheetQuickLoginAmrBinding;
import com.solmeno.databinding.ItemAmrAccountsBinding;
import com.solmeno.domain.model.response.Login;
import com.sydevan.me.amrLogin.AmrOnBoardingFragment;

import java.util.ArrayList;

/** The sister apps' logins on the device: the one picked logs in on the AMR onboarding (its number gets the OTP); "another" types a number. */
public class QuickLoginBottomSheet extends BottomSheetDialogFragment {
    protected ArrayList<Login> logins;
    protected Login picked;

    public static QuickLoginBottomSheet getInstance(ArrayList<Login> logins) {
        QuickLoginBottomSheet sheet = new QuickLoginBottomSheet();
        sheet.logins = logins;
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomsheetQuickLoginAmrBinding binding = BottomsheetQuickLoginAmrBinding.inflate(inflater, container, false);
        bind(binding.rvAccount, binding.btnContinue, binding.btnAnother, binding.ivClose);
        return binding.getRoot();
    }

    protected void bind(RecyclerView accounts, View proceed, View another, View close) {
        // Made again by the system (a rotation), the sheet has no logins: the onboarding asks for
        // them again and shows a new sheet.
        if (logins == null) {
            dismiss();
            return;
        }
        // The list must hold at least one login. The first one is preselected, so continue always
        // has a login to send.
        picked = logins.get(0);
        accounts.setLayoutManager(new LinearLayoutManager(requireContext()));
        accounts.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemAmrAccountsBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ItemAmrAccountsBinding row = ItemAmrAccountsBinding.bind(holder.itemView);
                row.tvUserName.setText(logins.get(position).getName());
                row.tvPhone.setText(logins.get(position).getFullPhnNo());
                // Compared by reference, so only the exact Login object in picked is highlighted,
                // not an equal copy.
                row.conAccount.setSelected(logins.get(position) == picked);
                row.conAccount.setOnClickListener(v -> {
                    picked = logins.get(position);
                    // Rebinding all rows clears the old row's selected state and sets the new
                    // one's, and each bind captures its position afresh.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return logins.size();
            }
        });
        // Continue needs the sheet to be a child of AmrOnBoardingFragment: requireParentFragment
        // throws when there is no parent, and the cast fails for any other host.
        proceed.setOnClickListener(v -> {
            dismiss();
            ((AmrOnBoardingFragment) requireParentFragment()).loginWith(picked);
        });
        // Another and close only dismiss the sheet; the onboarding fragment gets no call.
        another.setOnClickListener(v -> dismiss());
        close.setOnClickListener(v -> dismiss());
    }
}
