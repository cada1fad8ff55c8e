package com.torlevex.api.model.helper;

import com.google.gson.JsonObject;

/**
 * Reads the fields of an order item. Its name speaks of decrypting; nothing is decoded here: the
 * plain field is read as it is.
 */
public final class JSONObjectDecryptHelper {
    private static final JSONObjectDecryptHelper INSTANCE = new JSONObjectDecryptHelper();

    public static JSONObjectDecryptHelper getInstance() { return INSTANCE; }

    public int getProductId(JsonObject item) { return item.get("productId").getAsInt(); }
    public int getQuantity(JsonObject item) { return item.get("quantity").getAsInt(); }
    public String getName(JsonObject item) { return item.get("name").getAsString(); }
    public int getCatId(JsonObject item) { return item.get("catId").getAsInt(); }
    public float getPrice(JsonObject item) { return item.get("price").getAsFloat(); }
}
