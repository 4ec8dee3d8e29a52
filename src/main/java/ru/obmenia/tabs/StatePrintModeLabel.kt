/*
 * Draws the fixed print mode caption as Material Text at 11 sp on a single line, with no colour
 * given, so the default applies.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StatePrintModeLabel {

    /**
     * Built once and reused; text beyond one line is cut off.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Режим печати",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
