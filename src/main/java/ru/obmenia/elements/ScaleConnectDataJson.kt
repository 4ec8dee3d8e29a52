/*
 * Serializable set of four string settings, each defaulting to an empty string so decoding
 * tolerates missing keys.
 */
package ru.obmenia.elements

import kotlinx.serialization.Serializable

@Serializable
data class ScaleConnectDataJson(
    var address: String = "",
    var port: String = "",
    var adminPassword: String = "",
    var userPassword: String = ""
) {

}
