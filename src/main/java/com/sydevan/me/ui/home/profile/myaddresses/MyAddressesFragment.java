/*
 * Lists the user's saved delivery addresses. onViewCreated creates a fragment-scoped
 * MyAddressesViewModel and an AddressAdapter over it. It shows the stored country, whose click
 * opens the country dialog, then observes the address list, the adapter's failure events and the
 * address messages before asking for the addresses behind a progress dialog. A long press on a row
 * hands its address to onDelete, which deletes it and observes the answer.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogUtils;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.CompositeCallback;
import app.common.core.shared.support.util.EventDispatcher;
import app.common.core.shared.support.util.FragmentStateObserver;
import app.lib.core.common.support.util.BaseFragment;

/**
 * The user's saved delivery addresses (from the profile), through MyAddressesViewModel (FragmentStateObserver 6; a
 * failure: EventDispatcher 5); the country can be changed here (CompositeCallback, TaggedObserver).
 */
public class MyAddressesFragment extends BaseFragment {
    public final ArrayList<Address> addresses = new ArrayList<>();
    public MyAddressesViewModel viewModel;
    public AddressAdapter adapter;
    private TextView country;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_addresses, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model outlives a rotation but not the fragment
        // itself.
        viewModel = new ViewModelProvider(this).get(MyAddressesViewModel.class);
        adapter = new AddressAdapter(viewModel);
        RecyclerView list = view.findViewById(R.id.rv_addresses);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        country = view.findViewById(R.id.tv_change_country);
        showCountry();
        country.setOnClickListener(v -> {
            List<CountrySpecificValidation> countries = PrefManager.getInstance().getCountryValidations();
            // Null validations become an empty list, so the dialog is always given a list.
            DialogUtils.showCountryDialog(requireActivity(), countries == null ? new ArrayList<>() : countries, new CompositeCallback(this, 0));
        });
        // The observers are tied to the view's lifecycle and are removed when the view is
        // destroyed.
        viewModel.addressesLiveData.observe(getViewLifecycleOwner(), new FragmentStateObserver(this, 6));
        // eventLiveData is the view model's failureEvent, so this observer receives failures from
        // loading the addresses.
        adapter.eventLiveData.observe(getViewLifecycleOwner(), new EventDispatcher(this, 5));
        viewModel.addressMessage.observe(getViewLifecycleOwner(), message -> {
            // Null messages are ignored.
            if (message != null) showError(message);
        });
        // onDelete is set before loadAddresses, so it is already there when any row is bound and
        // long-pressed.
        adapter.onDelete = address -> {
            showProgressDialog();
            // Each delete creates a fresh LiveData, which is observed for the rest of the view's
            // life.
            viewModel.deleteAddress(address).observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.LiveDataObserver(this, 4));
        };
        showProgressDialog();
        viewModel.loadAddresses();
    }

    /** The kept country, named again with each list (a country change lists the addresses again). */
    public void showCountry() {
        // PrefManager is read on each call, so the latest stored country is shown.
        country.setText(getString(R.string.s_change_country_title) + ": " + PrefManager.getCountry());
    }

    public void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    /** The addresses' rows: one line of each address. */
    public static final class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MyAddressesViewModel viewModel;
        /**
         * This is the same object as viewModel.failureEvent, exposed to the fragment as read-only
         * LiveData.
         */
        public final LiveData<Event<FailureResponse>> eventLiveData;
        private final List<Address> items = new ArrayList<>();
        /** A long press on a row deletes its address. */
        public java.util.function.Consumer<Address> onDelete;

        AddressAdapter(MyAddressesViewModel viewModel) {
            this.viewModel = viewModel;
            this.eventLiveData = viewModel.failureEvent;
        }

        /**
         * This replaces the rows but does not notify; callers must follow it with
         * notifyDataChanged. Items are copied, so later changes to the given list are not seen.
         */
        public void setItems(List<Address> addresses) {
            items.clear();
            items.addAll(addresses);
        }

        public void notifyDataChanged() {
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 32, 32, 32);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Address address = items.get(position);
            ((TextView) holder.itemView).setText(address.getAddress());
            // The listener is set again on every bind, so a recycled row deletes the address it
            // currently shows. Returning true consumes the long press.
            holder.itemView.setOnLongClickListener(v -> {
                onDelete.accept(address);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
