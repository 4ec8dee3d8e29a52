/*
 * Lists the label elements whose positions can be set, each with a numeric code, a display title
 * and a flag saying whether a font applies to it. Codes run from 0 to 40 with no gaps, so
 * findByCode resolves every code in that range and returns null for null or any code outside it.
 * The flag defaults to false. It stays false for the barcode, the four images and the two
 * rectangle corners, and every other entry sets it to true.
 */
package ru.obmenia.main

enum class LabelParameters(val code: Int, val title: String, val presenceFont: Boolean = false) {
    ITEM_NAME_POSITION(0, "Наименование товара", true),
    STORE_NAME_POSITION(1, "Наименование магазина", true),
    DATE_POSITION(2, "Дата", true),
    TIME_POSITION(3, "Время", true),
    EXPIRATION_DATE_POSITION(4, "Дата срока годности", true),
    MASS_POSITION(5, "Масса", true),
    TARE_POSITION(6, "Тара", true),
    PRICE_POSITION(7, "Цена", true),
    LABEL_NUMBER_POSITION(8, "Номера этикетки", true),
    SCALE_NUMBER_POSITION(9, "Номер весов", true),
    GROUP_CODE_POSITION(10, "Групповой код", true),
    MESSAGE_POSITION(11, "Сообщение", true),
    COST_POSITION(12, "Стоимость", true),
    /**
     * The flag is omitted here, so presenceFont takes its default of false.
     */
    EAN13_POSITION(13, "ШК EAN13"),
    LABEL_PACKED_POSITION(14, "Надпись \"Упаковано\"", true),
    LABEL_SELL_BY_POSITION(15, "Надпись \"Годен до\"", true),
    LABEL_MASS_POSITION(16, "Надпись \"Масса\"", true),
    LABEL_PRICE_POSITION(17, "Надпись \"Цена\"", true),
    LABEL_COST_POSITION(18, "Надпись \"Стоимость\"", true),
    IMAGE1_POSITION(19, "Изображение 1"),
    IMAGE2_POSITION(20, "Изображение 2"),
    /**
     * The rectangle is given by two separate entries, codes 21 and 22, one for each corner.
     */
    RECT_UPPER_LEFT_CORNER_POSITION(21, "Верхний левый угол прямоугольника"),
    RECT_LOWER_RIGHT_CORNER_POSITION(22, "Нижний правый угол прямоугольника"),
    PLU_POSITION(23, "Номер ПЛУ", true),
    CODE_POSITION(24, "Код товара", true),
    SUM_OPERATIONS_AMOUNT_POSITION(25, "Кол-во операций суммирования", true),
    IMAGE3_POSITION(26, "Изображение 3"),
    IMAGE4_POSITION(27, "Изображение 4"),
    EXPIRATION_DAYS_POSITION(28, "Срок годности в днях", true),
    MANUFACTURING_DATE_POSITION(29, "Дата изготовления", true),
    GROSS_WEIGHT_POSITION(30, "Масса брутто", true),
    NET_WEIGHT_POSITION(31, "Расчётная масса нетто", true),
    GROSS_EQUIVALENT_VALUE_POSITION(32, "Вал. экв. стоимости", true),
    LABEL_EXPIRATION_DAYS_POSITION(33, "Надпись \"Срок годности\"", true),
    LABEL_MANUFACTURING_DATE_POSITION(34, "Надпись \"Дата изготовления\"", true),
    LABEL_GROSS_WEIGHT_POSITION(35, "Надпись \"Масса брутто\"", true),
    TEXT1_POSITION(36, "Текст 1", true),
    TEXT2_POSITION(37, "Текст 2", true),
    TEXT3_POSITION(38, "Текст 3", true),
    TEXT4_POSITION(39, "Текст 4", true),
    TEXT5_POSITION(40, "Текст 5", true);

    companion object {
        private val types = values().associateBy(LabelParameters::code)
        /**
         * The map is built once when the companion initializes, so each lookup is a single map
         * read.
         */
        fun findByCode(code: Int?) = types[code]
    }
}
