package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object ComposableSingletonsStateKt2 {

    /**
     * Built once and reused; text beyond one line is cut off.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = "Режим",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
