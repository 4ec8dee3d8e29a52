/*
 * Holds the caption body that StateLabels.autoPrintThreshold wraps. It titles the field showing
 * autoPrintWeight, in the row just before the printer heading.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateAutoPrintThresholdLabel {

    /**
     * Created once; one-line limit matches the other 11.sp field labels.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Порог автопечати",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
