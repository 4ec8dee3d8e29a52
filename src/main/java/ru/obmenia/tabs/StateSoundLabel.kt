/*
 * Wraps the fixed sound caption in a no-argument lambda that draws Material Text at 11 sp in the
 * default colour.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateSoundLabel {

    /**
     * Single instance kept in this object; the label never wraps past one line.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Звук",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
