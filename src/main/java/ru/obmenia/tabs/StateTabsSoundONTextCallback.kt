/*
 * Shared (String) -> Unit object; its invoke does nothing at all.
 */
package ru.obmenia.tabs

/**
 * Ignores the text it receives, so edits routed here are not kept.
 */
internal object StateTabsSoundONTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
