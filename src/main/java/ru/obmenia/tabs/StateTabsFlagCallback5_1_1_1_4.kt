package ru.obmenia.tabs

/**
 * No-op; whatever flag arrives here, nothing is changed or stored anywhere.
 */
internal object StateTabsFlagCallback5_1_1_1_4: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
