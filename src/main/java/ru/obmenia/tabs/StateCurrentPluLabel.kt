/*
 * Holds the caption body that StateLabels.currentPlu wraps for the field showing curPLU, which
 * comes first in its four-field row.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateCurrentPluLabel {

    /**
     * Built once and reused.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Текущий ПЛУ",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
