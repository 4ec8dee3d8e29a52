/*
 * One shared (String) -> Unit; calling its invoke has no effect.
 */
package ru.obmenia.tabs

/**
 * No-op handler; invoking it with any text, even empty, behaves the same.
 */
internal object StateTabsModeTextCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
