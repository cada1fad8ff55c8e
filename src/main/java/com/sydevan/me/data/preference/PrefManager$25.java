package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Token for a stored ArrayList<String>; Gson builds an ArrayList rather than another List.
 */
class PrefManager$25 extends TypeToken<ArrayList<String>> {
    public PrefManager$25() {
    }
}
