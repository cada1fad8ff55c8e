package app.shared.core.common.support.util;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** A country picked in the country dialog is kept, told to the host, and the map goes to its default point. */
public final class CountryChangeListener implements com.sydevan.me.util.DialogUtils.CountryListener {
    private final LocationFragment fragment;
    private final String from;

    public CountryChangeListener(LocationFragment fragment, String from) {
        this.fragment = fragment;
        this.from = from;
    }

    @Override
    public void onCountrySelected(String country) {
        fragment.viewModel.trackCountryChange(fragment.viewModel.baseRepository.getDefaultCountry(), country, from);
        PrefManager.setSelectedCountry(country);
        fragment.host.onCountryChanged(country);
        fragment.updateCountryFlag(true);
    }
}
