/*
 * Fixes shared literals: lookup keys, English and Arabic error texts, JSON field names, type codes
 * and cart error codes. Nested interfaces group them, and each group's values sit in its companion
 * object, so a caller writes, for example, Constants.CustomizationKey.SKU. All values are const
 * val, so the compiler copies them into every caller, and a changed value reaches a caller only
 * when that caller is rebuilt. There are no methods and no state; changing a literal changes what
 * every user reads or sends.
 */
package com.torlevex.api.constant

object Constants {
    /**
     * These four keys are their own names in upper case, while the keys from ACCESS_TOKEN on are
     * camelCase strings, so code that looks them up must use the exact literal.
     */
    const val DEFAULT_LANGUAGE = "DEFAULT_LANGUAGE"
    const val DEFAULT_COUNTRY = "DEFAULT_COUNTRY"
    const val BASE_URL = "BASE_URL"
    const val PERSONALIZATION_BASE_URL = "PERSONALIZATION_BASE_URL"
    const val ACCESS_TOKEN = "accessToken"
    const val REFRESH_TOKEN = "refreshToken"
    const val DEVICE_ID = "deviceId"
    const val APP_VERSION = "appVerison"
    const val BRAND_CHANNEL = "brandChannel"
    const val BRAND_NAME = "brandName"
    const val TRUE_COUNTRY = "trueCountry"
    const val APP_BUNDLE_ID = "appBundleId"
    const val PERCENTAGE = "%"
    const val VERSION_20 = "v20"
    /**
     * The messages come in pairs with EN and AR suffixes holding the same message in each
     * language, so any new message needs both constants.
     */
    const val NO_INTERNET_EN = "No Internet"
    const val NO_INTERNET_AR = "لا يوجد إنترنت"
    const val FAILED_TO_CONNECT_EN = "Server is not reachable"
    const val FAILED_TO_CONNECT_AR = "لا يمكن الاتصال بالخادوم"
    const val SOMETHING_WENT_WRONG_EN = "Something went wrong"
    const val SOMETHING_WENT_WRONG_AR = "حدث خطأ ما"
    const val PHD = "PHD"
    /**
     * The value is the single character "#".
     */
    const val DELIMITER = "#"
    const val FAVORITE_CATEGORY_ID = 100

    /**
     * Each view type has its own integer, so a switch on the type can match exactly one layout;
     * NOT_IDENTIFIED is kept apart from the run 1 to 11.
     */
    interface ViewHolderType {
        companion object {
            const val ITEM_TYPE_CONFIGURE_HORIZONTAL = 1
            const val ITEM_TYPE_CONFIGURE_VERTICAL = 2
            const val ITEM_TYPE_CONFIGURE_SAUCE = 3
            const val ITEM_TYPE_CONFIGURE_TOPPING = 4
            const val ITEM_TYPE_RADIO = 5
            const val ITEM_TYPE_STEPPER = 6
            const val ITEM_TYPE_CONFIGURE_DIPS = 7
            const val ITEM_TYPE_DEAL_SIMPLE = 8
            const val ITEM_TYPE_DEAL_SHIMMER = 9
            const val ITEM_TYPE_DEAL_BUNDLE = 10
            const val ITEM_TYPE_DEAL_CONFIGURE = 11
            const val ITEM_TYPE_NOT_IDENTIFIED = 111
        }
    }

    /**
     * HORIZONTAL is the only orientation defined here, so anything else has to be handled as a
     * non-matching case.
     */
    interface ORIENTATION {
        companion object {
            const val HORIZONTAL = "horizontal"
        }
    }

    /**
     * JSON field names used in product and cart data; each constant must equal the server's field
     * name exactly, including its case.
     */
    interface CustomizationKey {
        companion object {
            const val TITLE = "title"
            const val PRICE = "price"
            const val SPECIAL_PRICE = "specialPrice"
            const val ORIGINAL_PRICE = "originalPrice"
            const val NAME = "name"
            const val DESCRIPTION = "description"
            const val SKU = "sku"
            const val ERROR_CODE = "errCode"
            const val COUPON_ERR_Rsn = "couponErrRsn"
            const val COUPON_ERR_MSG = "couponErrMsg"
            const val COUPON_APPLIED = "couponApplied"
            const val SUB_TITLE = "subtitile"
            /**
             * ERROR_MSG and ERR_MSG hold the same string, so either name reads the same field.
             */
            const val ERROR_MSG = "errMsg"
            const val ERR_MSG = "errMsg"
            /**
             * STEPS and ITEMS both hold "items", so both names point at one field.
             */
            const val STEPS = "items"
            const val BUNDLE = "bundle"
            const val ASSETS = "assets"
            const val TYPE_ID  = "typeId"
            const val BundleTypeId = "bundleTypeId"
            const val ITEMS = "items"
            const val MINI_STEPS = "ministeps"
            const val Displayday = "displayDay"
            const val SUB_ITEM = "subItem"
            const val EDIT_DESC = "editDesc"
            const val IS_DISCOUNTED_ITEM = "isDiscountItem"
            const val SUB_OPTION_STR = "subOptionStr"
            const val IS_DEFAULT = "isDefault"
            const val Limited_OFFER = "limited_offer"
            const val PromoId = "promoId"
            const val CATEGORY_ID  = "catId"
            const val CATEGORY_NAME  = "catName"
            const val PRODUCT_ID  = "id"
            const val CART_ID  = "cartId"
            const val QTY  = "qty"
            const val VARIANTS = "variants"
            const val FREE_ITEM = "freeItem"
        }
    }

