/*
 * Holds the caption composables that labelCurrentValuesTab and other fields pass into TextField
 * label slots, so each caption's text, colour and size is set in one place.
 */
package tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import ru.obmenia.main.AppColors

/**
 * Each lambda is held in a val, so all callers share one instance. maxLines = 1 clips long
 * captions instead of letting them wrap.
 */
internal object LabelCaptions {
    /**
     * Caption for the disabled label-format field, whose title comes from
     * LabelFormatType.findBySecondCode.
     */
    internal val labelFormatLabel: @Composable () -> Unit = {
        Text(
            text = "Формат этикетки",
            color = AppColors.DARK_LILAC.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    /**
     * Same text and style as userTextLineNumberLabel, but kept as a separate val so the store-name
     * line selector can change alone.
     */
    internal val storeNameLineNumberLabel: @Composable () -> Unit = {
        Text(
            text = "№",
            color = AppColors.DARK_LILAC.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    /**
     * Caption for the editable store-name field, next to the 1–2 line selector.
     */
    internal val storeNameLabel: @Composable () -> Unit = {
        Text(
            text = "Название магазина",
            color = AppColors.DARK_LILAC.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    internal val userTextLineNumberLabel: @Composable () -> Unit = {
        Text(
            text = "№",
            color = AppColors.DARK_LILAC.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    /**
     * Caption for the editable user-text field that the get and send lambdas read and overwrite.
     */
    internal val userTextLabel: @Composable () -> Unit = {
        Text(
            text = "Пользовательский текст",
            color = AppColors.DARK_LILAC.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    /**
     * No fontSize here, so this caption takes the default text size instead of the 11.sp used
     * above.
     */
    internal val labelFormatDefaultSizeLabel: @Composable () -> Unit = {
        Text(
            text = "Формат этикетки",
            color = AppColors.DARK_LILAC.value,
            maxLines = 1
        )
    }

    /**
     * No color set, so this caption takes the ambient content color rather than DARK_LILAC.
     */
    internal val imageFilePathLabel: @Composable () -> Unit = {
        Text(
            text = "Путь к файлу с изображением",
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    /**
     * Like labelFormatDefaultSizeLabel, this omits fontSize and so uses the default text size
     * instead of 11.sp.
     */
    internal val imageNumberLabel: @Composable () -> Unit = {
        Text(
            text = "Номер изображения",
            color = AppColors.DARK_LILAC.value,
            maxLines = 1
        )
    }
}
