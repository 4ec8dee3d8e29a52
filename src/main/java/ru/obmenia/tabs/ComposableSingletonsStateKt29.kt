package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt29 {

    /**
     * Created once; the message capacity label.
     */
    internal val `lambda-29`: @Composable () -> Unit = {
        Text(
            text = "Количество сообщений",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
