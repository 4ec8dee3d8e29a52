/*
 * String callback singleton; invoke ignores the text passed to it.
 */
package ru.obmenia.tabs

/**
 * No-op; whatever text arrives here, nothing is changed or stored anywhere.
 */
internal object StateTabsPackagingONTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
