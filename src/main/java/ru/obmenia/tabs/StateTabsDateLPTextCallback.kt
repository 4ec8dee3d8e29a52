/*
 * Shared String handler; invoke neither reads nor keeps the passed value.
 */
package ru.obmenia.tabs

/**
 * No-op text handler; calling it leaves every state exactly as it was.
 */
internal object StateTabsDateLPTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
