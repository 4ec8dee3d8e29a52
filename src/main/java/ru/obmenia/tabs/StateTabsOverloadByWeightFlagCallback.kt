/*
 * A single Boolean callback object; invoke returns Unit without using the flag.
 */
package ru.obmenia.tabs

/**
 * Receives the flag and returns immediately without storing or forwarding anything.
 */
internal object StateTabsOverloadByWeightFlagCallback: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
