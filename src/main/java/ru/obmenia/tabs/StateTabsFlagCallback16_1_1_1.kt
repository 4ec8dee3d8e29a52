package ru.obmenia.tabs

/**
 * Flag handler with an empty body; the received value goes nowhere afterwards.
 */
internal object StateTabsFlagCallback16_1_1_1: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
