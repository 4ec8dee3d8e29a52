package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt1 {

    /**
     * Created once here; maxLines = 1 keeps the label on one line.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = "Версия ПО",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
