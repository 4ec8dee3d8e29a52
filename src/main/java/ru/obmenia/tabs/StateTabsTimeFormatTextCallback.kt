/*
 * One String callback instance with an empty invoke method body.
 */
package ru.obmenia.tabs

/**
 * Text handler that does nothing; the value given to it is discarded.
 */
internal object StateTabsTimeFormatTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
