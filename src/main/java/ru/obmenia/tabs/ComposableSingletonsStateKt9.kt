package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt9 {

    /**
     * Single instance kept in this object.
     */
    internal val `lambda-9`: @Composable () -> Unit = {
        Text(
            text = "Упаковка",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
