/*
 * Shows a row of tabs, one per ScaleTabs constant, and under it the content of the selected tab,
 * handing every tab the same coroutine scope, connection data, tab info and driver states.
 */
package tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.main.AppColors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.ScaleTabs
import ru.obmenia.main.WindowType

@Composable
fun scaleTabs(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    scaleTabInfo: MutableState<ScaleTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // Index into ScaleTabs.values(), starting at 0 so the first constant opens first; remember
    // keeps it across recompositions but not after the composable leaves composition.
    val selectedTab = remember { mutableStateOf(0) }
    Column(modifier = Modifier.fillMaxSize()) {
        // Tabs are built in values() order, the same order used below, so a tab's index always
        // names the constant whose content it shows.
        TabRow(
            selectedTabIndex = selectedTab.value,
            backgroundColor = AppColors.GRAY.value,
            tabs = {
                ScaleTabs.values().forEachIndexed { index, item ->
                    Tab(
                        selected = selectedTab.value == index,
                        onClick = { selectedTab.value = index },
                        enabled = true,
                        text = { Text(item.title) },
                    )
                }
            }
        )
        Column(modifier = Modifier.padding(15.dp)) {
            // Index comes only from tab clicks, so it stays within values().
            when(ScaleTabs.values()[selectedTab.value]){
                ScaleTabs.STATE -> scaleStateTab(scope, connectData, scaleTabInfo, driver)
                // Both file tabs share one screen, told apart only by WindowType.
                ScaleTabs.GET_FILE -> scaleFileWorking(scope, connectData, WindowType.GET_FILE, scaleTabInfo,driver)
                ScaleTabs.SEND_FILE -> scaleFileWorking(scope, connectData, WindowType.SEND_FILE, scaleTabInfo, driver)
            }
        }
    }
}
