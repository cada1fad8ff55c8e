package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Same ArrayList<String> type as PrefManager$25; the two tokens compare equal.
 */
class PrefManager$26 extends TypeToken<ArrayList<String>> {
    public PrefManager$26() {
    }
}
