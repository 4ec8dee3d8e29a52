/*
 * Lays out one Compose column of product and message rows, handing each the same scope,
 * connection, product and driver state holders. A remembered flag, starting false, is set through
 * the checkbox row and is both passed to pluRow and used to decide whether advancedRow appears.
 */
package tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.elements.checkBoxRow
import ru.obmenia.main.ScaleConnectData

@Composable
fun productMessageTabs(scope: CoroutineScope, connectData: MutableState<ScaleConnectData>,
                        productData: MutableState<ProductTabInfo>, driver: MutableState<MertechPrintScalesDriver>){

    // Toggles the extended PLU fields shown in advancedRow
    val isAdvancedPLU = remember { mutableStateOf(false) }

    Column(modifier = Modifier.padding(15.dp),  verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        maxPLUAndMessagesCountRow(scope, connectData, productData, driver)
        checkBoxRow(isAdvancedPLU, "Расширенное ПЛУ")
        pluRow(scope, connectData, productData, driver, isAdvancedPLU)
        productTitle(productData)
        productAdditionalInfo(productData)

        groupCodeRow(scope, connectData, productData, driver)

        messageRow(scope, connectData, productData, driver)

        // advancedRow is composed only while the flag is true, so its fields, placed below
        // messageRow, leave the screen when the box is unchecked.
        if (isAdvancedPLU.value == true){
            advancedRow(productData)
        }

        // buttonRow receives no product data, only the scope, connection data and driver.
        buttonRow(scope, connectData, driver)

    }



}
