/*
 * Carries a reply's payload in data plus status code and server texts; every field defaults to
 * null or zero.
 */
package com.torlevex.api.model.base

/** The API's reply envelope. */
class BaseResponse<T> {
    var data: T? = null
    var statusCode: Int = 0
    var message: String? = null
    var heading: String? = null
    var note: String? = null
    var type: String? = null
    var attributesList: List<String>? = null
    var identifierList: List<String>? = null
}