    /**
     * DELIVERY, DRIVE_THRU and DINE_IN carry the same strings as in AddressType, so values from
     * either group compare equal; CARHOP and STORE exist only here, and PICKUP only in
     * AddressType.
     */
    interface SubAddressType {
        companion object {
            const val DELIVERY = "DELIVERY"
            const val DRIVE_THRU = "DRIVETHRU"
            const val DINE_IN = "DINEIN"
            const val CARHOP = "CARHOP"
            const val STORE = "STORE"
        }
    }

    interface AddressType {
        companion object {
            const val DELIVERY = "DELIVERY"
            const val DRIVE_THRU = "DRIVETHRU"
            const val PICKUP = "PICKUP"
            const val DINE_IN = "DINEIN"
        }
    }

    /**
     * SUB_CATEGORY and BOGO_SUB_CATEGORY differ both in case and in spelling, so a match against
     * one never matches the other.
     */
    interface ProductType {
        companion object {
            const val SIMPLE = "simple"
            const val CONFIGURABLE = "configurable"
            const val BUNDLE_STEPPER = "stepper"
            const val BUNDLE_GROUP = "bundle_group"
            const val BUNDLE = "bundle"
            const val SUB_CATEGORY = "SUB_CATEGORY"
            const val BOGO_SUB_CATEGORY = "subCategory"
        }
    }

    /**
     * Field names used when reading or building payment JSON; they are case-sensitive and must
     * match the payload exactly.
     */
    interface GooglePayKey {
        companion object{
            const val DATA = "data"
            const val INFO = "info"
            const val TOKEN = "token"
            const val TOKENIZATION_DATA = "tokenizationData"
            const val TYPE = "type"
            const val CATEGORY = "category"
            const val PAYMENT_METHOD_DATA ="paymentMethodData"
            const val DESCRIPTION = "description"
            const val AMOUNT = "amount"
            const val CURRENCY = "currency"
            const val REFERENCE = "reference"
            const val PAYMENT_DATA  ="paymentData"
            const val LOCALE = "locale"
            const val CONFIGURATION = "configuration"
            const val API_OPERATION = "apiOperation"
            const val NAME = "name"
            const val CARD_NETWORK = "cardNetwork"
            const val CARD_DETAILS = "cardDetails"
            const val ORDER = "order"
            const val RETURN_URL = "returnUrl"
            const val PAYMENT_ACTION = "paymentAction"
        }

    }
    /**
     * Upper-case values such as ADD, VIEW and IDENTITY differ from lower-case field names such as
     * type and page, so both kinds can appear in one payload without clashing.
     */
    interface Personalization {
        companion object{
            const val ADD = "ADD"
            const val VIEW = "VIEW"
            const val CURRENCY = "currency"
            const val LANGUAGE = "language"
            const val CHANNEL = "channel"
            const val MOBILE_APP = "MOBILE_APP"
            const val TYPE = "type"
            const val PRODUCT = "product"
            const val ORDER = "order"
            const val BROWSER_ID = "browser_id"
            const val CLIENT_KEY = "client_key"
            const val IDENTIFIER = "identifiers"
            const val IDENTITY = "IDENTITY"
            const val FRIENDLY_ID = "friendlyId"
            const val POS = "pos"
            const val PAGE = "page"
            const val ORDER_CHECKOUT = "ORDER_CHECKOUT"
            const val PURCHASED = "PURCHASED"
        }

    }

    /**
     * NO_ERROR is -1 rather than 0 because 0 is already NOT_AVAILABLE; code that checks for
     * success must compare with -1.
     */
    interface CART_ERROR {
        companion object {
            const val NO_ERROR = -1
            const val NOT_AVAILABLE = 0
            const val PRICE_CHANGE = 1
            const val SERVICE_TYPE_NOT_AVAILABLE = 2
            const val SLOT_UNAVAILABLE = 3
        }

    }
}
