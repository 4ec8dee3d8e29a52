/*
 * Shared String callback whose invoke leaves every argument unused.
 */
package ru.obmenia.tabs

/**
 * Ignores the text it receives, so edits routed here are not kept.
 */
internal object StateTabsVersionLPTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
