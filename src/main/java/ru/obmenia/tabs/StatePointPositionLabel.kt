/*
 * Wraps the point position caption as an 11 sp single-line Material Text that uses the default
 * text colour, not lilac.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StatePointPositionLabel {

    /**
     * Built once; cut off past one line.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Положение точки",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
