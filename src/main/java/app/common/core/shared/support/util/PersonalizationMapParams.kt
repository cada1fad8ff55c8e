/*
 * Supplies the validator's checkers: the values under the two list keys, in that order. A missing
 * key throws a NullPointerException.
 */
package app.common.core.shared.support.util

import java.util.HashMap

class PersonalizationMapParams (map: HashMap<*, *>):TemplateKeyValidator(map){
    override fun loadCheckers(): List<ValueChecker<out Any>> {
        val values = keyMap as Map<*, *>
        return listOf(
            values["PT_FIVE_DEEPLINK_LIST"]!! as ValueChecker<out Any>,
            values["PT_FIVE_IMAGE_LIST"]!! as ValueChecker<out Any>
        )
    }
}
