/*
 * Collects unrelated static helpers behind a Firebase ComponentFactory whose create returns a new
 * ScopedComponent. Two helpers build Adjust events from device and order data and send them at
 * once, one decodes polyline strings into LatLng lists, and one runs a coroutine block with a
 * context's thread-local state installed. The rest is arithmetic modulo 2^255 - 19 on eight
 * little-endian 32-bit limbs. multiply, square and squareTimes form a 16-limb product and pass it
 * to reduce. The reducing steps end with finalizeReduce whenever Nat256.gte finds the result still
 * at least modulusLimbs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common.core.shared.support.util

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.torlevex.api.model.checkoutapi.Amount
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.helper.JSONObjectDecryptHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat256
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AnalyticsUtil : ComponentFactory<Any> {
    override fun create(sf: ComponentContainer): Any {
        val dependency = sf.get(ScopeDependency::class.java)
        return ScopedComponent()
    }

    companion object {
        @JvmField
        var instance: AnalyticsUtil? = null

        /**
         * Sends one Adjust event whose contents partner parameter is a one-element JSON array of
         * contentId and the device id. The device id is also sent as a partner and a callback
         * parameter, and wherever StringUtils.isEmpty reports it empty, an empty string is sent
         * instead.
         */
        @JvmStatic
        fun trackContentEvent(contentId: Int, deviceId: String?) {
            val event = AdjustEvent("")
            val contentsArray = JSONArray()
            // A JSONException leaves the array empty, and the event still goes out with contents
            // set to [].
            try {
                val contentObject = JSONObject()
                contentObject.put("content_id", contentId)
                contentObject.put("externalDeviceId", if (!StringUtils.isEmpty(deviceId)) deviceId else "")
                contentsArray.put(contentObject)
            } catch (_: JSONException) {
            }
            val externalDeviceId = if (!StringUtils.isEmpty(deviceId)) deviceId else ""
            event.addPartnerParameter("contents", contentsArray.toString())
            event.addPartnerParameter("externalDeviceId", externalDeviceId)
            event.addCallbackParameter("externalDeviceId", if (StringUtils.isEmpty(deviceId)) "" else deviceId)
            Adjust.trackEvent(event)
        }

        // Decodes an encoded polyline into coordinates scaled by 1e-5
        @JvmStatic
        fun decodePolyline(encoded: String): ArrayList<LatLng> {
            // For each value, the character codes minus 63 give 6-bit chunks: the low five bits
            // are data, least significant first, and 0x20 marks that another chunk follows.
            // Latitude and longitude deltas alternate and are summed, so each point is relative to
            // the previous one; an empty string gives an empty list.
            val poly = ArrayList<LatLng>()
            var index = 0
            val len = encoded.length
            var lat = 0
            var lng = 0

            while (index < len) {
                var shift = 0
                var result = 0
                var b: Int
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 31) shl shift)
                    shift += 5
                } while (b >= 0x20)
                // Bit 0 holds the sign. Example: "A@" gives chunks 2 and 1; 2 is even, so dlat =
                // 1, and 1 is odd, so dlng = 0.inv() = -1, yielding LatLng(0.00001, -0.00001).
                val dlat = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
                lat += dlat

                shift = 0
                result = 0
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 31) shl shift)
                    shift += 5
                } while (b >= 0x20)
                val dlng = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
                lng += dlng

                val p = LatLng(lat.toDouble() * 1e-5, lng.toDouble() * 1e-5)
                poly.add(p)
            }
            return poly
        }

        /**
         * Returns without tracking when orderInfo is null. Otherwise it sends two Adjust events:
         * first one with revenue, item contents, order type and ids, then one with only revenue
         * and the order id.
         */
        @JvmStatic
        fun trackOrderEvent(orderInfo: OrderInfo?, currency: String?, deviceId: String?) {
            var purchaseAmount = 0f
            if (orderInfo == null) return
            // Revenue is the last Amount in the list and stays 0 when the list is null or empty.
            if (orderInfo.amount != null && orderInfo.amount.size > 0) {
                purchaseAmount = (orderInfo.amount[orderInfo.amount.size - 1] as Amount).amount
            }
            val contentsArray = JSONArray()
            for (item in orderInfo.items) {
                try {
                    val contentObject = JSONObject()
                    contentObject.put("content_id", JSONObjectDecryptHelper.getInstance().getProductId(item))
                    contentObject.put("externalDeviceId", if (!StringUtils.isEmpty(deviceId)) deviceId else "")
                    contentsArray.put(contentObject)
                } catch (_: JSONException) {
                }
            }
            var orderType = "Delivery"
            var adjustEventToken = ""
            // Order types other than these four keep the default Delivery. PICKUP becomes Carhop
            // only when the saved address has a store whose addressSubType is CARHOP.
            when (orderInfo.orderType) {
                "DELIVERY" -> {
                    orderType = "Delivery"
                    adjustEventToken = ""
                }
                "PICKUP" -> {
                    val address = AppContainer.getInstance().preferences.getSavedAddress()
                    if (address != null && address.store != null && address.store.addressSubType != null && address.store.addressSubType == "CARHOP") {
                        orderType = "Carhop"
                        adjustEventToken = ""
                    } else {
                        orderType = "Pickup"
                        adjustEventToken = ""
                    }
                }
                "DINEIN" -> {
                    orderType = "Dinein"
                    adjustEventToken = ""
                }
                "DRIVETHRU" -> {
                    orderType = "DriveThru"
                    adjustEventToken = ""
                }
            }
            val event = AdjustEvent("")
            event.setRevenue(purchaseAmount.toDouble(), currency)
            event.addPartnerParameter("contents", contentsArray.toString())
            event.addCallbackParameter("order_type", orderType)
            event.addPartnerParameter("OrderType", orderInfo.orderType)
            event.addPartnerParameter("transaction_id", orderInfo.orderId)
            event.addPartnerParameter("externalDeviceId", if (!StringUtils.isEmpty(deviceId)) deviceId else "")
            event.addCallbackParameter("externalDeviceId", if (StringUtils.isEmpty(deviceId)) "" else deviceId)
            Adjust.trackEvent(event)
            val adjustEvent = AdjustEvent(adjustEventToken)
            adjustEvent.setRevenue(purchaseAmount.toDouble(), currency)
            adjustEvent.setOrderId(orderInfo.orderId)
            adjustEvent.addPartnerParameter("transaction_id", orderInfo.orderId)
            Adjust.trackEvent(adjustEvent)
        }

        // Invokes the block with the given context's thread-local state installed for the call
        @JvmStatic
        fun runInContext(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: Function2<Any?, Any?, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            // updateThreadContext installs the context's thread-local elements and returns the
            // previous state. The finally block restores that state even when block throws, so the
            // thread does not keep this coroutine's values.
            val oldValue = updateThreadContext(context, countOrElement)
            val result: Any?
            try {
                result = block.invoke(value, ContextContinuation(continuation, context))
            } finally {
                restoreThreadContext(context, oldValue)
            }
            return result
        }

        // Field arithmetic modulo 2^255 - 19 on eight 32-bit limbs
        @JvmStatic
        fun reduceInto(small: IntArray, tt255: IntArray) {
            // Writes 2 * small into tt255 by shifting all eight limbs up one bit. With small below
            // the modulus, one finalizeReduce is enough: small = p - 1 gives 2p - 2, which reduces
            // to p - 2.
            Nat.shiftUpBit(8, small, 0, tt255)
            if (Nat256.gte(tt255, modulusLimbs)) {
                finalizeReduce(tt255)
            }
        }

        /**
         * Subtracts the modulus from a value that is at least the modulus and below 2^256. It adds
         * 19, with Nat.incAt carrying through limbs 1 to 6, then takes 2^255 off the top limb.
         * Example: t = p becomes 2^255 after adding 19, leaving 0.
         */
        @JvmStatic
        fun finalizeReduce(t: IntArray) {
            var chain: Long = 19
            chain += t[0].toLong() and 0xFFFFFFFFL
            t[0] = chain.toInt()
            chain = chain shr 32

            if (chain != 0L) {
                chain = Nat.incAt(7, t, 1).toLong()
            }
            chain += (t[7].toLong() and 0xFFFFFFFFL) - 0x80000000L
            t[7] = chain.toInt()
        }

        @JvmStatic
        fun multiply(x: IntArray, y: IntArray, zz: IntArray) {
            val t = IntArray(16)
            Nat256.mul(x, y, t)
            reduce(t, zz)
        }

        @JvmStatic
        fun square(x: IntArray, zz: IntArray) {
            val t = IntArray(16)
            Nat256.square(x, t)
            reduce(t, zz)
        }

        /**
         * Squares y x times, giving y^(2^x), and reduces after each square. The count is tested
         * only after the first reduce, so an x of 0 or less still squares once.
         */
        @JvmStatic
        fun squareTimes(x: Int, y: IntArray, zz: IntArray) {
            val t = IntArray(16)
            Nat256.square(y, t)
            var xx = x
            while (true) {
                reduce(t, zz)
                --xx
                if (xx <= 0) return
                Nat256.square(zz, t)
            }
        }

        /**
         * On a borrow, the wrapped result is x - y + 2^256. Adding the modulus modulo 2^256 gives
         * x - y + p: take 19 off limb 0, let Nat.decAt carry the borrow through limbs 1 to 6, and
         * add 2^255 to limb 7. Example: 0 - 1 wraps to 2^256 - 1 and ends as p - 1.
         */
        @JvmStatic
        fun subtract(x: IntArray, y: IntArray, zz: IntArray) {
            val c = Nat256.sub(x, y, zz)
            if (c != 0) {
                var chain: Long = -19
                chain += zz[0].toLong() and 0xFFFFFFFFL
                zz[0] = chain.toInt()
                chain = chain shr 32

                if (chain != 0L) {
                    chain = Nat.decAt(7, zz, 1).toLong()
                }
                chain += (zz[7].toLong() and 0xFFFFFFFFL) + 0x80000000L
                zz[7] = chain.toInt()
            }
        }

        // Folds a 16-limb product back into 8 limbs
        @JvmStatic
        fun reduce(t: IntArray, z: IntArray) {
            // Because 2^255 is congruent to 19, z first takes bits 255 and up of t: each limb
            // joins the top bit of one product limb with the low 31 bits of the next. The chain
            // below then adds 19 times that value to the low eight limbs.
            val x07 = t[7]
            var prev = x07
            for (i in 0 until 8) {
                val next = t[8 + i]
                z[i] = (prev ushr 31) or (next shl 1)
                prev = next
            }

            var chain: Long = (z[0].toLong() and 0xFFFFFFFFL) * 19 + (t[0].toLong() and 0xFFFFFFFFL)
            z[0] = chain.toInt()

            chain = (z[1].toLong() and 0xFFFFFFFFL) * 19 + (t[1].toLong() and 0xFFFFFFFFL) + (chain ushr 32)
            z[1] = chain.toInt()

            chain = (z[2].toLong() and 0xFFFFFFFFL) * 19 + (t[2].toLong() and 0xFFFFFFFFL) + (chain ushr 32)
            z[2] = chain.toInt()

            chain = (z[3].toLong() and 0xFFFFFFFFL) * 19 + (t[3].toLong() and 0xFFFFFFFFL) + (chain ushr 32)
            z[3] = chain.toInt()

            chain = (z[4].toLong() and 0xFFFFFFFFL) * 19 + (t[4].toLong() and 0xFFFFFFFFL) + (chain ushr 32)
            z[4] = chain.toInt()

            chain = (z[5].toLong() and 0xFFFFFFFFL) * 19 + (t[5].toLong() and 0xFFFFFFFFL) + (chain ushr 32)
            z[5] = chain.toInt()

            chain = (z[6].toLong() and 0xFFFFFFFFL) * 19 + (t[6].toLong() and 0xFFFFFFFFL) + (chain ushr 32)
            z[6] = chain.toInt()

            chain = (z[7].toLong() and 0xFFFFFFFFL) * 19 + (t[7].toLong() and 0xFFFFFFFFL) + (chain ushr 32)
            val low = chain.toInt()
            z[7] = low

            // Bit 255 was counted both in the shifted part and in t[7], so x07's top bit is taken
            // back out. The new top bit of limb 7 (worth 19) and the carry above it (worth 38,
            // hence shl 1) are added. The total times 19 goes into limbs 0 to 6, and bit 255 of
            // limb 7 is cleared.
            val c = (((chain ushr 32).toInt() shl 1) + ((low ushr 31) - (x07 ushr 31))) * 19
            z[7] = (low and 0x7FFFFFFF) + Nat.addWordTo(7, c, z)

            if (Nat256.gte(z, modulusLimbs)) {
                finalizeReduce(z)
            }
        }

        /**
         * Folds a word x above the eight limbs, plus bit 255 of z, into the lower limbs. x * 2^256
         * is congruent to 38x and the top bit to 19, so (2x + topBit) * 19 is added to limbs 0 to
         * 6, and limb 7 keeps its low 31 bits plus the carry. Example: x = 1 with the top bit
         * clear adds 38.
         */
        @JvmStatic
        fun mulSmall(x: Int, z: IntArray) {
            val top = z[7]
            z[7] = Nat.addWordTo(7, ((x shl 1) or (top ushr 31)) * 19, z) + (top and 0x7FFFFFFF)
            if (Nat256.gte(z, modulusLimbs)) {
                finalizeReduce(z)
            }
        }

        /**
         * Limbs of 2^255 - 19, lowest first: -19 is 0xFFFFFFED, and 0x7FFFFFFF leaves bit 255
         * clear.
         */
        @JvmField
        val modulusLimbs = intArrayOf(-19, -1, -1, -1, -1, -1, -1, 0x7FFFFFFF)

        @JvmField
        val defaultInstance = AnalyticsUtil()

        /**
         * Returns -1 when all limbs are zero and 0 otherwise, without branching. After the OR, (d
         * ushr 1) or (d and 1) is non-negative and is zero only when d is zero, so d - 1 shr 31 is
         * -1 only for zero.
         */
        @JvmStatic
        fun isZero(x: IntArray): Int {
            var d = 0
            for (i in 0..7) {
                d = d or x[i]
            }
            d = d ushr 1 or (d and 1)
            return d - 1 shr 31
        }

        @JvmField
        val emptyInts = intArrayOf()

        /**
         * Rethrows VirtualMachineError, ThreadDeath and LinkageError; for any other throwable it
         * returns normally, leaving the caller to handle it.
         */
        @JvmStatic
        fun rethrowFatal(t: Throwable) {
            if (t is VirtualMachineError) {
                throw t
            }
            if (t is ThreadDeath) {
                throw t
            }
            if (t is LinkageError) {
                throw t
            }
        }

        @JvmField
        val secondaryInstance = AnalyticsUtil()
    }
}
