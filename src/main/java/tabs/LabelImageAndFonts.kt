/*
 * Turns a chosen image file into the forms the image tab needs, and refreshes the font list from
 * the scales. blackWhiteBufferedImageFromFile reads the file, shrinks it to at most 3200 points,
 * draws it into a one-bit image and sets isValidImage. getByteArrayFromBufferedImage packs that
 * image into a bit stream with the first pixel in the high bit. imageBitmapFromBufferedImage
 * re-encodes the same image as PNG so it can be drawn on screen. The image tab calls these three
 * in that order on one holder. getFontList is separate: it queries the scales on an IO coroutine,
 * then writes the result text and, on success, the font list into shared state.
 */
package tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import driver.MertechPrintScalesDriver
import java.awt.Color
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.skia.Image
import ru.obmenia.main.ProtocolErrors
import ru.obmenia.main.ScaleConnectData
import ru.obmenia.main.getAvailableFonts


/**
 * Конвертация изображения в формат BitmapImage для отображения в окне.
 *     * @param imgFile файл изображения                  : MutableState<File>
 *     * @param bufferedImage модель изображения (байтовая карта): MutableState<BufferedImage>
 */
fun imageBitmapFromBufferedImage(imgFile: MutableState<File>, bufferedImage: MutableState<BufferedImage>): ImageBitmap {
	// Результат
	var imageBitmap: ImageBitmap
	// exception, ошибка формата
	try {
		// The PNG bytes are kept in memory only, and nothing is written to disk.
		val byteArrayOutputStream = ByteArrayOutputStream()
		// Written as PNG whatever the file's own extension, so that Skia can decode the bytes back.
		ImageIO.write(bufferedImage.value, "png", byteArrayOutputStream)
		// Skia decodes the PNG bytes. A decoding failure also lands in the catch below.
		val image = Image.makeFromEncoded(byteArrayOutputStream.toByteArray())
		// Converts the Skia image into the ImageBitmap type that Compose's Image composable draws.
		imageBitmap = image.toComposeImageBitmap()
	} catch (e: Exception) {
		// Неизвестная ошибка
		imageBitmap = ImageBitmap(1, 1)
	}
	// On any failure the caller gets a 1x1 bitmap instead of an exception.
	return imageBitmap
}


/**
 * Создание модели оригинального рисунка.
 * Рисунок становится черно-белым.
 *     * @param imgFile     файл изображения                       : MutableState<File>
 *     * @param isValidImage признак подтверждения валидности формата изображения: MutableState<Boolean>
 */
fun blackWhiteBufferedImageFromFile(imgFile: MutableState<File>, isValidImage: MutableState<Boolean>): MutableState<BufferedImage> {
	// Результат
	var blackNWhiteImg: MutableState<BufferedImage>
	// exception, ошибка формата
	try {
		// ImageIO returns null for an unreadable format, and the width access then throws into the
		// catch.
		val coloredImg = ImageIO.read(imgFile.value)
		// If the area is already 3200 points or less, the loop is skipped and the image keeps its
		// own size.
		var w = coloredImg.width
		var h = coloredImg.height
		// Scale drops 1% per pass, keeping proportions. The first pass runs at 100%. A 100x100
		// image ends at 56x56 (3136 points), because 57x57 is 3249.
		var p = 100
		// Уменьшаем изображение по одному проценту, пока площадь не станет не более 3200 точек
		while (w * h > 3200) {
			// Размеры больше разрешенных
			w = coloredImg.width * p / 100
			// Both sides use the same p, so the aspect ratio is kept up to integer rounding.
			h = coloredImg.height * p / 100
			// p is lowered after it is used, so the next pass computes sizes at one percent less.
			p--
		}
		// Создание черно-белого изображения
		blackNWhiteImg = mutableStateOf(BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY))
		val g: Graphics2D = blackNWhiteImg.value.createGraphics()
		// Bilinear interpolation smooths the downscale before each pixel is reduced to black or
		// white.
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
		// Drawing into the binary image does both the scaling and the reduction to two colours;
		// transparent pixels are drawn over white.
		g.drawImage(coloredImg, 0, 0, w, h, Color.WHITE, null)
		// Формат изображения принят
		isValidImage.value = true
	} catch (e: Exception) {
		// Ошибка формата изображения
		isValidImage.value = false
		// The 1x1 fallback gives callers an image to read even for a bad file. isValidImage set to
		// false marks it as unusable.
		blackNWhiteImg = mutableStateOf(BufferedImage(1, 1, BufferedImage.TYPE_BYTE_BINARY))
	}
	return blackNWhiteImg
}

