/*
 * Holds when baseCondition is active and at least one of the PT_TIMER_THRESHOLD and PT_TIMER_END
 * timers from the backing map is reached. The timers are read only when baseCondition is active;
 * baseCondition must be assigned first, and both map entries must exist or the !! throws.
 */
package app.common.core.shared.support.util

class TimerThresholdCondition(args: HashMap<*, *>) : MapBackedCondition(args) {
    lateinit var baseCondition: TriggerCondition

    override fun getTimerValues(): List<TimerValue<*>> {
        val map = this.values as Map<*, *>
        val kdArray = arrayOf(
            map["PT_TIMER_THRESHOLD"]!! as TimerValue<*>,
            map["PT_TIMER_END"]!! as TimerValue<*>
        )
        return Lists.of(*kdArray)
    }

    override fun isSatisfied(): Boolean {
        return baseCondition.isActive() && getTimerValues().any { it.isReached() }
    }
}
