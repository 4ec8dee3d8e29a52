/*
 * Draws the fixed weight limit caption as Material Text at 11 sp, limited to one line, in the
 * default colour.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateWeightLimitLabel {

    /**
     * Built once and reused for the weight limit.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Предел веса",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
