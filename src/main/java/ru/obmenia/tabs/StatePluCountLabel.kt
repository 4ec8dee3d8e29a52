/*
 * Draws the fixed PLU-count caption at 11 sp, limited to one line, with no colour of its own,
 * unlike the lilac captions.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StatePluCountLabel {

    /**
     * Created once; the PLU capacity label.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Количество ПЛУ",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
