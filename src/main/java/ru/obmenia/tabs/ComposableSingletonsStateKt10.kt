package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt10 {

    /**
     * Single instance kept in this object; the label never wraps past one line.
     */
    internal val `lambda-10`: @Composable () -> Unit = {
        Text(
            text = "Звук",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
