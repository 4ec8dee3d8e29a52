/*
 * Serves as the click handler for one entry of the label-parameters menu. It closes the menu, then
 * picks a helper by button and hands it the shared driver, label tab state and connection data.
 * Most helpers run in a coroutine on the IO dispatcher of the given scope.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.LabelParametersButton
import ru.obmenia.main.ScaleConnectData

class LabelFormatTabClick(
    private val labelButtonExpanded: MutableState<Boolean>,
    private val item: LabelParametersButton,
    private val scope: CoroutineScope,
    private val connectData: MutableState<ScaleConnectData>,
    private val labelTabInfo: MutableState<LabelTabInfo>,
    private val driver: MutableState<MertechPrintScalesDriver>,
) : () -> Unit {

    override fun invoke() {
        // The menu closes first, so it closes for every button, including ones with no action.
        labelButtonExpanded.value = false
        when (item) {
            LabelParametersButton.GET -> {
                // The launch returns at once, so invoke never waits for the helper and the work
                // stays off the calling thread.
                scope.launch(Dispatchers.IO) { refreshLabelFormat(driver, labelTabInfo, connectData) }
            }

            LabelParametersButton.GET_EXTRA -> {
                scope.launch(Dispatchers.IO) { loadLabelParams(driver, labelTabInfo, connectData) }
            }

            LabelParametersButton.SEND -> {
                // The SEND helpers take the label state before the driver, the reverse of the GET
                // helpers' order.
                scope.launch(Dispatchers.IO) { setLabelParams(labelTabInfo, driver, connectData) }
            }

            LabelParametersButton.SEND_EXTRA -> {
                scope.launch(Dispatchers.IO) { sendExtraLabelParams(labelTabInfo, driver, connectData) }
            }

            LabelParametersButton.GET_FONT -> {
                scope.launch(Dispatchers.IO) { applyLabelFonts(driver, labelTabInfo, connectData) }
            }

            LabelParametersButton.SEND_FONT -> {
                scope.launch(Dispatchers.IO) { sendMainLabelFonts(labelTabInfo, driver, connectData) }
            }

            LabelParametersButton.GET_FONT_LIST -> {
                // This call is not wrapped in a launch; the scope is passed in, so any background
                // work is up to getFontList.
                getFontList(scope, connectData, labelTabInfo, driver)
            }

            else -> {

            }
        }
    }
}
