/*
 * Base activity for the rider-tracking screens. A UIEvent posted to uiEvent reaches an observer
 * registered in onCreate, and handleUiEvent turns a non-null message into a short toast.
 */
package com.app.ridertrackinglibrary.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.app.ridertrackinglibrary.model.UIEvent;

import app.common.core.shared.support.util.EventObserver;

/** The rider-tracking screens' activity: shows the UI events its view models post (EventObserver kind 0). */
public abstract class BaseActivity extends AppCompatActivity {
    public final MutableLiveData<UIEvent> uiEvent = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the activity as lifecycle owner, events arrive only while it is at least started,
        // and the observer is removed on destroy.
        uiEvent.observe(this, new EventObserver(this, 0));
    }

    public static void handleUiEvent(BaseActivity activity, UIEvent event) {
        // A null event, or one without a message, shows nothing.
        if (event != null && event.getMessage() != null) {
            Toast.makeText(activity, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
