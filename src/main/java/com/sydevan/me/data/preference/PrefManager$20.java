package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gives Gson the HashMap<String, String> type so entries deserialize as string pairs.
 */
class PrefManager$20 extends TypeToken<HashMap<String, String>> {
    public PrefManager$20() {
    }
}
