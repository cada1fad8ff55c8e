/*
 * Holds a tag's English and Arabic names, filled by Gson from the "En" and "Ar" JSON keys or
 * restored from a Parcel, and picks one by language code.
 */
package com.torlevex.api.model.search

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlevex.preference.CountryPrefManager as SingletonHolder
import app.common.core.shared.support.util.StringEmptyChecker

open class TagName : Parcelable {
    @Expose
    @SerializedName("En")
    var en: String? = null
    @Expose
    @SerializedName("Ar")
    var ar: String? = null

    constructor(en: String?, ar: String?) {
        this.en = en
        this.ar = ar
    }

    /**
     * Reads en then ar, the same order writeToParcel writes them, so changing the order on only
     * one side would swap the two names.
     */
    constructor(`in`: Parcel) {
        en = `in`.readString()
        ar = `in`.readString()
    }

    /**
     * Returns ar only for a non-empty code equal to "Ar" ignoring case, e.g. "aR"; null, empty or
     * any other code falls back to en, which may itself be null.
     */
    fun getLocalizedName(languageCode: String?): String? {
        if (!StringEmptyChecker.isEmpty(languageCode)) {
            // Make sure the shared instance exists before the language is resolved
            if (SingletonHolder.instance == null) {
                SingletonHolder.instance = SingletonHolder()
            }
            if (languageCode.equals("Ar", ignoreCase = true))
                return ar
        }
        return en
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(ar)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<TagName> = object : Creator<TagName> {
            override fun createFromParcel(`in`: Parcel): TagName {
                return TagName(`in`)
            }

            override fun newArray(size: Int): Array<TagName?> {
                return arrayOfNulls(size)
            }
        }
    }
}
