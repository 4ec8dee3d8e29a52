/*
 * Wraps the fixed time caption in a no-argument lambda drawing Material Text at 11 sp, one line,
 * default colour.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateTimeLabel {

    /**
     * The scale's time, shown as hours:minutes:seconds.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Время",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
