/*
 * Builds the standard message list one item at a time, checks the scale's message capacity before
 * writing that whole list in one block, reads the PLU and message capacities, and blanks messages
 * one block at a time. Every function calls its callback exactly once, after its last driver call
 * has returned.
 */
package tabs

import androidx.compose.runtime.MutableState
import driver.MertechPrintScalesDriver
import ru.obmenia.main.MessageData
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.getMessagesCount
import ru.obmenia.main.getPLUCount
import ru.obmenia.main.queryStateScale
import ru.obmenia.main.setMessageBlockData

// The pieces behind "Безопасно установить стандартные настройки" and "Удалить все сообщения".

/**
 * One message of the scale's base with the strings the standard settings write for it.
 */
data class ProductDataInfo(val messageNumber: Int, val strings: List<MessageData>)

/**
 * Adds the standard message at position index (message index + 1 with an empty first string) to
 * list and counts it in productCount[0].
 */
fun createDefaultMessageItem(index: Int, list: MutableList<ProductDataInfo>, productCount: FloatArray) {
    /**
     * For example, index 0 adds message 1 holding string 1 with empty text.
     */
    list.add(ProductDataInfo(index + 1, listOf(MessageData(index + 1, 1, ""))))
    /**
     * productCount is a one-element array, so the caller sees this increment.
     */
    productCount[0] += 1f
}

/**
 * Writes the messages in one message block, but only when the scale reports room for count
 * messages (else 124). On success the first message is selected. onDone gets the result code.
 */
fun writeDefaultMessages(
    driver: MutableState<MertechPrintScalesDriver>,
    count: Int,
    messages: List<ProductDataInfo>,
    selectedMessageIndex: MutableState<Int>,
    onDone: (Int) -> Unit
) {
    val capacity = getMessagesCount(driver)
    // For example, a capacity of 100 with a count of 150 ends here with INVALID_PARAM, and nothing
    // is written. A failed capacity read passes its own code on unchanged.
    val res = if (capacity.isError != ProtocolErrors.NO_ERRORS.code) capacity.isError
    else if (capacity.iValue < count) ProtocolErrors.INVALID_PARAM.code
    else setMessageBlockData(driver, messages.flatMap { it.strings }.toMutableList())
    if (res == ProtocolErrors.NO_ERRORS.code) selectedMessageIndex.value = 0
    onDone(res)
}

/**
 * Reads the scale's PLU and message capacities; success only when both reads return 0.
 */
fun readMaxPLUAndMessagesCount(
    driver: MutableState<MertechPrintScalesDriver>,
    onRead: (maxPLU: Int, messagesCount: Int, success: Boolean) -> Unit
) {
    val maxPLU = getPLUCount(driver)
    val messagesCount = getMessagesCount(driver)
    // Both values are passed even when a read failed, so the callback must check success before
    // using them.
    onRead(maxPLU.iValue, messagesCount.iValue, maxPLU.isError == ProtocolErrors.NO_ERRORS.code && messagesCount.isError == ProtocolErrors.NO_ERRORS.code)
}

/**
 * Empties every string of messages 1..messagesCount, one message block per message, with the
 * strings per message the state query reports. progress goes from 0 to 1; the first failing code
 * stops the clear. onDone gets the result code (null if the state query gave none).
 */
fun clearAllMessages(
    driver: MutableState<MertechPrintScalesDriver>,
    messagesCount: Int,
    progress: MutableState<Float>,
    onDone: (Int?) -> Unit
) {
    val state = queryStateScale(driver)
    // If the state query gives no strings count, strings is 0 and every block written below is an
    // empty list.
    val strings = state.stringsCountInMessage ?: 0
    var res: Int? = state.error
    var message = 0
    progress.value = 0f
    // For example, messagesCount 4 sets progress to 0.25, 0.5, 0.75 and then 1.0. With a count of
    // 0, or a failed state query, the loop is skipped and progress stays at 0.
    while (res == ProtocolErrors.NO_ERRORS.code && message < messagesCount) {
        // The counter is incremented first, so message numbers run from 1.
        message++
        res = setMessageBlockData(driver, MutableList(strings) { MessageData(message, it + 1, "") })
        progress.value = message.toFloat() / messagesCount
    }
    onDone(res)
}
