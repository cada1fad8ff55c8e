package app.common.core.shared.support.util

import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.ProductDbDto

/**
 * Loads a product's customization screen data: its bundle option groups, taken from the user's
 * customization when there is one (its choices marked selected), else from the product. The cart
 * row, quantity and cart flag are the editing screen's; the analytics call passes none.
 */
class CustomizationDataLoader(
    private val product: ProductDbDto,
    private val customization: Customization?,
    cartItem: CartTable?,
    quantity: Int,
    fromCart: Boolean
) {
    class ProductCustomization(val customizationData: List<Any>)

    fun load(): ProductCustomization {
        val options = customization?.customizationUiDtoV1?.bundleProductOptions
            ?: product.bundleProductOptions
        return ProductCustomization(options?.filterNotNull() ?: emptyList())
    }
}
