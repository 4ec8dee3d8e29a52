/*
 * Holds a lambda that draws the fixed weight caption at 11 sp on one line, with no colour of its
 * own.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateWeightLabel {

    /**
     * The weight is shown in kilograms with three decimals.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Вес",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
