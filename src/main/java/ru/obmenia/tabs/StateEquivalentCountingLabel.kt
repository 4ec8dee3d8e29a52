/*
 * Holds the caption body that StateLabels.equivalentCounting wraps for the field showing the title
 * of currEquivOn's stored value.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateEquivalentCountingLabel {

    /**
     * Whether the currency equivalent is counted; one line only.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Подсчёт экв.",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
