package com.sydevan.me.ui.home.location.savedaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.util.DialogUtils;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.EventObserver2;
import app.common.core.shared.support.util.FragmentChangeObserver2;
import app.common.core.shared.support.util.FragmentStateObserver;
import app.lib.core.common.support.util.BaseFragment;
import app.shared.core.common.support.util.CollectionUtils;

/**
 * The signed-in user's saved addresses, opened from the location bar for a delivery: picking one makes it
 * the address ordered to; none (or "Add new address") opens the location screen; the user's country can be
 * changed here (EventObserver2), after which the addresses are loaded again.
 */
public class SavedAddressFragment extends BaseFragment {
    public SavedAddressViewModel savedAddressViewModel;
    public final AddressSelectionHelper addressSelectionHelper = new AddressSelectionHelper();
    private List<Address> addresses = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /** The host's side of this screen: back, the location screen, and the addresses' count with the user's position. */
    public AddressListener addressListener;
    /** The address mode the screen serves (1: delivery) and where it was opened from ("Checkout" or "Home"). */
    public int orderType = 1;
    public String sourceScreen;

    public static SavedAddressFragment newInstance(boolean fromCheckout) {
        SavedAddressFragment fragment = new SavedAddressFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromCheckout", fromCheckout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedAddressViewModel = new ViewModelProvider(this).get(SavedAddressViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addressListener = (AddressListener) requireActivity();
        sourceScreen = requireArguments().getBoolean("fromCheckout") ? "Checkout" : "Home";
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(32, 32, 32, 32);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Address address = addresses.get(position);
                ((TextView) holder.itemView).setText(address.getAddress());
                holder.itemView.setOnClickListener(v -> {
                    addressSelectionHelper.selected = address;
                    ((HomeActivity) requireActivity()).onAddressSelected(address);
                });
            }

            @Override
            public int getItemCount() {
                return addresses == null ? 0 : addresses.size();
            }
        };
        RecyclerView list = view.findViewById(R.id.rv_saved_addresses);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.btn_add_new_address).setOnClickListener(v -> openAddAddress());
        view.findViewById(R.id.btn_change_country).setOnClickListener(v -> DialogUtils.showCountryPickerDialog(requireActivity(),
                getString(R.string.change_country), null, getString(R.string.close),
                CollectionUtils.getCountries(AppContainer.getInstance().configRepository), false, false, false, true,
                country -> changeCountry(new CountrySpecificValidation(country))));
        showProgressDialog();
        // The loaded list goes to FragmentChangeObserver2 (with no saved address the user goes on to add one).
        savedAddressViewModel.savedAddresses.observe(getViewLifecycleOwner(), new FragmentChangeObserver2(this, 6));
        savedAddressViewModel.loadAddresses().observe(getViewLifecycleOwner(), new FragmentStateObserver(this, 3));
    }

    /** A failed load is shown; the loaded list reaches savedAddresses. */
    public void onAddressesLoaded(Result<List<Address>> result) {
        if (result == null || !result.isSuccessful()) {
            hideProgressDialog();
            showFailure(result == null ? null : result.getFailureResponse());
        }
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        adapter.notifyDataSetChanged();
    }

    private void openAddAddress() {
        addressListener.onBackClicked();
        addressListener.openAddAddress(orderType, sourceScreen);
    }

    private void changeCountry(CountrySpecificValidation validation) {
        showProgressDialog();
        savedAddressViewModel.changeCountry(validation.getCountry()).observe(getViewLifecycleOwner(), new EventObserver2(this, validation, 1));
    }

    public void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public interface AddressListener {
        void onBackClicked();

        void openAddAddress(int orderType, String sourceScreen);

        /** The saved addresses' count, with the user's position (null while location is off). */
        void onAddressesLoaded(int count, android.location.Location location);
    }

    /** The address picked on this screen; cleared when the country changes. */
    public static final class AddressSelectionHelper {
        public Address selected;

        public void reset() {
            selected = null;
        }
    }
}
