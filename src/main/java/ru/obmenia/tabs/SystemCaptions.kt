/*
 * Keeps one caption lambda for the date format picker; unlike the State labels, it sets no font
 * size, so the default applies.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.AppColors

internal object SystemCaptions {
  /**
   * Label for the date format picker, in the app's lilac colour, limited to one line.
   */
  internal val dateFormatLabel: @Composable (() -> Unit) = { Text(text = "Формат даты", color = AppColors.DARK_LILAC.value, maxLines = 1) }
}
