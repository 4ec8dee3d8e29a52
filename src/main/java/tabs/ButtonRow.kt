/*
 * Places one full-width action button whose click hands the shared driver and connection state to
 * ButtonRowClearDatabase and launches it in the caller's scope. The button shows nothing of its
 * own: isConnected from connectData sets both enabled and the label colour. So the button greys
 * out and comes back through recomposition alone, and the composable keeps no local state.
 */
package tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import driver.MertechPrintScalesDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.obmenia.main.AppColors
import ru.obmenia.main.ScaleConnectData

// Lays out the button that clears the product and message database and runs
// that clearing on the IO dispatcher.
@Composable
fun buttonRow(
    scope: CoroutineScope,
    connectData: MutableState<ScaleConnectData>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // The Row has a bare Modifier, so the button's fillMaxWidth fills whatever width the caller
    // gives. The 10 dp bottom padding and 56 dp height match the other rows in this package.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )
    {
        // Enabled tracks isConnected, so the button can only be pressed while a scale is
        // connected.
        Button(
            onClick = {
                // driver.value is read when the coroutine runs, so the clear goes to whichever
                // driver is current then. It runs on IO to keep the driver call off the UI
                // thread. Each click launches its own coroutine, even while an earlier clear
                // is still running.
                scope.launch (Dispatchers.IO, block = ButtonRowClearDatabase(driver, connectData))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
                .height(56.dp),
            enabled = connectData.value.isConnected.value,
            shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.DARK_LILAC.value,
            )
        ) {
            // The text colour follows the same isConnected flag as enabled, and maxLines keeps the
            // long label on one line.
            Text(
                text = "Очистить базу товаров и сообщений",
                color = if (connectData.value.isConnected.value)
                    AppColors.WHITE.value
                else
                    AppColors.DARK_GRAY.value,
                maxLines = 1
            )
        }
    }
}
