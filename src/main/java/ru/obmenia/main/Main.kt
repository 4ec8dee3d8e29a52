/*
 * Starts the Compose desktop application and holds the helpers its windows share.
 * mainWindowItemsVision routes the selected menu item to its tab composable. getWindowIcon loads
 * the bundled icon for both windows. getVersionWindow shows an about window whose presence the
 * caller drives through dialogState. The driver, connection data and coroutine scope pass
 * unchanged to whichever tab is shown.
 */
package ru.obmenia.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import driver.MertechPrintScalesDriver
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import ru.obmenia.tabs.barcodeTabs
import ru.obmenia.tabs.stateTabs
import ru.obmenia.tabs.systemTabs
import tabs.labelTabs
import tabs.productMessageTabs
import tabs.scaleTabs

@Composable
fun mainWindowItemsVision(
    scope: CoroutineScope,
    selectedItem: TitlesMenuList,
    connectData: MutableState<ScaleConnectData>,
    programTabsInfo: MutableState<ProgramTabsInfo>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // Each tab receives only its own slice of programTabsInfo, read from .value so a replaced
    // ProgramTabsInfo is picked up on recomposition. Menu items without a case render nothing.
    when (selectedItem) {
        // All tabs share one scope, connection state and driver state, so a driver replaced
        // through driver.value reaches whichever tab is composed next.
        TitlesMenuList.SCALE -> scaleTabs(scope, connectData, programTabsInfo.value.scaleTabInfo, driver)
        TitlesMenuList.STATE -> stateTabs(scope, connectData, programTabsInfo.value.stateTabInfo, driver)
        TitlesMenuList.PRODUCT_MESSAGE -> productMessageTabs(scope, connectData, programTabsInfo.value.productTabInfo, driver)
        TitlesMenuList.SYSTEM -> systemTabs(scope, connectData, programTabsInfo.value.systemTabInfo, driver)
        TitlesMenuList.BARCODE -> barcodeTabs(scope, connectData, programTabsInfo.value.barcodeTabInfo, driver)
        TitlesMenuList.LABEL_FORMAT -> labelTabs(scope, connectData, programTabsInfo.value.labelTabInfo, driver)
        else -> {}
    }
}

// Falls back to a 1x1 image when the icon resource can't be loaded.
fun getWindowIcon(): BufferedImage {
    return try {
        val classLoader = Thread.currentThread().contextClassLoader
        // A null class loader throws here, and a missing resource makes ImageIO.read fail; both
        // land in the catch below.
        val icon = classLoader!!.getResourceAsStream("icon.png")
        // use closes the resource stream once ImageIO has read it, and also when reading throws.
        icon.use { ImageIO.read(it) }
    } catch (e: Exception) {
        // The fallback is a single black pixel, so both windows still get an icon object.
        BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)
    }
}

/**
 * Opens a separate window. Closing it resets dialogState to false so the caller can show it again.
 */
@Composable
fun getVersionWindow(
    driver: MutableState<MertechPrintScalesDriver>,
    dialogState: MutableState<Boolean>
) {
    // Closing does not remove the window by itself. It stays until the caller stops composing this
    // function after dialogState turns false. rememberWindowState keeps the 400 by 100 size and
    // the centered position across recompositions.
    Window(
        state = rememberWindowState(size = DpSize(400.dp, 100.dp), position = WindowPosition(Alignment.Center)),
        icon = BitmapPainter(getWindowIcon().toComposeImageBitmap()),
        onCloseRequest = { dialogState.value = false },
        title = "О приложении"
    ) {
        MaterialTheme {
            // One full-size row holds a single text block, and the newline splits it into two
            // lines.
            Row(
                Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only the driver version is read at runtime; the test version is fixed text.
                Text("Версия драйвера: ${getDriverVersion(driver)}\nВерсия теста драйвера: 1.1.5",
                    modifier = Modifier.fillMaxSize().padding(10.dp))
            }
        }
    }
}

/**
 * The icon is loaded once per window here and in getVersionWindow.
 */
fun main() = application {
    // Closing the main window calls exitApplication, which ends the whole program, the about
    // window included.
    Window(
        title = "Scale Driver Test", onCloseRequest = ::exitApplication,
        state = rememberWindowState(size = DpSize(800.dp, 800.dp), position = WindowPosition(Alignment.Center)),
        icon = BitmapPainter(getWindowIcon().toComposeImageBitmap())
    ) {
        mainScreen()
    }
}
