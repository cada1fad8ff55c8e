/*
 * Wraps an untyped response and reinterprets it on demand as a category list, a friendly-id model
 * or a list of id strings. Each getter serialises the value back to JSON with Gson and parses it
 * as the requested type, printing the stack trace and returning null if either step throws.
 */
package com.torlevex.api.model.personalization

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CallflowResponseModel(val response: Any? = null) {

    val gson = Gson()

    fun getCategoryList(): List<CategoryResponseModel>? {
        return try {
            val json = gson.toJson(response)
            // The anonymous TypeToken keeps the list's element type, which a plain class literal
            // would lose to erasure.
            gson.fromJson(json, object : TypeToken<List<CategoryResponseModel>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getFriendlyId(): FriendlyIdResponseModel? {
        return try {
            val json = gson.toJson(response)
            gson.fromJson(json, FriendlyIdResponseModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getProductIds(): List<String>? {
        return try {
            val json = gson.toJson(response)
            gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
