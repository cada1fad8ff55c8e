package app.common.core.shared.support.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A search box with a clear button, shown while there is text; the button clears it (ClickDispatcher kind 1). */
public class ClearableSearchInput extends LinearLayout {
    public final EditText editText;
    private final ImageView clearButton;

    public ClearableSearchInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setVisibility(GONE);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(clearButton);
        clearButton.setOnClickListener(new ClickDispatcher(this, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    /** After a clear: the box keeps the focus for the next search. */
    public void onTextCleared() {
        editText.requestFocus();
    }
}
