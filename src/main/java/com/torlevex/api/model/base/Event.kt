package com.torlevex.api.model.base

/** A value delivered through LiveData that is to be handled once. */
open class Event<out T>(private val content: T) {
    var isAlreadyHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (isAlreadyHandled) return null
        isAlreadyHandled = true
        return content
    }

    fun peekContent(): T = content

    /** The content, taken: the event counts as handled from now on. */
    val data: T
        get() {
            isAlreadyHandled = true
            return content
        }
}
