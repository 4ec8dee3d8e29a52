package ru.obmenia.tabs

/**
 * Drops the received flag, leaving all tab state untouched after the call.
 */
internal object StateTabsFlagCallback5_1_1_1_3: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
