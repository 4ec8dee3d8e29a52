/*
 * Builds the scale connection form: four text fields for address, port, admin password and user
 * password, and a connect/disconnect button, all bound to the MutableState fields inside
 * ScaleConnectData, so each edit triggers recomposition. The first time the form is shown while
 * disconnected, saved settings are read from a JSON file into those fields. The button passes the
 * entered values and the driver state to connect, records whether the returned code means success,
 * and shows that code's text. After a successful connect, the values are written back to the same
 * file, whose permissions are limited before each write. getConfigFile picks the file location
 * from the operating system name, and both loading and saving use it.
 */
package ru.obmenia.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import driver.MertechPrintScalesDriver

import java.io.File
import java.util.Locale

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import ru.obmenia.main.AppColors
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.connect

@Composable
fun connectDataElements(
    connectData: MutableState<ScaleConnectData>,
    driver: MutableState<MertechPrintScalesDriver>
) {
    // The same four checks drive each field's error state, so the button is enabled exactly when
    // no field is marked as an error. For example, port "5001" parses and passes, while "" or "50
    // 01" gives null and disables the button.
    val isButtonEnabled =
        connectData.value.address.value != "" &&
                connectData.value.port.value.toIntOrNull() != null &&
                connectData.value.adminPassword.value != "" &&
                connectData.value.userPassword.value != ""

    // While connected, the fields are hidden and only the button is shown, but their values stay
    // in state and reappear after disconnecting.
    if (!connectData.value.isConnected.value) {
        // Saved settings are loaded once, before the fields are first shown
        if (!connectData.value.connectedDataTaked.value) {
            // This runs during composition, and the flag is set afterwards whether the read
            // succeeded, failed or found no file, so a bad file is not read again on later
            // recompositions.
            getConfigData(connectData)
            connectData.value.connectedDataTaked.value = true
        }
        // Each field writes its text straight into its MutableState, and its label gains a
        // trailing asterisk while its value fails the check used by isButtonEnabled.
        TextField(
            shape = RoundedCornerShape(0.dp),
            label = {
                Text(
                    fontSize = 11.sp,
                    text = if (connectData.value.address.value != "") "Адрес" else "Адрес*",
                    maxLines = 1
                )
            },
            value = connectData.value.address.value,
            onValueChange = { connectData.value.address.value = it },
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Uri
            ),
            isError = connectData.value.address.value == "",
        )
        // KeyboardType.Number only chooses the on-screen keyboard and does not filter input, so
        // toIntOrNull is the actual check.
        TextField(
            shape = RoundedCornerShape(0.dp),
            label = {
                Text(
                    fontSize = 11.sp,
                    text = if (connectData.value.port.value.toIntOrNull() != null) "Порт" else "Порт*",
                    maxLines = 1
                )
            },
            value = connectData.value.port.value,
            onValueChange = { connectData.value.port.value = it },
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number
            ),
            isError = connectData.value.port.value.toIntOrNull() == null,
        )
        // PasswordVisualTransformation masks only the displayed text, while the state and the
        // saved file keep the plain string.
        TextField(
            shape = RoundedCornerShape(0.dp),
            label = {
                Text(
                    fontSize = 11.sp,
                    text = if (connectData.value.adminPassword.value != "") "Пароль администратора" else "Пароль администратора*",
                    maxLines = 1
                )
            },
            value = connectData.value.adminPassword.value,
            onValueChange = { connectData.value.adminPassword.value = it },
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password
            ),
            isError = connectData.value.adminPassword.value == "",
        )
        TextField(
            shape = RoundedCornerShape(0.dp),
            label = {
                Text(
                    fontSize = 11.sp,
                    text = if (connectData.value.userPassword.value != "") "Пароль пользователя" else "Пароль пользователя*",
                    maxLines = 1
                )
            },
            value = connectData.value.userPassword.value,
            onValueChange = { connectData.value.userPassword.value = it },
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password
            ),
            isError = connectData.value.userPassword.value == "",
        )
    }
    Button(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(0.dp),
        onClick = {
            if (!connectData.value.isConnected.value) {
                // The port is passed as the raw string, which isButtonEnabled has already required
                // to parse as an Int.
                val res = connect(
                    driver = driver,
                    address = connectData.value.address.value,
                    port = connectData.value.port.value,
                    adminPass = connectData.value.adminPassword.value,
                    userPass = connectData.value.userPassword.value
                )
                // Only NO_ERRORS counts as connected. The error text is shown for every code,
                // success included.
                connectData.value.isConnected.value = res == ProtocolErrors.NO_ERRORS.code
                connectData.value.commandResults.value = ProtocolErrors.getErrorText(res)
                if (connectData.value.isConnected.value) {
                    // Settings are saved only after a successful connect, so values that failed to
                    // connect never replace the stored ones.
                    saveConfig(connectData)
                }
            } else {
                // Disconnecting only clears the flag, and no call is made on driver here.
                connectData.value.isConnected.value = false
            }
        },
        enabled = isButtonEnabled,
        colors = if (connectData.value.isConnected.value) ButtonDefaults.buttonColors(
            backgroundColor = AppColors.RED.value,
        ) else ButtonDefaults.buttonColors(
            backgroundColor = AppColors.DARK_LILAC.value,
        ),
    ) {
        // The label follows the connection state, while the text color follows only whether the
        // button is enabled, turning dark gray when any field is invalid.
        Text(
            text = if (connectData.value.isConnected.value) "Отключиться" else "Подключиться",
            color = if (isButtonEnabled) AppColors.WHITE.value else AppColors.DARK_GRAY.value
        )
    }
}

