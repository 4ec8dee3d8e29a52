/*
 * Holds the caption body that StateLabels.ethernetStatus wraps for the ethernetStatus field, third
 * in the tab's last row.
 */
package ru.obmenia.tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

object StateEthernetStatusLabel {

    /**
     * Single instance kept in this object.
     */
    internal val label: @Composable () -> Unit = {
        Text(
            text = "Статус Ethernet",
            fontSize = 11.sp,
            maxLines = 1
        )
    }
}
