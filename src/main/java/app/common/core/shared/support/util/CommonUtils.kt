/*
 * Stateless static helpers: value clamping, argument and state checks that throw on bad input,
 * stream reading into byte arrays, a view-tag setter, and lookup of the selected option title.
 * getSelectedOptionTitle chooses which option list to search and hands it to
 * findSelectedOptionTitle.
 */
package app.common.core.shared.support.util

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.google.common.base.Preconditions
import com.solmeno.R
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.menu.ConfigurableProductOption
import com.torlevex.api.model.menu.Option
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object CommonUtils {
    @JvmField
    var instance: CommonUtils? = null

    /**
     * Low is tested first, so clampFloat(5f, 0f, 3f) gives 3f and clampFloat(-1f, 0f, 3f) gives
     * 0f.
     */
    @JvmStatic
    fun clampFloat(f: Float, low: Float, high: Float): Float {
        return if (f < low) {
            low
        } else {
            if (f > high) high else f
        }
    }

    /**
     * Same order as clampFloat: clampInt(12, 0, 10) gives 10.
     */
    @JvmStatic
    fun clampInt(value: Int, low: Int, high: Int): Int {
        return if (value < low) {
            low
        } else {
            if (value > high) high else value
        }
    }

    @JvmStatic
    fun setSavedStateOwner(view: View, owner: SavedStateRegistryOwner?) {
        // Passing null clears a previously stored owner.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
    }

    @JvmStatic
    fun checkNonNegative(value: Int, str: String) {
        // Zero passes; only negative values throw.
        if (value < 0) {
            throw IllegalArgumentException("$str cannot be negative but was: $value")
        }
    }

    @JvmStatic
    fun checkRemoveCalled(called: Boolean) {
        // Throws IllegalStateException with this message when called is false.
        Preconditions.checkState(called, "no calls to next() since the last call to remove()")
    }

    @JvmStatic
    fun checkEntry(key: Any?, value: Any?) {
        // The key is tested first, so an entry with both key and value null reports the null key.
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")
        } else if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(inputStream: InputStream): ByteArray {
        val buffer = ByteArrayOutputStream()
        val data = ByteArray(4096)
        var read: Int
        // Reads 4096-byte chunks until read returns -1; the stream is not closed.
        while (inputStream.read(data, 0, data.size).also { read = it } >= 0) {
            buffer.write(data, 0, read)
        }
        return buffer.toByteArray()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFully(inputStream: InputStream, buffer: ByteArray, length: Int): Int {
        var total = 0
        // One read may return fewer bytes than asked, so the loop repeats; at end of stream it
        // stops early, so length 10 on a 6-byte stream returns 6.
        while (total < length) {
            val read = inputStream.read(buffer, total, length - total)
            if (read < 0) {
                break
            }
            total += read
        }
        return total
    }

    @JvmStatic
    fun getSelectedOptionTitle(product: ProductDbDto?, orderDto: Customization?): String {
        var optionTitle = ""
        try {
            // A non-null customization wins; the product's options are searched only when orderDto
            // is null, and any exception leaves the empty string.
            if (orderDto == null) {
                if (product?.configurableProductOptions != null && product.configurableProductOptions.size > 0) {
                    optionTitle = findSelectedOptionTitle(product.configurableProductOptions)
                }
            } else if (orderDto.customizationUiDtoV1 != null
                    && orderDto.customizationUiDtoV1.configurableProductOptions != null
                    && orderDto.customizationUiDtoV1.configurableProductOptions.size > 0) {
                optionTitle = findSelectedOptionTitle(orderDto.customizationUiDtoV1.configurableProductOptions)
            }
        } catch (ignored: Exception) {
        }
        return optionTitle
    }

    @JvmStatic
    fun findSelectedOptionTitle(configurableProductOptions: List<*>): String {
        // Returns the first option with isSelected equal to 1, scanning groups then options in
        // order and skipping nulls; an empty string means none is selected.
        for (i in configurableProductOptions.indices) {
            val configurableProductOption: ConfigurableProductOption? = configurableProductOptions[i] as ConfigurableProductOption?
            if (configurableProductOption != null) {
                if (configurableProductOption.options != null && configurableProductOption.options.size > 0) {
                    for (j in 0 until configurableProductOption.options.size) {
                        val option: Option? = configurableProductOption.options[j] as Option?
                        if (option != null && option.isSelected==1) {
                            return option.title
                        }
                    }
                }
            }
        }
        return ""
    }
}