/**
 * If the file is missing, the fields keep whatever values they already hold.
 */
fun getConfigData(connectData: MutableState<ScaleConnectData>) {
    val file = getConfigFile()
    if (file.exists()) {
        try {
            val data = file.readText()
            val jData = Json.decodeFromString<ScaleConnectDataJson>(data)
            connectData.value.address.value = jData.address
            connectData.value.port.value = jData.port
            connectData.value.userPassword.value = jData.userPassword
            connectData.value.adminPassword.value = jData.adminPassword
        } catch (ex: Throwable) {
            // A read or parse failure leaves any fields already assigned in place and puts the
            // exception message in the results text, which reads "null" when the exception has no
            // message.
            connectData.value.commandResults.value = ex.message.toString()
        }
    }
}

fun saveConfig(connectData: MutableState<ScaleConnectData>) {
    val file = getConfigFile()
    if (!file.exists()) {
        // mkdirs creates the whole ScaleDriver directory chain the first time a save happens.
        file.parentFile.mkdirs()
        file.createNewFile()
    }
    // Permissions are applied on every save, before the passwords are written, so a file that
    // already existed is narrowed too.
    restrictToOwner(file)
    // A fresh object is filled from the current state, and writeText replaces the whole file
    // rather than merging with the old content.
    val jData = ScaleConnectDataJson()
    jData.address = connectData.value.address.value
    jData.port = connectData.value.port.value
    jData.userPassword = connectData.value.userPassword.value
    jData.adminPassword = connectData.value.adminPassword.value
    val jsonString = Json.encodeToString(jData)
    file.writeText(jsonString)
}

// The config holds the scale passwords, so only the owner may read or change it
private fun restrictToOwner(file: File) {
    // Each permission is first cleared for everyone and then granted with owner-only set to true,
    // leaving read and write to the owner alone. Execute is cleared for everyone.
    file.setReadable(false, false)
    file.setReadable(true, true)
    file.setWritable(false, false)
    file.setWritable(true, true)
    file.setExecutable(false, false)
}

// Windows keeps the config under %AppData%, other systems under ~/Library
fun getConfigFile(): File {
    val os = System.getProperty("os.name").uppercase(Locale.getDefault())
    // The match is a substring test on the upper-cased name, so "Windows 10" becomes "WINDOWS 10"
    // and matches. On another system with user.home "/home/u", the path is
    // "/home/u/Library/ScaleDriver/config.json".
    val configPath = if (os.contains("WIN"))
        System.getenv("AppData") + "\\ScaleDriver\\config.json"
    else
        System.getProperty("user.home") + "/Library/ScaleDriver/config.json"
    return File(configPath)
}
