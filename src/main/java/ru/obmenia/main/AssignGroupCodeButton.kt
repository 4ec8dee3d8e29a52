/*
 * Two device actions pairing an integer code with a title; GET is 1 and SEND is 0.
 */
package ru.obmenia.main

enum class AssignGroupCodeButton(val code: Int, val title: String) {
    GET(1, "Получить с устройства"),
    SEND(0, "Отправить на устройство")
}
