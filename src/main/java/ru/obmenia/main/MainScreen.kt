/*
 * Builds the main window: a left column with a scrollable menu and a connection panel, and a right
 * column whose content follows the chosen menu entry, above a read-only result field and an info
 * button. mainScreen creates the selected index, connection data, tab info, driver and coroutine
 * scope once with remember, then hands the same objects to connectDataElements,
 * mainWindowItemsVision and getVersionWindow, so all three work on one driver and one connection
 * state. Clicking a menu row changes selectedItem, which recomposes the right side with the
 * matching TitlesMenuList entry.
 */
package ru.obmenia.main

import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import driver.MertechPrintScalesDriver

import ru.obmenia.elements.connectDataElements

@Composable
fun mainScreen()
{
    val selectedItem = remember { mutableStateOf(0) }
    val connectData = remember { mutableStateOf(ScaleConnectData()) }
    val programTabsInfo = remember { mutableStateOf(ProgramTabsInfo()) }
    // Created once per composition of this screen, so the connection panel, the content area and
    // the version window all receive this same driver instance.
    val driver = remember { mutableStateOf(MertechPrintScalesDriver()) }
    // Scope tied to this composable's lifetime; coroutines launched through it by
    // mainWindowItemsVision are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Row {
        //Левая часть окна
        Column(modifier = Modifier
            .fillMaxHeight()
            .background(AppColors.GRAY.value)
            .width(205.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally) {

            //Меню с пунктами меню
            Row(modifier = Modifier.weight(1f)) {
                //Меню с пунктами меню
                val scrollStateTabsList = rememberScrollState()
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollStateTabsList),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Loops over indices rather than entries so the index can be stored in
                    // selectedItem and compared for highlighting.
                    for (i in TitlesMenuList.values().indices) {
                        // The selected row gets a white background while the others keep the
                        // column's grey, so the active entry stands out.
                        Row(modifier = Modifier
                            .background(if (selectedItem.value == i) AppColors.WHITE.value else AppColors.GRAY.value)
                            .fillMaxWidth()
                            .clickable{
                                // Only the index changes here; the right pane picks up the new
                                // entry on recomposition.
                                selectedItem.value = i
                            }
                        ) {
                            Text(
                                modifier = Modifier.padding(horizontal = 13.dp, vertical = 10.dp).align(Alignment.CenterVertically),
                                text = TitlesMenuList.values()[i].title,
                                fontSize = 15.sp,
                                maxLines = 1
                            )
                        }
                    }
                }

                //Элемент скрола для меню
                VerticalScrollbar(adapter = rememberScrollbarAdapter(scrollStateTabsList),
                    modifier = Modifier.width(5.dp)
                )
            }

            //Данные подключения к весам
            val scrollStateConnect = rememberScrollState()
            // Panel height follows the connection state: 280dp while not connected, leaving room
            // for the connection inputs, and 56dp once connected.
            Row(modifier = Modifier.height(if (connectData.value.isConnected.value == false) {
                280.dp}
                else {
                    56.dp})){
                // fillMaxHeight inside the fixed-height row plus verticalScroll lets content
                // taller than the row scroll instead of being cut off.
                Column(modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .verticalScroll(scrollStateConnect),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    connectDataElements(connectData, driver)
                }

                // Shares scrollStateConnect with the column above, so the bar tracks the same
                // offset.
                VerticalScrollbar(adapter = rememberScrollbarAdapter(scrollStateConnect),
                    modifier = Modifier.width(5.dp)
                )
            }
        }

        //Правая часть окна тут находится меняющаяся часть
        Column(modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start) {
            //Меняющаяся часть, все зависит от селектора слева
            Row(modifier = Modifier.weight(1f)) {
                // Each pane has its own scroll state, so the menu, the connection panel and this
                // content area scroll independently.
                val scrollState = rememberScrollState()
                Column(modifier =
                    Modifier.verticalScroll(scrollState).weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // The selected enum entry decides what is drawn here, and the same
                    // connectData, programTabsInfo and driver objects are passed so changes made
                    // in any tab are seen by the others.
                    mainWindowItemsVision(coroutineScope, TitlesMenuList.values()[selectedItem.value], connectData, programTabsInfo, driver)
                }
                VerticalScrollbar(modifier = Modifier.width(5.dp),
                    adapter = rememberScrollbarAdapter(scrollState))
            }

            //Кнопка отвечающая за вывод информации об установленной версии драйвера
            Row(modifier = Modifier.height(56.dp), verticalAlignment = Alignment.Top) {
                // Flag for the version display, remembered inside this row; the info button sets
                // it to true and getVersionWindow receives the same state.
                val versionWindow = remember { mutableStateOf(false) }
                // The empty onValueChange discards typing, because the shown text always comes
                // from commandResults.
                TextField(
                    modifier = Modifier.weight(1f),
                    value = connectData.value.commandResults.value,
                    onValueChange = {},
                    label = {
                        scaleConfigurationLabel()
                    },
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp)
                    )

                // A 56dp square matching the row height, so the button lines up with the result
                // field.
                Column(modifier = Modifier
                    .width(56.dp)
                    .height(56.dp)
                    .background(AppColors.LIGHT_GRAY.value)
                    .clickable { versionWindow.value = true },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Icon(modifier = Modifier.fillMaxWidth().height(55.dp).padding(10.dp),
                        imageVector = Icons.Default.Info,
                        tint = AppColors.DARK_LILAC.value,
                        contentDescription = null
                    )
                    // A 1dp divider under the icon; getVersionWindow is composed inside it.
                    Row(modifier = Modifier.fillMaxWidth().height(1.dp).background(
                        AppColors.DARK_GRAY.value)) {
                        if (versionWindow.value == true)
                            // Composed only while the flag is true, and given the flag itself so
                            // it can change it.
                            getVersionWindow(driver, versionWindow)
                    }

                }
            }
        }
    }
}

// Подпись строки с результатом последней команды
@Composable
fun scaleConfigurationLabel() {
    // Fixed label text, drawn in the same colour as the info icon tint.
    Text(text = "Результат", color = AppColors.DARK_LILAC.value, maxLines = 1)
}
