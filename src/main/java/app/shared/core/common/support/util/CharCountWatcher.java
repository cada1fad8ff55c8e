package app.shared.core.common.support.util;

import android.text.Editable;
import android.text.TextWatcher;

/** Tells the feedback form that its text changed (the layout's maxLength keeps it within the limit). */
public final class CharCountWatcher implements TextWatcher {
    private final KeyAreaAdapter.KeyAreaFormListener listener;

    public CharCountWatcher(KeyAreaAdapter.KeyAreaFormListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onFormChanged();
    }
}
