/*
 * Holds the caption body that StateLabels.equivalent wraps for the field showing currEquiv, first
 * in the tab's last row.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateEquivalentLabel {

    /**
     * Built once; one line only.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Эквивалент",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
