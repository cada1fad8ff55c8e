/*
 * Helpers for text spans, error logging, geometry and deep links. formatMessageWithError builds
 * the text that logWarning and logError send to the Android log. distance feeds getMaxRadius.
 * parseDeepLinkIntent turns a URL into an Intent whose extras are its query parameters. It adds an
 * Int "linkType" chosen by the first fixed scheme-and-host prefix the URL contains, and for some
 * prefixes adds "category_id" and "product_id" Ints parsed from those parameters.
 */
package app.common.core.shared.support.util

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import com.pelrolia.sdk.R
import java.net.UnknownHostException
import java.util.Locale
import kotlin.math.hypot

/**
 * Removes any span of the same class that covers exactly [start]..[end] with
 * exclusive-exclusive flags, then sets [span] over that range.
 */
fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
    // getSpans returns every span of this class that overlaps the range. The check below removes
    // only one that covers exactly this range with exclusive-exclusive flags, so spans that partly
    // overlap or use other flags stay.
    val oldSpans = builder.getSpans(start, end, span.javaClass)
    for (oldSpan in oldSpans) {
        if (builder.getSpanStart(oldSpan) == start &&
            builder.getSpanEnd(oldSpan) == end &&
            builder.getSpanFlags(oldSpan) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            builder.removeSpan(oldSpan)
        }
    }

    // Exclusive-exclusive flags keep text inserted at either edge outside the new span.
    builder.setSpan(
        span,
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Append the ex stack trace (if any) to the  message.
 */
fun formatMessageWithError(message: String?, ex: Throwable?): String? {
    var trace: String? = null
    if (ex != null) {
        var throwable : Throwable? = ex
        // With ex null, trace stays null and the message is returned as is. Otherwise the loop
        // walks the cause chain. An UnknownHostException anywhere gives only the short no-network
        // text, and reaching the end gives the full stack trace of ex itself, with tabs widened to
        // four spaces.
        while (true) {
            if (throwable == null) {
                trace = Log.getStackTraceString(ex).trim()
                    .replace("\t".toRegex(), "    ")
                break
            } else if (throwable is UnknownHostException ) {
                trace = "UnknownHostException (no network)"
                break
            }
            throwable = throwable.cause
        }

    }

    // Each trace line is indented two spaces under the message. Example: "Load failed" with an ex
    // whose cause is an UnknownHostException gives "Load failed\n  UnknownHostException (no
    // network)\n".
    return if (TextUtils.isEmpty(trace)) {
        message
    } else {
        "$message\n  "  + trace!!.replace("\n", "\n  ") + '\n'
    }
}

/**
 * Straight-line distance via hypot, e.g. (0, 0) to (3, 4) gives 5.
 */
fun distance(x0: Float, y0: Float, x1: Float, y1: Float): Float {
    return hypot(x1 - x0, y1 - y0)
}

/**
 * Distance from (x0, y0) to the farthest corner of a rectangle spanning (0, 0)..(width, height).
 */
fun getMaxRadius(x0: Float, y0: Float, width: Float, height: Float): Float {
    //We calculate all the distances
    val d0: Float = distance(x0, y0, 0f, 0f)
    // Example: point (10, 10) in a 100 by 50 rectangle gives d0 about 14.1, d1 about 90.6, d2
    // about 98.5 and d3 about 41.2, so d2 is returned.
    val d1: Float = distance(x0, y0, width, 0f)
    val d2: Float = distance(x0, y0, width, height)
    val d3: Float = distance(x0, y0, 0f, height)

    //We find the max of them
    if (d0 > d1 && d0 > d2 && d0 > d3) return d0
    if (d1 > d2 && d1 > d3) return d1
    return if (d2 > d3) d2 else d3
}

/**
 * Gives start at fraction 0 and end at fraction 1. Fraction is not clamped, so values outside 0..1
 * extrapolate. Example: lerp(10, 20, 0.25) = 5 + 7.5 = 12.5.
 */
fun lerp(start: Float, end: Float, fraction: Float): Float {
    return fraction * end + (1.0f - fraction) * start
}

/**
 * Stores the owner as this view's tag under that resource id, replacing any owner tagged there
 * before.
 */
fun View.setBackPressedOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    setTag(
        R.id.view_tree_on_back_pressed_dispatcher_owner,
        onBackPressedDispatcherOwner
    )
}

/**
 * The tag and the message, with the error's trace appended by formatMessageWithError, go to Log.w.
 * logError below does the same at error level.
 */
fun logWarning(tag: String?, message: String?, ex: Throwable?) {
    Log.w(
        tag,
        formatMessageWithError(
            message,
            ex
        )
    )
}
fun logError(tag: String?, message: String?, ex: Throwable?) {
    Log.e(
        tag,
        formatMessageWithError(
            message,
            ex
        )
    )
}


/**
 * Parsing Deep link to Get Prams
 */
