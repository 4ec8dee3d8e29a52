/*
 * Wraps a fixed Russian caption for lines per message in a lambda that draws it at 11 sp, one
 * line, default colour.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateLinesPerMessageLabel {

    /**
     * Single instance; strings per message.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Строк в сообщении",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
