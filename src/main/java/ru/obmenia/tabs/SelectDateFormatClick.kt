/*
 * Captures the system tab state, one list index and an expanded flag, so each instance serves as
 * its own no-argument click handler.
 */
package ru.obmenia.tabs

import androidx.compose.runtime.MutableState

internal class SelectDateFormatClick(
  private val systemTabInfo: MutableState<SystemTabInfo>,
  private val index: Int,
  private val expanded: MutableState<Boolean>
) : Function0<Unit> {
  /**
   * Stores the chosen index without a range check, then sets expanded to false.
   */
  override fun invoke() {
    // The write goes to whichever SystemTabInfo the outer state holds at click time, not the one
    // that was current when this handler was built.
    systemTabInfo.value.dateFormat.value = index
    expanded.value = false
  }
}
