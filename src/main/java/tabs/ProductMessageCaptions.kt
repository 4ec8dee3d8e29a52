/*
 * Keeps caption composables as lambdas held in vals so they can be shared. Those typed () -> Unit
 * fit text-field label slots; for example, productTitle passes name1Label and name2Label. Those
 * typed RowScope.() -> Unit fit content slots that take a RowScope receiver. Each lambda only
 * emits a Text and neither reads nor changes any state.
 */
package tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import ru.obmenia.main.AppColors

/**
 * The two maximum-value field captions use DARK_GRAY; the other captions use DARK_LILAC. All
 * captions are kept to one line.
 */
internal object ProductMessageCaptions {
    internal val maxPluLabel: @Composable () -> Unit = {
        Text(
            text = "Макс. значение PLU",
            color = AppColors.DARK_GRAY.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    /**
     * This caption has the same style as maxPluLabel: DARK_GRAY, 11sp, one line.
     */
    internal val maxMessagesCountLabel: @Composable () -> Unit = {
        Text(
            text = "Макс. кол-во сообщений",
            color = AppColors.DARK_GRAY.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    /**
     * The RowScope receiver lets this be passed straight to slots that take RowScope content. No
     * style is set, so the text uses the ambient defaults.
     */
    internal val getMaxPluLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Получить максимальное значение PLU"
        )
    }

    /**
     * This is plain button text with no colour or size set, like getMaxPluLabel.
     */
    internal val getMaxMessagesCountLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Получить максимальное кол-во сообщений"
        )
    }

    /**
     * No fontSize, so these headings render at the default size instead of 11.sp.
     */
    internal val groupCodeUsageLabel: @Composable () -> Unit = {
        Text(
            text = "Использование группового кода",
            color = AppColors.DARK_LILAC.value,
            maxLines = 1
        )
    }

    /**
     * This is another RowScope caption with no style, so its look comes from the slot it is placed
     * in.
     */
    internal val getPluByCodeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Получить ПЛУ по коду"
        )
    }

    /**
     * This caption is built the same way as getPluByCodeLabel.
     */
    internal val clearPluLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Очистить ПЛУ"
        )
    }

    /**
     * productTitle uses this as the label of the title1 field.
     */
    internal val name1Label: @Composable () -> Unit = {
        Text(
            text = "Наименование 1",
            color = AppColors.DARK_LILAC.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    /**
     * productTitle uses this as the label of the title2 field.
     */
    internal val name2Label: @Composable () -> Unit = {
        Text(
            text = "Наименование 2",
            color = AppColors.DARK_LILAC.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    /**
     * Like groupCodeUsageLabel, this caption sets a colour and a single line but no fontSize.
     */
    internal val labelFormatPriorityLabel: @Composable () -> Unit = {
        Text(
            text = "Приоритетный формат этикетки",
            color = AppColors.DARK_LILAC.value,
            maxLines = 1
        )
    }

    /**
     * This caption uses the same style as labelFormatPriorityLabel.
     */
    internal val barcodePatternPriorityLabel: @Composable () -> Unit = {
        Text(
            text = "Приоритетная структура ШК",
            color = AppColors.DARK_LILAC.value,
            maxLines = 1
        )
    }
}
