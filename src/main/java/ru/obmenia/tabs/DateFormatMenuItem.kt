/*
 * Holds one DateFormat and, when invoked during composition, draws its title as text; invoke has
 * the shape of RowScope content.
 */
package ru.obmenia.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.DateFormat

internal class DateFormatMenuItem(
  private val item: DateFormat
) {
  /**
   * Shows the format's title as the row content. The RowScope receiver is not used.
   */
  @Composable
  fun invoke(it: RowScope) {
    Text(text = item.title)
  }
}
