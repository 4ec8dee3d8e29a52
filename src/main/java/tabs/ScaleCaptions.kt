/*
 * Holds the file-type caption as a shared label lambda with DARK_LILAC text on one line.
 */
package tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.AppColors

internal object ScaleCaptions {
    /**
     * Held in a val, so one instance is reused. Font size stays at the default.
     */
    internal val fileTypeLabel: @Composable () -> Unit = {
        Text(
            text = "Тип файла",
            color = AppColors.DARK_LILAC.value,
            maxLines = 1
        )
    }
}
