/*
 * Collects flat, building and floor for an address: the view reads its arguments as it is built,
 * prefills the three fields from an edited address, and hands the typed texts to the listener on
 * save.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kfc.bahrain.R;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.db.entity.address.Address;

import java.util.List;

/**
 * The address details of the chosen point (current_address): flat, building and floor, filled
 * from selected_address when one is edited; save hands them to the listener as a building address.
 */
public class LocationAddressBottomSheet extends BottomSheetDialogFragment {
    /** Told of the details to save. */
    public interface Listener {
        void onSave(String aptName, String buildingName, String floor, String accessModeCode, String villaName,
                    String cpndName, AppConstants.BuildingVillaAddressOption option);
    }

    /**
     * Set by the code that shows the sheet; with none set, save only closes the sheet.
     */
    public Listener listener;
    public List<String> tags;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if no bundle was set, so the sheet must be shown with arguments.
        View view = inflater.inflate(R.layout.bottom_sheet_location_address, container, false);
        ((TextView) view.findViewById(R.id.tv_sheet_address)).setText(requireArguments().getString("current_address"));
        EditText apt = view.findViewById(R.id.et_apt);
        EditText building = view.findViewById(R.id.et_building);
        EditText floor = view.findViewById(R.id.et_floor);
        Address selected = requireArguments().getParcelable("selected_address");
        // No selected_address means a new address, and the three fields start empty.
        if (selected != null) {
            apt.setText(selected.getAptName());
            building.setText(selected.getBuildingName());
            floor.setText(selected.getFloor());
        }
        view.findViewById(R.id.btn_save_address).setOnClickListener(v -> {
            // Access mode, villa name and cpndName are passed as null with the BUILDING option.
            // The sheet does not dismiss itself when a listener takes the save.
            if (listener != null) listener.onSave(apt.getText().toString(),
                    building.getText().toString(), floor.getText().toString(), null, null, null,
                    AppConstants.BuildingVillaAddressOption.BUILDING);
            else dismiss();
        });
        return view;
    }
}
