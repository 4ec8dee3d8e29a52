/*
 * Maps protocol result codes to Russian messages: negative codes, zero for success, and positive
 * error codes. It also gives display text for any code, known or not.
 */
package ru.obmenia.main

enum class ProtocolErrors(val code:Int, val msg: String) {
    INVALID_HASH_DATA(-105, "Хэш-данные не совпадают."),
    INVALID_PARAM_ON_LIB(-104, "Отправлено неверное значение параметра."),
    INVALID_RESPONSE_LENGHT(-101, "Полученный ответ не соответствует указанному размеру."),

    NO_CONNECTION(-1, "Нет связи."),

    NO_ERRORS(0,"Всё прошло успешно."),

    UNKNOWN_COMMAND(120, "Неизвестная команда."),
    INVALID_PASSWORD(122, "Неверный пароль."),
    INVALID_PARAM(124, "Неверное значение параметра."),
    INVALID_PLU(128, "Неверный номер ПЛУ"),
    INVALID_PRODUCT_CODE(130, "Неверный код товара."),
    EMPTY_PLU(140, "Пустое ПЛУ.");

    companion object {
        /**
         * Returns null when no constant has this code.
         */
        fun findByValue(value:Int) = types[value]
        private val types = values().associateBy(ProtocolErrors::code)
        fun getErrorText(value:Int?):String{
            // For example, 124 gives its own message, 7 gives "Ошибка: 7", and null gives the
            // unknown-error text.
            return value?.let { types[value]?.msg ?: "Ошибка: $value" } ?: "Неизвестная ошибка!"
        }
    }
}
