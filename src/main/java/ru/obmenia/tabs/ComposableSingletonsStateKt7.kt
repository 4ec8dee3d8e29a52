package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt7 {

    /**
     * Created once and reused.
     */
    internal val `lambda-7`: @Composable () -> Unit = {
        Text(
            text = "Формат времени",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