/**
 * Получить массив байт (для записи в файл приемника) на основе байтовой карты изображения.
 *     * @param bufferedImage байтовая карта изображения : MutableState<BufferedImage>
 *     * @return массив байт (байтовый буфер)     : ByteArray
 */
fun getByteArrayFromBufferedImage(bufferedImage: MutableState<BufferedImage>): ByteArray {
	// Результат
	var retArr = byteArrayOf()
	// Точки изображения: белая - 0, остальные - 1
	var bufArr = IntArray(bufferedImage.value.width * bufferedImage.value.height)
	// Rows form the outer loop and columns the inner one, so bufArr is row-major: pixel (j, i) is
	// stored at i*width+j.
	for (i in 0 until bufferedImage.value.height) {
		for (j in 0 until bufferedImage.value.width) {
			// Цвет
			bufArr[i * bufferedImage.value.width + j] = if (bufferedImage.value.getRGB(j, i) == Color.WHITE.rgb) 0 else 1
		}
	}
	// Выравниваем длину на число кратное числу бит в байте
	while (bufArr.size % Byte.SIZE_BITS != 0) {
		// Only the total is padded, not each row, so rows run on without a byte boundary. For
		// 10x3, 30 points get 2 zeros and become 4 bytes.
		bufArr += 0
	}
	// Преобразовываем в байтовый буфер (первая точка - старший бит)
	for (i in bufArr.indices step Byte.SIZE_BITS) {
		// The minus binds tighter than shl, so the first pixel lands in bit 7. Pixels
		// 1,0,1,0,0,0,0,1 give 0xA1.
		val b: Byte =
			(bufArr[i + Byte.SIZE_BITS * 0 + 0] shl Byte.SIZE_BITS - 1 or
					(bufArr[i + Byte.SIZE_BITS * 0 + 1] shl Byte.SIZE_BITS - 2) or
					(bufArr[i + Byte.SIZE_BITS * 0 + 2] shl Byte.SIZE_BITS - 3) or
					(bufArr[i + Byte.SIZE_BITS * 0 + 3] shl Byte.SIZE_BITS - 4) or
					(bufArr[i + Byte.SIZE_BITS * 0 + 4] shl Byte.SIZE_BITS - 5) or
					(bufArr[i + Byte.SIZE_BITS * 0 + 5] shl Byte.SIZE_BITS - 6) or
					(bufArr[i + Byte.SIZE_BITS * 0 + 6] shl Byte.SIZE_BITS - 7) or
					(bufArr[i + Byte.SIZE_BITS * 0 + 7] shl Byte.SIZE_BITS - 8)).toByte()
		// В массив байт
		retArr += b
	}
	// The length is width*height/8 rounded up. A 56x56 image gives 3136 bits, which is 392 bytes.
	return retArr
}

/**
 * Получить/обновить информацию о списке доступных для контроллера шрифтов.
 *     * @param scope         область исполнения корутины                     : CoroutineScope
 *     * @param connectData   данные о подключении к ВС                       : MutableState<ScaleConnectData>
 *     * @param labelTabInfo  информация/данные на вкладке ценников           : MutableState<LabelTabInfo>
 *     * @param driver        драйвер протокола                               : MutableState<MertechPrintScalesDriver>
 */
fun getFontList(scope: CoroutineScope,
                connectData: MutableState<ScaleConnectData>,
                labelTabInfo: MutableState<LabelTabInfo>,
                driver: MutableState<MertechPrintScalesDriver>) {
	// Если установлено соединение с ВС, то получаем данные о доступных на ВС шрифтах
	if (connectData.value.isConnected.value) {
		// The driver call runs off the UI thread. Its results are written back into Compose state
		// holders.
		scope.launch(Dispatchers.IO) {
			// The DriverResult's isError code picks the message and decides the update below. Its
			// boolValue becomes the font list.
			val res: MertechPrintScalesDriver.DriverResult = getAvailableFonts(driver)
			// The result text is written on success too.
			connectData.value.commandResults.value = ProtocolErrors.getErrorText(res.isError)
			// Список обновляется только при отсутствии ошибки
			if (res.isError == ProtocolErrors.NO_ERRORS.code)
				// On error, the previous font list is kept.
				labelTabInfo.value.fontList.value = res.boolValue
		}
	}
	// Если нет соединения с ВС, то выходим после записи признака отсутствия связи
	else
		connectData.value.commandResults.value = ProtocolErrors.NO_CONNECTION.msg
}
