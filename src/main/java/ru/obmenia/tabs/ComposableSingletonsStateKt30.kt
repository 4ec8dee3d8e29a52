package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt30 {

    /**
     * Single instance; strings per message.
     */
    internal val `lambda-30`: @Composable () -> Unit = {
        Text(
            text = "Строк в сообщении",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
