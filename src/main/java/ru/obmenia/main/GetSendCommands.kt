/*
 * Two transfer directions, get and send, each with code and title.
 */
package ru.obmenia.main

enum class GetSendCommands(val code: Int,
                           val title: String) {
    GET(0, "Получить"),
    SEND(1, "Записать");
}
