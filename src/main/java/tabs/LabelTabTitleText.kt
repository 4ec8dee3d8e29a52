/*
 * Composable that renders a label tab's title as plain text and is invoked like a function.
 */
package tabs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.obmenia.main.LabelTabs

class LabelTabTitleText(
    private val tab: LabelTabs
) {

    @Composable
    operator fun invoke() {
        Text(text = tab.title)
    }
}
