package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt14 {

    /**
     * Created once; one line only.
     */
    internal val `lambda-14`: @Composable () -> Unit = {
        Text(
            text = "Режим клавиатуры",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
