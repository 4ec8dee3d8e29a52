/*
 * Lets the user switch between label panels for the scale: a tab row built from the LabelTabs
 * entries, and a padded column below it that shows the chosen panel. The selected index is local
 * remembered state. Clicking a tab writes that index, which recomposes both the row and the
 * column. Every panel gets the same scope, connection, label-info and driver states, so changes
 * one panel makes to them are seen by the others.
 */
package tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.main.AppColors
import ru.obmenia.main.LabelTabs
import ru.obmenia.main.ScaleConnectData

// Draws the tab row and the content of the selected tab.
@Composable
fun labelTabs(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    labelTabInfo: MutableState<LabelTabInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // Starts at 0, so the first enum entry shows first. It is kept across recompositions but not
    // in labelTabInfo, so it resets when this composable leaves composition.
    val selectedTab = remember { mutableStateOf(0) }

    TabRow(selectedTabIndex = selectedTab.value,
        backgroundColor = AppColors.LIGHT_GRAY.value) {
        LabelTabs.values().forEachIndexed { index, tab ->
            val onClick: () -> Unit =
                remember(selectedTab, index) { { selectedTab.value = index } }
            Tab(
                selected = selectedTab.value == index,
                onClick = onClick,
                text = {
                    LabelTabTitleText(tab)()
                }
            )
        }
    }

    Column(
        modifier = Modifier.padding(15.dp, 15.dp, 15.dp, 15.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Any result not matched below falls to the empty branch, which leaves the column blank.
        when (LabelTabs.findByIndex(selectedTab.value)) {
            LabelTabs.PARAMETERS -> labelFormatTab(scope, connectData, labelTabInfo, driver)
            LabelTabs.CURRENT -> labelCurrentValuesTab(scope, connectData, labelTabInfo, driver)
            LabelTabs.IMAGE -> labelImageTab(scope, connectData, labelTabInfo, driver)
            else -> {}
        }
    }
}
