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
internal object ComposableSingletonsProductMessageKt {
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = "Макс. значение PLU",
            color = AppColors.DARK_GRAY.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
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
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = "Получить максимальное значение PLU"
        )
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = "Получить максимальное кол-во сообщений"
        )
    }

    /**
     * No fontSize, so these headings render at the default size instead of 11.sp.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Text(
            text = "Использование группового кода",
            color = AppColors.DARK_LILAC.value,
            maxLines = 1
        )
    }

    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            text = "Получить ПЛУ по коду"
        )
    }

    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(
            text = "Очистить ПЛУ"
        )
    }

    internal val lambda_8: @Composable () -> Unit = {
        Text(
            text = "Наименование 1",
            color = AppColors.DARK_LILAC.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    internal val lambda_9: @Composable () -> Unit = {
        Text(
            text = "Наименование 2",
            color = AppColors.DARK_LILAC.value,
            fontSize = 11.sp,
            maxLines = 1
        )
    }

    internal val lambda_10: @Composable () -> Unit = {
        Text(
            text = "Приоритетный формат этикетки",
            color = AppColors.DARK_LILAC.value,
            maxLines = 1
        )
    }

    internal val lambda_11: @Composable () -> Unit = {
        Text(
            text = "Приоритетная структура ШК",
            color = AppColors.DARK_LILAC.value,
            maxLines = 1
        )
    }
}
