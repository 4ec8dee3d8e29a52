/*
 * Defines three message actions, each pairing a numeric code with a display title.
 */
package ru.obmenia.main

enum class MessButton(val code: Int, val title: String) {
    GET(0, "Получить сообщение"),
    SEND(1, "Отправить сообщение"),
    SEND_BLOCK(2, "Отправить блок сообщений")
}
