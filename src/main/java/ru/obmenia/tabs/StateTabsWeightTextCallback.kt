/*
 * String callback singleton; each invoke call returns at once.
 */
package ru.obmenia.tabs

/**
 * Empty text handler, so input routed here changes no stored state anywhere.
 */
internal object StateTabsWeightTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
