/*
 * Lists get and write actions for label parameters, extra parameters and fonts, plus a font-list
 * fetch, each with a Russian title.
 */
package ru.obmenia.main

enum class LabelParametersButton(val title: String) {
    GET("Получить параметры"),
    SEND("Записать параметры"),
    GET_EXTRA("Получить доп. параметры"),
    SEND_EXTRA("Записать доп. параметры"),
    GET_FONT("Получить шрифты"),
    SEND_FONT("Записать шрифты"),
    GET_FONT_LIST("Получить список шрифтов");
}