fun parseDeepLinkIntent(url: String): Intent {
    val deeplinkUrl = Uri.parse(url)
    val intent = Intent()

    // check for share link parameters
    val type = deeplinkUrl.getQueryParameter("type")
    val storeId = deeplinkUrl.getQueryParameter("storeId")
    val autoApplyCoupon = deeplinkUrl.getQueryParameter("autoApplyCoupon")
    val couponHeading = deeplinkUrl.getQueryParameter("couponHeading")
    val deliveryType = deeplinkUrl.getQueryParameter("extraDetails")
    val storeNo = deeplinkUrl.getQueryParameter("sdmStoreno")
    var deepSStoreNo = deeplinkUrl.getQueryParameter("sdmStoreNo")
    val subMenuId = deeplinkUrl.getQueryParameter("submenuId")
    var productId = deeplinkUrl.getQueryParameter("productId")
    val countryId = deeplinkUrl.getQueryParameter("countryId")

    // Lowercasing the whole URL lets a key spelled "storeno" in any letter case match. It also
    // lowercases the value, e.g. "?StoreNo=AB12" stores "ab12" under "sdmStoreNo".
    if( StringUtils.isEmpty(storeId) && StringUtils.isEmpty(deepSStoreNo)) {
        // Fall back to a lowercase lookup of the store number
        val seTagUri = Uri.parse(deeplinkUrl.toString().lowercase(Locale.getDefault()))
        deepSStoreNo = seTagUri.getQueryParameter("storeno")
    }

    if (!StringUtils.isEmpty(subMenuId))
        intent.putExtra("submenuId", subMenuId)
    if (!StringUtils.isEmpty(productId) && productId!!.toIntOrNull() != null)
        // A productId that is not a whole number is ignored.
        intent.putExtra("productId", productId!!.toInt())
    if (!StringUtils.isEmpty(couponHeading))
        intent.putExtra("couponHeading", couponHeading)
    if (!StringUtils.isEmpty(countryId))
        intent.putExtra("countryId", countryId)

    // These extras are put unconditionally, so a missing parameter is stored as a null String.
    intent.putExtra("type", type)
    intent.putExtra("storeId", storeId)
    intent.putExtra("autoApplyCoupon", autoApplyCoupon)
    intent.putExtra("extraDetails", deliveryType)
    intent.putExtra("sdmStoreno", storeNo)
    intent.putExtra("sdmStoreNo", deepSStoreNo)
    when {
        deeplinkUrl.toString().contains("brandapp://cart") -> {
            intent.putExtra("linkType", 4)
        }
        deeplinkUrl.toString().contains("brandapp://home") -> {
            if(!StringUtils.isEmpty(autoApplyCoupon))
                intent.putExtra("linkType", 9)
            else
                intent.putExtra("linkType", 1)
        }
        deeplinkUrl.toString().contains("brandapp://orderhistory") -> {
            intent.putExtra("linkType", 6)
        }
        deeplinkUrl.toString().contains("brandapp://trackorder") -> {
            intent.putExtra("linkType", 7)
        }
        deeplinkUrl.toString().contains("brandapp://offers") -> {
            intent.putExtra("linkType", 8)
        }

        deeplinkUrl.toString().contains("brandapp://checkout") -> {
            intent.putExtra("linkType", 10)
        }
        deeplinkUrl.toString().contains("brandapp://addToCart") -> {
            if (StringUtils.isEmpty(productId))
                productId = Uri.parse(url).getQueryParameter("productId")
            val categoryId = if (!StringUtils.isEmpty(productId)) productId!!.toIntOrNull() ?: 0 else 0
            intent.putExtra("category_id", 0)
            intent.putExtra("product_id", categoryId)
            intent.putExtra("linkType", 11)
        }

        // This branch and the product branch match only when submenuId is the first query
        // parameter. A missing or non-numeric submenuId gives category_id 0, and product_id is
        // fixed at 1 here.
        deeplinkUrl.toString().contains("brandapp://submenu?submenuId") -> {
            val categoryId = if(!StringUtils.isEmpty(subMenuId)) subMenuId!!.toIntOrNull() ?: 0 else 0
            intent.putExtra("category_id", categoryId)
            intent.putExtra("product_id", 1)
            intent.putExtra("linkType", 2)
        }
        deeplinkUrl.toString().contains("brandapp://product?submenuId") -> {
            if (StringUtils.isEmpty(productId))
                productId = Uri.parse(url).getQueryParameter("productId")
            val categoryId = if(!StringUtils.isEmpty(subMenuId)) subMenuId!!.toIntOrNull() ?: 0 else 0
            val productNumber = if(!StringUtils.isEmpty(productId)) productId!!.toIntOrNull() ?: 0 else 0

            intent.putExtra("category_id", categoryId)
            intent.putExtra("product_id", productNumber)
            intent.putExtra("linkType", 3)
        }

        deeplinkUrl.toString().contains("brandapp://customize") -> {
            if (StringUtils.isEmpty(productId))
                productId = Uri.parse(url).getQueryParameter("productId")
            val categoryId = if(!StringUtils.isEmpty(subMenuId)) subMenuId!!.toIntOrNull() ?: 0 else 0
            val productNumber = if(!StringUtils.isEmpty(productId)) productId!!.toIntOrNull() ?: 0 else 0
            intent.putExtra("category_id", categoryId)
            intent.putExtra("product_id", productNumber)
            intent.putExtra("linkType", 5)
        }

        deeplinkUrl.toString().contains("brandapp://highlight") -> {
            if (StringUtils.isEmpty(productId))
                productId = Uri.parse(url).getQueryParameter("productId")
            val categoryId = if(!StringUtils.isEmpty(subMenuId)) subMenuId!!.toIntOrNull() ?: 0 else 0
            val productNumber = if(!StringUtils.isEmpty(productId)) productId!!.toIntOrNull() ?: 0 else 0
            intent.putExtra("category_id", categoryId)
            intent.putExtra("product_id", productNumber)
            intent.putExtra("linkType", 12)
        }
        else -> {
            intent.putExtra("linkType", 14)
        }
    }
    return intent
}
