/*
 * Holds the caption body that StateLabels.embodimentNumber wraps for the field showing
 * info.embodiment, second in the tab's first row of fields.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateEmbodimentNumberLabel {

    /**
     * This is the longest of these labels; maxLines = 1 cuts it off rather than wrapping it.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Номер конструктивного исполнения",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
