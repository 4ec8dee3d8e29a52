/*
 * Draws the fixed time format caption at 11 sp on a single line, in the default text colour rather
 * than lilac.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateTimeFormatLabel {

    /**
     * Created once and reused.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Формат времени",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
