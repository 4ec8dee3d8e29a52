package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt21 {

    /**
     * Whether the currency equivalent is counted; one line only.
     */
    internal val `lambda-21`: @Composable () -> Unit = {
        Text(
            text = "Подсчёт экв.",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
