/*
 * Carries an optional prep time through Android Parcels; the creator must read values in exactly
 * the order writeToParcel writes them.
 */
package com.torlevex.api.model.orderpreptime

import android.os.Parcel
import android.os.Parcelable

data class OrderPrepTime(

    val prepTime: Int?

):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether a value follows
        if (prepTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prepTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPrepTime> {
        override fun createFromParcel(parcel: Parcel): OrderPrepTime {
            // Flag 0 gives null and skips the second read; flag 1 reads the stored value, so
            // writing 1 then 15 yields 15.
            return OrderPrepTime(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderPrepTime?> {
            return arrayOfNulls(size)
        }
    }
}
