/*
 * Holds the caption body that StateLabels.advancedMode wraps for the advanced-mode field in the
 * state tab's fourth row.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateAdvancedModeLabel {

    /**
     * Created once; one-line limit like the other labels.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Расширенный режим",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
