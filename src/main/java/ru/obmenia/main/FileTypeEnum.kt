/*
 * Four file categories carrying integer values 0 to 3 in declaration order.
 */
package ru.obmenia.main

enum class FileTypeEnum(val value: Int) {
    ANY_FILE(0),
    CONFIG_FILE(1),
    UPDATE_FILE(2),
    LOG_FILE(3);
}
