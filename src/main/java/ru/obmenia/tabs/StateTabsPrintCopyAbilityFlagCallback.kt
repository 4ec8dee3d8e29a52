/*
 * Boolean callback object with an empty invoke and no fields.
 */
package ru.obmenia.tabs

/**
 * Empty flag handler, so a toggle routed here changes no stored state.
 */
internal object StateTabsPrintCopyAbilityFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
