package com.sydevan.me.ui.home.profile.myaddresses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.repo.AddressADPRepo;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.lib.core.common.support.util.BaseFragment;

/** The user's saved delivery addresses (from the profile): fetched through AddressADPRepo and kept in Room (type 1). */
public class MyAddressesFragment extends BaseFragment {
    public final ArrayList<Address> addresses = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setBackgroundColor(0xFFFFFFFF);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(32, 32, 32, 32);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(addresses.get(position).getAddress());
            }

            @Override
            public int getItemCount() {
                return addresses.size();
            }
        };
        ((RecyclerView) view).setAdapter(adapter);
        AddressADPRepo repo = new AddressADPRepo(AppContainer.getInstance().apiClient);
        showProgressDialog();
        repo.getAddressList(result -> {
            if (!isAdded()) return;
            hideProgressDialog();
            if (result != null && result.isSuccessful() && result.getData() != null) {
                List<Address> saved = result.getData();
                repo.saveAddressesToDb(saved, 1);
                addresses.clear();
                addresses.addAll(saved);
                adapter.notifyDataSetChanged();
            } else {
                showFailure(result == null ? null : result.getFailureResponse());
            }
        });
    }
}
