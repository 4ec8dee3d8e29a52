/*
 * Holds the caption body that StateLabels.labelNumber wraps for the labelNumber field, second in
 * the state tab's fourth row.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateLabelNumberLabel {

    /**
     * The label number (the scale counts printed labels); one line only.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Номер этикетки",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
