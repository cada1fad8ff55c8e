/*
 * Room type converters that write Customization and ProductDbDto as Gson JSON strings and parse
 * them back by class, so these nested objects can be columns of the cart, customization and
 * product tables.
 */
package com.torlevex.api.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductDbDto;

/** Keeps the nested models of the menu and cart rows as JSON columns. */
public final class DbConverters {
    /**
     * One Gson instance serves every call; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromCustomization(Customization value) { return GSON.toJson(value); }

    @TypeConverter
    public static Customization toCustomization(String json) { return GSON.fromJson(json, Customization.class); }

    @TypeConverter
    public static String fromProduct(ProductDbDto value) { return GSON.toJson(value); }

    @TypeConverter
    public static ProductDbDto toProduct(String json) { return GSON.fromJson(json, ProductDbDto.class); }
}
