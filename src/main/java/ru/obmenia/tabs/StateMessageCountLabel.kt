/*
 * Wraps the fixed message-count caption in a lambda drawing Material Text at 11 sp, capped at one
 * line, in the default colour.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateMessageCountLabel {

    /**
     * Created once; the message capacity label.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Количество сообщений",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
