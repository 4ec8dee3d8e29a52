/*
 * Holds the caption body that StateLabels.cost wraps for the cost field, third of four in the
 * weight, tare, cost and price row.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateCostLabel {

    /**
     * The cost is shown with two decimals.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Стоимость",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
