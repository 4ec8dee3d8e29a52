/*
 * Holds the caption body that StateLabels.displayType wraps for the display-type field, which is
 * the last field on the state tab.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateDisplayTypeLabel {

    /**
     * Created once; one-line limit matches the other labels.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Тип дисплея",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
