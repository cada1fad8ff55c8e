package com.clevertap.android.pushtemplates;

import android.util.Log;

/** Stand-in (push-templates is not served): the library's logger. */
public final class a {
    private a() {
    }

    public static void a(String message) {
        Log.d("PTLog", message);
    }
}
