/*
 * Singleton String handler; the body of its invoke method is empty.
 */
package ru.obmenia.tabs

/**
 * Drops the received text, leaving all tab state untouched after the call.
 */
internal object StateTabsPointPositionTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
