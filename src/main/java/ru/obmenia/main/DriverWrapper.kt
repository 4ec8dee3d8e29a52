/*
 * Wraps a printing-scale driver held in a Compose MutableState as top-level functions, one per
 * scale command. Each function keeps the same order. It writes inputs into the driver with the
 * typed set…Param calls, runs one CommandType through executeCommand, and then reads outputs with
 * get…Param. The driver's named parameter slots are therefore the shared channel between a call's
 * inputs, the command and its results, and several functions reuse the same slots, such as
 * LabelFormat, StringNumber and PLUNumber. Setters return the driver's Int code directly, while
 * getters either pack that code with the read values into a data object or return a DriverResult
 * whose value fields are filled only when the code equals ProtocolErrors.NO_ERRORS.code. The block
 * functions queue entries with an add command and then commit them with one block command.
 */
package ru.obmenia.main

import androidx.compose.runtime.MutableState
import driver.CommandType
import driver.MertechPrintScalesDriver
import driver.ParamType

// Соединения
fun connect(
    driver: MutableState<MertechPrintScalesDriver>,
    address: String = "",
    port: String = "",
    adminPass: String = "",
    userPass: String = ""
): Int {
    // All four slots are written on every call, default arguments included, so an omitted argument
    // sends an empty string rather than being skipped; the connect command is run only after the
    // last of the four writes.
    driver.value.setStringParam(ParamType.Ip, address)
    driver.value.setStringParam(ParamType.Port, port)
    driver.value.setStringParam(ParamType.AdminPassword, adminPass)
    driver.value.setStringParam(ParamType.UserPassword, userPass)
    // The driver's code is returned unchanged, and the caller must compare it with
    // ProtocolErrors.NO_ERRORS.code, as the getters in this document do.
    return driver.value.executeCommand(CommandType.CONNECT)
}

/*-------------------------------------------------*/

// Общие весовые команды
fun beep(driver: MutableState<MertechPrintScalesDriver>): Int {
    // No parameters are written before this command; the code comes back as the driver returned
    // it.
    return driver.value.executeCommand(CommandType.BEEP)
}

fun setTime(
    driver: MutableState<MertechPrintScalesDriver>,
    hour: Int,
    minute: Int,
    second: Int
): Int {
    // Packs hour, minute and second into a three-byte array in that order. toByte keeps only the
    // low 8 bits and nothing here checks ranges, so 13:05:30 becomes the bytes 13, 5 and 30.
    driver.value.setBytesArrayParam(
        ParamType.Time,
        byteArrayOf(hour.toByte(), minute.toByte(), second.toByte())
    )
    return driver.value.executeCommand(CommandType.SET_TIME)
}

fun setDate(
    driver: MutableState<MertechPrintScalesDriver>,
    day: Int,
    month: Int,
    year: Int
): Int {
    // Uses the same three-byte layout as setTime, ordered day, month, year; with day 7 and month 3
    // the first two bytes are 7 and 3, and each part is narrowed with toByte with no range check.
    driver.value.setBytesArrayParam(
        ParamType.Date,
        byteArrayOf(day.toByte(), month.toByte(), year.toByte())
    )
    return driver.value.executeCommand(CommandType.SET_DATE)
}

fun setDateFormat(driver: MutableState<MertechPrintScalesDriver>, type: Int): Int {
    // The code is written as given; queryStateScale reads the same DateFormat slot back through
    // DateFormat.findByCode, so both directions use one code space.
    driver.value.setIntParam(ParamType.DateFormat, type)
    return driver.value.executeCommand(CommandType.SET_DATE_FORMAT)
}

fun editPassword(driver: MutableState<MertechPrintScalesDriver>, newPassword: String): Int {
    // Only the new password is written by this function; no current password is passed along with
    // it.
    driver.value.setStringParam(ParamType.NewPassword, newPassword)
    return driver.value.executeCommand(CommandType.EDIT_PASSWORD)
}

/*-------------------------------------------------*/

// Команды расширенной модели друйвера
fun getParamsLabel(driver: MutableState<MertechPrintScalesDriver>, labelFormat: Int): LabelParams {
    // LabelFormat picks which layout is read and must be written before the command that follows,
    // because the command is executed right after it.
    driver.value.setIntParam(ParamType.LabelFormat, labelFormat)
    // The code is kept, not checked. Every field below is read even when the command failed, so
    // callers must look at LabelParams.error before trusting any position.
    val error = driver.value.executeCommand(CommandType.GET_PARAMS_LABEL)
    // Each getIntParam result, nullable as read, goes straight into LabelParams. setParamsLabel
    // writes exactly these fields back, so a fetched object can be edited and sent again with the
    // same label format.
    return LabelParams(
        labelLength = driver.value.getIntParam(ParamType.LabelLength),
        goodsNameXPos = driver.value.getIntParam(ParamType.GoodsNameXPos),
        goodsNameYPos = driver.value.getIntParam(ParamType.GoodsNameYPos),
        shopNameXPos = driver.value.getIntParam(ParamType.ShopNameXPos),
        shopNameYPos = driver.value.getIntParam(ParamType.ShopNameYPos),
        dateXPos = driver.value.getIntParam(ParamType.DateXPos),
        dateYPos = driver.value.getIntParam(ParamType.DateYPos),
        timeXPos = driver.value.getIntParam(ParamType.TimeXPos),
        timeYPos = driver.value.getIntParam(ParamType.TimeYPos),
        shelfLifeXPos = driver.value.getIntParam(ParamType.ShelfLifeXPos),
        shelfLifeYPos = driver.value.getIntParam(ParamType.ShelfLifeYPos),
        weightXPos = driver.value.getIntParam(ParamType.WeightXPos),
        weightYPos = driver.value.getIntParam(ParamType.WeightYPos),
        tareXPos = driver.value.getIntParam(ParamType.TareXPos),
        tareYPos = driver.value.getIntParam(ParamType.TareYPos),
        priceXPos = driver.value.getIntParam(ParamType.PriceXPos),
        priceYPos = driver.value.getIntParam(ParamType.PriceYPos),
        labelNumberXPos = driver.value.getIntParam(ParamType.LabelNumberXPos),
        labelNumberYPos = driver.value.getIntParam(ParamType.LabelNumberYPos),
        scalesNumberXPos =  driver.value.getIntParam(ParamType.ScalesNumberXPos),
        scalesNumberYPos =  driver.value.getIntParam(ParamType.ScalesNumberYPos),
        groupCodeXPos = driver.value.getIntParam(ParamType.GroupCodeXPos),
        groupCodeYPos =  driver.value.getIntParam(ParamType.GroupCodeYPos),
        messageXPos = driver.value.getIntParam(ParamType.MessageXPos),
        messageYPos = driver.value.getIntParam(ParamType.MessageYPos),
        costXPos = driver.value.getIntParam(ParamType.CostXPos),
        costYPos = driver.value.getIntParam(ParamType.CostYPos),
        BCXPos = driver.value.getIntParam(ParamType.BCXPos),
        BCYPos = driver.value.getIntParam(ParamType.BCYPos),
        BCHeight = driver.value.getIntParam(ParamType.BCHeight),
        inscrPackageXPos = driver.value.getIntParam(ParamType.InscrPackageXPos),
        inscrPackageYPos = driver.value.getIntParam(ParamType.InscrPackageYPos),
        inscrShelfLifeXPos =  driver.value.getIntParam(ParamType.InscrShelfLifeXPos),
        inscrShelfLifeYPos =  driver.value.getIntParam(ParamType.InscrShelfLifeYPos),
        inscrWeightXPos =  driver.value.getIntParam(ParamType.InscrWeightXPos),
        inscrWeightYPos =  driver.value.getIntParam(ParamType.InscrWeightYPos),
        inscrPriceXPos =  driver.value.getIntParam(ParamType.InscrPriceXPos),
        inscrPriceYPos =  driver.value.getIntParam(ParamType.InscrPriceYPos),
        inscrCostXPos =  driver.value.getIntParam(ParamType.InscrCostXPos),
        inscrCostYPos =  driver.value.getIntParam(ParamType.InscrCostYPos),
        picture1XPos =  driver.value.getIntParam(ParamType.Picture1XPos),
        picture1YPos =  driver.value.getIntParam(ParamType.Picture1YPos),
        picture2XPos =  driver.value.getIntParam(ParamType.Picture2XPos),
        picture2YPos =  driver.value.getIntParam(ParamType.Picture2YPos),
        rectUpPos =  driver.value.getIntParam(ParamType.RectUpPos),
        rectLeftPos =  driver.value.getIntParam(ParamType.RectLeftPos),
        rectBottomPos =  driver.value.getIntParam(ParamType.RectBottomPos),
        rectRightPos =  driver.value.getIntParam(ParamType.RectRightPos),
        PLUNumberXPos =  driver.value.getIntParam(ParamType.PLUNumberXPos),
        PLUNumberYPos =  driver.value.getIntParam(ParamType.PLUNumberYPos),
        itemCodeXPos =  driver.value.getIntParam(ParamType.ItemCodeXPos),
        itemCodeYPos =  driver.value.getIntParam(ParamType.ItemCodeYPos),
        sumCountXPos =  driver.value.getIntParam(ParamType.SumCountXPos),
        sumCountYPos =  driver.value.getIntParam(ParamType.SumCountYPos),
        error = error
    )
}

/**
 * Writes the label format, then every non-null field of params to the ParamType of the same name,
 * then runs one SET_PARAMS_LABEL command. A null field is simply not written by this function, so
 * a partly filled LabelParams sends only the positions it holds.
 */
fun setParamsLabel(
    driver: MutableState<MertechPrintScalesDriver>,
    labelFormat: Int,
    params: LabelParams
): Int {
    // The format is always written, unlike the optional fields after it, and it goes in before
    // them.
    driver.value.setIntParam(ParamType.LabelFormat, labelFormat)
    // This is the pattern for every block below. ?.let calls the setter only when the field is
    // non-null, so a LabelParams with only labelLength set writes LabelFormat and LabelLength and
    // nothing else.
    params.labelLength ?.let {
        driver.value.setIntParam(
            ParamType.LabelLength,
            it
        )
    }
    params.goodsNameXPos ?.let {
        driver.value.setIntParam(
            ParamType.GoodsNameXPos,
            it
        )
    }
    params.goodsNameYPos ?.let {
        driver.value.setIntParam(
            ParamType.GoodsNameYPos,
            it
        )
    }
    params.shopNameXPos ?.let {
        driver.value.setIntParam(
            ParamType.ShopNameXPos,
            it
        )
    }
    params.shopNameYPos ?.let {
        driver.value.setIntParam(
            ParamType.ShopNameYPos,
            it
        )
    }
    params.dateXPos ?.let {
        driver.value.setIntParam(
            ParamType.DateXPos,
            it
        )
    }
    params.dateYPos ?.let {
        driver.value.setIntParam(
            ParamType.DateYPos,
            it
        )
    }
    params.timeXPos ?.let {
        driver.value.setIntParam(
            ParamType.TimeXPos,
            it
        )
    }
    params.timeYPos ?.let {
        driver.value.setIntParam(
            ParamType.TimeYPos,
            it
        )
    }
    params.shelfLifeXPos ?.let {
        driver.value.setIntParam(
            ParamType.ShelfLifeXPos,
            it
        )
    }
    params.shelfLifeYPos ?.let {
        driver.value.setIntParam(
            ParamType.ShelfLifeYPos,
            it
        )
    }
    params.weightXPos ?.let {
        driver.value.setIntParam(
            ParamType.WeightXPos,
            it
        )
    }
    params.weightYPos ?.let {
        driver.value.setIntParam(
            ParamType.WeightYPos,
            it
        )
    }
    params.tareXPos ?.let {
        driver.value.setIntParam(
            ParamType.TareXPos,
            it
        )
    }
    params.tareYPos ?.let {
        driver.value.setIntParam(
            ParamType.TareYPos,
            it
        )
    }
    params.priceXPos ?.let {
        driver.value.setIntParam(
            ParamType.PriceXPos,
            it
        )
    }
    params.priceYPos ?.let {
        driver.value.setIntParam(
            ParamType.PriceYPos,
            it
        )
    }
    params.labelNumberXPos ?.let {
        driver.value.setIntParam(
            ParamType.LabelNumberXPos,
            it
        )
    }
    params.labelNumberYPos ?.let {
        driver.value.setIntParam(
            ParamType.LabelNumberYPos,
            it
        )
    }
    params.scalesNumberXPos ?.let {
        driver.value.setIntParam(
            ParamType.ScalesNumberXPos,
            it
        )
    }
    params.scalesNumberYPos ?.let {
        driver.value.setIntParam(
            ParamType.ScalesNumberYPos,
            it
        )
    }
    params.groupCodeXPos ?.let {
        driver.value.setIntParam(
            ParamType.GroupCodeXPos,
            it
        )
    }
    params.groupCodeYPos ?.let {
        driver.value.setIntParam(
            ParamType.GroupCodeYPos,
            it
        )
    }
    params.messageXPos ?.let {
        driver.value.setIntParam(
            ParamType.MessageXPos,
            it
        )
    }
    params.messageYPos ?.let {
        driver.value.setIntParam(
            ParamType.MessageYPos,
            it
        )
    }
    params.costXPos ?.let {
        driver.value.setIntParam(
            ParamType.CostXPos,
            it
        )
    }
    params.costYPos ?.let {
        driver.value.setIntParam(
            ParamType.CostYPos,
            it
        )
    }
    // BCXPos, BCYPos and BCHeight follow the same null-skipping rule as the text positions, each
    // going to its own slot.
    params.BCXPos ?.let {
        driver.value.setIntParam(
            ParamType.BCXPos,
            it
        )
    }
    params.BCYPos ?.let {
        driver.value.setIntParam(
            ParamType.BCYPos,
            it
        )
    }
    params.BCHeight ?.let {
        driver.value.setIntParam(
            ParamType.BCHeight,
            it
        )
    }
    params.inscrPackageXPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrPackageXPos,
            it
        )
    }
    params.inscrPackageYPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrPackageYPos,
            it
        )
    }
    params.inscrShelfLifeXPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrShelfLifeXPos,
            it
        )
    }
    params.inscrShelfLifeYPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrShelfLifeYPos,
            it
        )
    }
    params.inscrWeightXPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrWeightXPos,
            it
        )
    }
    params.inscrWeightYPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrWeightYPos,
            it
        )
    }
    params.inscrPriceXPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrPriceXPos,
            it
        )
    }
    params.inscrPriceYPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrPriceYPos,
            it
        )
    }
    params.inscrCostXPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrCostXPos,
            it
        )
    }
    params.inscrCostYPos ?.let {
        driver.value.setIntParam(
            ParamType.InscrCostYPos,
            it
        )
    }
    params.picture1XPos ?.let {
        driver.value.setIntParam(
            ParamType.Picture1XPos,
            it
        )
    }
    params.picture1YPos ?.let {
        driver.value.setIntParam(
            ParamType.Picture1YPos,
            it
        )
    }
    params.picture2XPos ?.let {
        driver.value.setIntParam(
            ParamType.Picture2XPos,
            it
        )
    }
    params.picture2YPos ?.let {
        driver.value.setIntParam(
            ParamType.Picture2YPos,
            it
        )
    }
    // The four rect values are written as separate sides, up, left, bottom and right in that
    // order, each only when non-null.
    params.rectUpPos ?.let {
        driver.value.setIntParam(
            ParamType.RectUpPos,
            it
        )
    }
    params.rectLeftPos ?.let {
        driver.value.setIntParam(
            ParamType.RectLeftPos,
            it
        )
    }
    params.rectBottomPos ?.let {
        driver.value.setIntParam(
            ParamType.RectBottomPos,
            it
        )
    }
    params.rectRightPos ?.let {
        driver.value.setIntParam(
            ParamType.RectRightPos,
            it
        )
    }
    params.PLUNumberXPos ?.let {
        driver.value.setIntParam(
            ParamType.PLUNumberXPos,
            it
        )
    }
    params.PLUNumberYPos ?.let {
        driver.value.setIntParam(
            ParamType.PLUNumberYPos,
            it
        )
    }
    params.itemCodeXPos ?.let {
        driver.value.setIntParam(
            ParamType.ItemCodeXPos,
            it
        )
    }
    params.itemCodeYPos ?.let {
        driver.value.setIntParam(
            ParamType.ItemCodeYPos,
            it
        )
    }
    params.sumCountXPos ?.let {
        driver.value.setIntParam(
            ParamType.SumCountXPos,
            it
        )
    }
    params.sumCountYPos ?.let {
        driver.value.setIntParam(
            ParamType.SumCountYPos,
            it
        )
    }
    // The command runs once after all writes, so its single code covers the whole layout; nothing
    // is read back.
    return driver.value.executeCommand(CommandType.SET_PARAMS_LABEL)
}

/**
 * Counterpart of getParamsLabel for the additional layout fields. It uses the same LabelFormat
 * input slot but runs GET_ADDING_PARAMS_LABEL.
 */
fun getParamsLabelEx(
    driver: MutableState<MertechPrintScalesDriver>,
    labelFormat: Int
): LabelParamsEx {
    driver.value.setIntParam(ParamType.LabelFormat, labelFormat)
    // As in getParamsLabel, the fields are read whatever this code is, and the code travels in
    // LabelParamsEx.error.
    val error = driver.value.executeCommand(CommandType.GET_ADDING_PARAMS_LABEL)
    return LabelParamsEx(
        picture3XPos = driver.value.getIntParam(ParamType.Picture3XPos),
        picture3YPos = driver.value.getIntParam(ParamType.Picture3YPos),
        picture4XPos = driver.value.getIntParam(ParamType.Picture4XPos),
        picture4YPos = driver.value.getIntParam(ParamType.Picture4YPos),
        expiryDateXPos = driver.value.getIntParam(ParamType.ExpiryDateXPos),
        expiryDateYPos = driver.value.getIntParam(ParamType.ExpiryDateYPos),
        manufacturedDataXPos = driver.value.getIntParam(ParamType.ManufacturedDataXPos),
        manufacturedDataYPos = driver.value.getIntParam(ParamType.ManufacturedDataYPos),
        bruttoXPos = driver.value.getIntParam(ParamType.BruttoXPos),
        bruttoYPos = driver.value.getIntParam(ParamType.BruttoYPos),
        nettoXPos = driver.value.getIntParam(ParamType.NettoXPos),
        nettoYPos = driver.value.getIntParam(ParamType.NettoYPos),
        currEquivXPos = driver.value.getIntParam(ParamType.CurrEquivXPos),
        currEquivYPos = driver.value.getIntParam(ParamType.CurrEquivYPos),
        inscrExpiryXPos = driver.value.getIntParam(ParamType.InscrExpiryXPos),
        inscrExpiryYPos = driver.value.getIntParam(ParamType.InscrExpiryYPos),
        inscrManufacturedXPos = driver.value.getIntParam(ParamType.InscrManufacturedXPos),
        inscrManufacturedYPos = driver.value.getIntParam(ParamType.InscrManufacturedYPos),
        inscrBruttoXPos = driver.value.getIntParam(ParamType.InscrBruttoXPos),
        inscrBruttoYPos = driver.value.getIntParam(ParamType.InscrBruttoYPos),
        staticText1XPos = driver.value.getIntParam(ParamType.StaticText1XPos),
        staticText1YPos = driver.value.getIntParam(ParamType.StaticText1YPos),
        staticText2XPos = driver.value.getIntParam(ParamType.StaticText2XPos),
        staticText2YPos = driver.value.getIntParam(ParamType.StaticText2YPos),
        staticText3XPos = driver.value.getIntParam(ParamType.StaticText3XPos),
        staticText3YPos = driver.value.getIntParam(ParamType.StaticText3YPos),
        staticText4XPos = driver.value.getIntParam(ParamType.StaticText4XPos),
        staticText4YPos = driver.value.getIntParam(ParamType.StaticText4YPos),
        staticText5XPos = driver.value.getIntParam(ParamType.StaticText5XPos),
        staticText5YPos = driver.value.getIntParam(ParamType.StaticText5YPos),
        BCTestLine = driver.value.getIntParam(ParamType.BCTestLine),
        error = error
    )
}

fun setParamsLabelEx(
    driver: MutableState<MertechPrintScalesDriver>,
    labelFormat: Int,
    params: LabelParamsEx
): Int {
    // Mirrors setParamsLabel for the LabelParamsEx fields: the format is always written first,
    // then each non-null field, then one SET_ADDING_PARAMS_LABEL command.
    driver.value.setIntParam(ParamType.LabelFormat, labelFormat)

    params.picture3XPos ?. let {  driver.value.setIntParam(ParamType.Picture3XPos, it) }
    params.picture3YPos ?.let {  driver.value.setIntParam(ParamType.Picture3YPos, it) }
    params.picture4XPos ?.let {  driver.value.setIntParam(ParamType.Picture4XPos, it) }
    params.picture4YPos ?.let {  driver.value.setIntParam(ParamType.Picture4YPos, it) }
    params.expiryDateXPos  ?.let {  driver.value.setIntParam(ParamType.ExpiryDateXPos, it) }
    params.expiryDateYPos  ?.let {  driver.value.setIntParam(ParamType.ExpiryDateYPos, it) }
    params.manufacturedDataXPos  ?.let {  driver.value.setIntParam(ParamType.ManufacturedDataXPos, it) }
    params.manufacturedDataYPos  ?.let {  driver.value.setIntParam(ParamType.ManufacturedDataYPos, it) }
    params.bruttoXPos  ?.let {  driver.value.setIntParam(ParamType.BruttoXPos, it) }
    params.bruttoYPos  ?.let {  driver.value.setIntParam(ParamType.BruttoYPos, it) }
    params.nettoXPos  ?.let {  driver.value.setIntParam(ParamType.NettoXPos, it) }
    params.nettoYPos  ?.let {  driver.value.setIntParam(ParamType.NettoYPos, it) }
    params.currEquivXPos  ?.let {  driver.value.setIntParam(ParamType.CurrEquivXPos, it) }
    params.currEquivYPos  ?.let {  driver.value.setIntParam(ParamType.CurrEquivYPos, it) }
    params.inscrExpiryXPos  ?.let {  driver.value.setIntParam(ParamType.InscrExpiryXPos, it) }
    params.inscrExpiryYPos  ?.let {  driver.value.setIntParam(ParamType.InscrExpiryYPos, it) }
    params.inscrManufacturedXPos  ?.let {  driver.value.setIntParam(ParamType.InscrManufacturedXPos, it) }
    params.inscrManufacturedYPos  ?.let {  driver.value.setIntParam(ParamType.InscrManufacturedYPos, it) }
    params.inscrBruttoXPos  ?.let {  driver.value.setIntParam(ParamType.InscrBruttoXPos, it) }
    params.inscrBruttoYPos  ?.let {  driver.value.setIntParam(ParamType.InscrBruttoYPos, it) }
    params.staticText1XPos  ?.let {  driver.value.setIntParam(ParamType.StaticText1XPos, it) }
    params.staticText1YPos  ?.let {  driver.value.setIntParam(ParamType.StaticText1YPos, it) }
    params.staticText2XPos  ?.let {  driver.value.setIntParam(ParamType.StaticText2XPos, it) }
    params.staticText2YPos  ?.let {  driver.value.setIntParam(ParamType.StaticText2YPos, it)}
    params.staticText3XPos  ?.let {  driver.value.setIntParam(ParamType.StaticText3XPos, it)}
    params.staticText3YPos  ?.let {  driver.value.setIntParam(ParamType.StaticText3YPos, it)}
    params.staticText4XPos  ?.let {  driver.value.setIntParam(ParamType.StaticText4XPos, it)}
    params.staticText4YPos  ?.let {  driver.value.setIntParam(ParamType.StaticText4YPos, it)}
    params.staticText5XPos  ?.let {  driver.value.setIntParam(ParamType.StaticText5XPos, it)}
    params.staticText5YPos  ?.let {  driver.value.setIntParam(ParamType.StaticText5YPos, it)}
    // BCTestLine is the last optional field; like the others, a null leaves it unwritten here.
    params.BCTestLine  ?.let {  driver.value.setIntParam(ParamType.BCTestLine, it)}
    return driver.value.executeCommand(CommandType.SET_ADDING_PARAMS_LABEL)
}

/**
 * The pixel data, its width and height and the target picture slot are all written without null
 * checks, unlike the optional fields of the label setters, and LOAD_IMAGE runs only after all four
 * writes.
 */
fun loadImage(driver: MutableState<MertechPrintScalesDriver>, params: ImageData): Int {
    // lineData is handed over as a byte array, and its length is not compared with width or height
    // by this function.
    driver.value.setBytesArrayParam(ParamType.LineData, params.lineData)
    driver.value.setIntParam(ParamType.PictureWidth, params.pictureWidth)
    driver.value.setIntParam(ParamType.PictureHeight, params.pictureHeight)
    driver.value.setIntParam(ParamType.PictureNumber, params.pictureNumber)
    return driver.value.executeCommand(CommandType.LOAD_IMAGE)
}

/*-------------------------------------------------*/

// Весовые команды расширенной модели
fun getFontsItems(
    driver: MutableState<MertechPrintScalesDriver>,
    labelFormat: Int
): FontParams {
    // The format is written first so that the command returns fonts for that layout.
    driver.value.setIntParam(ParamType.LabelFormat, labelFormat)
    // Each font code is read even after a failed command; the code is stored in FontParams.error
    // for the caller to check.
    val error = driver.value.executeCommand(CommandType.GET_FONTS_ITEMS_LABEL)
    return FontParams(
        fontGoodsName = driver.value.getIntParam(ParamType.FontGoodsName),
        fontShopName = driver.value.getIntParam(ParamType.FontShopName),
        fontDate = driver.value.getIntParam(ParamType.FontDate),
        fontTime = driver.value.getIntParam(ParamType.FontTime),
        fontShelfLife = driver.value.getIntParam(ParamType.FontShelfLife),
        fontWeight = driver.value.getIntParam(ParamType.FontWeight),
        fontTare = driver.value.getIntParam(ParamType.FontTare),
        fontPrice = driver.value.getIntParam(ParamType.FontPrice),
        fontLabelNumber = driver.value.getIntParam(ParamType.FontLabelNumber),
        fontScalesNumber =  driver.value.getIntParam(ParamType.FontScalesNumber),
        fontGroupCode =  driver.value.getIntParam(ParamType.FontGroupCode),
        fontMessage = driver.value.getIntParam(ParamType.FontMessage),
        fontCost = driver.value.getIntParam(ParamType.FontCost),
        fontInscrPackage =  driver.value.getIntParam(ParamType.FontInscrPackage),
        fontInscrShelfLife = driver.value.getIntParam(ParamType.FontInscrShelfLife),
        fontInscrWeight = driver.value.getIntParam(ParamType.FontInscrWeight),
        fontInscrPrice =  driver.value.getIntParam(ParamType.FontInscrPrice),
        fontInscrCost =  driver.value.getIntParam(ParamType.FontInscrCost),
        fontPLUNumber = driver.value.getIntParam(ParamType.FontPLUNumber),
        fontItemCode = driver.value.getIntParam(ParamType.FontItemCode),
        fontSumCount = driver.value.getIntParam(ParamType.FontSumCount),
        fontExpiryDate = driver.value.getIntParam(ParamType.FontExpiryDate),
        fontManufacturedDate = driver.value.getIntParam(ParamType.FontManufacturedDate),
        fontBrutto = driver.value.getIntParam(ParamType.FontBrutto),
        fontNetto = driver.value.getIntParam(ParamType.FontNetto),
        fontCurrEquiv = driver.value.getIntParam(ParamType.FontCurrEquiv),
        fontInscrExpiry =  driver.value.getIntParam(ParamType.FontInscrExpiry),
        fontInscrManufactured = driver.value.getIntParam(ParamType.FontInscrManufactured),
        fontInscrBrutto =  driver.value.getIntParam(ParamType.FontInscrBrutto),
        fontStaticText1 = driver.value.getIntParam(ParamType.FontStaticText1),
        fontStaticText2 = driver.value.getIntParam(ParamType.FontStaticText2),
        fontStaticText3 = driver.value.getIntParam(ParamType.FontStaticText3),
        fontStaticText4 = driver.value.getIntParam(ParamType.FontStaticText4),
        fontStaticText5 = driver.value.getIntParam(ParamType.FontStaticText5),
        error = error
    )
}
/**
 * Writes the format plus every non-null font code, then runs one SET_FONTS_ITEMS_LABEL. The field
 * list matches getFontsItems one to one, so a fetched FontParams can be changed and sent back.
 */
fun setFontsItems(
    driver: MutableState<MertechPrintScalesDriver>,
    labelFormat: Int,
    params: FontParams
): Int {
    driver.value.setIntParam(ParamType.LabelFormat, labelFormat )
    params.fontGoodsName?.let { driver.value.setIntParam(ParamType.FontGoodsName, it) }
    params.fontShopName?.let { driver.value.setIntParam(ParamType.FontShopName, it)    }
    params.fontDate?.let { driver.value.setIntParam(ParamType.FontDate, it)  }
    params.fontTime?.let { driver.value.setIntParam(ParamType.FontTime, it)  }
    params.fontShelfLife?.let { driver.value.setIntParam(ParamType.FontShelfLife, it)    }
    params.fontWeight?.let { driver.value.setIntParam(ParamType.FontWeight, it)   }
    params.fontTare?.let { driver.value.setIntParam(ParamType.FontTare, it)  }
    params.fontPrice?.let { driver.value.setIntParam(ParamType.FontPrice, it)    }
    params.fontLabelNumber?.let { driver.value.setIntParam(ParamType.FontLabelNumber, it)   }
    params.fontScalesNumber?.let { driver.value.setIntParam(ParamType.FontScalesNumber, it) }
    params.fontGroupCode?.let { driver.value.setIntParam(ParamType.FontGroupCode, it)   }
    params.fontMessage?.let { driver.value.setIntParam(ParamType.FontMessage, it) }
    params.fontCost?.let { driver.value.setIntParam(ParamType.FontCost, it)  }
    params.fontInscrPackage?.let { driver.value.setIntParam(ParamType.FontInscrPackage, it)  }
    params.fontInscrShelfLife?.let { driver.value.setIntParam(ParamType.FontInscrShelfLife, it)  }
    params.fontInscrWeight?.let { driver.value.setIntParam(ParamType.FontInscrWeight, it)  }
    params.fontInscrPrice?.let { driver.value.setIntParam(ParamType.FontInscrPrice, it)  }
    params.fontInscrCost?.let { driver.value.setIntParam(ParamType.FontInscrCost, it)  }
    params.fontPLUNumber?.let { driver.value.setIntParam(ParamType.FontPLUNumber, it) }
    params.fontItemCode?.let { driver.value.setIntParam(ParamType.FontItemCode, it)  }
    params.fontSumCount?.let { driver.value.setIntParam(ParamType.FontSumCount, it) }
    params.fontExpiryDate?.let { driver.value.setIntParam(ParamType.FontExpiryDate, it) }
    params.fontManufacturedDate?.let { driver.value.setIntParam(ParamType.FontManufacturedDate, it)  }
    params.fontBrutto?.let { driver.value.setIntParam(ParamType.FontBrutto, it) }
    params.fontNetto?.let { driver.value.setIntParam(ParamType.FontNetto, it) }
    params.fontCurrEquiv?.let { driver.value.setIntParam(ParamType.FontCurrEquiv, it) }
    params.fontInscrExpiry?.let { driver.value.setIntParam(ParamType.FontInscrExpiry, it) }
    params.fontInscrManufactured?.let { driver.value.setIntParam(ParamType.FontInscrManufactured, it) }
    params.fontInscrBrutto?.let { driver.value.setIntParam(ParamType.FontInscrBrutto, it)  }
    params.fontStaticText1?.let { driver.value.setIntParam(ParamType.FontStaticText1, it) }
    params.fontStaticText2?.let { driver.value.setIntParam(ParamType.FontStaticText2, it) }
    params.fontStaticText3?.let { driver.value.setIntParam(ParamType.FontStaticText3, it) }
    params.fontStaticText4?.let { driver.value.setIntParam(ParamType.FontStaticText4, it) }
    params.fontStaticText5?.let { driver.value.setIntParam(ParamType.FontStaticText5, it) }
    return driver.value.executeCommand(CommandType.SET_FONTS_ITEMS_LABEL)
}

/**
 * The code goes into isError. Only on success with a non-empty reply are eight flags stored in
 * boolValue.
 */
fun getAvailableFonts(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    res.isError = driver.value.executeCommand(CommandType.GET_AVAILABLE_FONTS)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        // The bytes are read only after success. An empty array leaves boolValue as the new
        // DriverResult holds it.
        val byteArray = driver.value.getBytesArrayParam(ParamType.AvaibleFontsProp)
        if (byteArray.size != 0){
            // Each bit of the first byte marks one available font
            val boolArray = BooleanArray(8)
            // Each line isolates one bit: ((1 shl n) and b) shr n is 1 or 0, so a byte of 0x05
            // marks entries 0 and 2 true and the rest false.
            boolArray[0] = (1 shl 0 and byteArray[0].toInt()).shr(0) == 1
            boolArray[1] = (1 shl 1 and byteArray[0].toInt()).shr(1) == 1
            boolArray[2] = (1 shl 2 and byteArray[0].toInt()).shr(2) == 1
            boolArray[3] = (1 shl 3 and byteArray[0].toInt()).shr(3) == 1
            boolArray[4] = (1 shl 4 and byteArray[0].toInt()).shr(4) == 1
            boolArray[5] = (1 shl 5 and byteArray[0].toInt()).shr(5) == 1
            boolArray[6] = (1 shl 6 and byteArray[0].toInt()).shr(6) == 1
            // toInt sign-extends the byte, but the mask still works. A byte of -128 gives (128 and
            // -128) = 128, and 128 shr 7 = 1, so entry 7 is true.
            boolArray[7] = (1 shl 7 and byteArray[0].toInt()).shr(7) == 1
            res.boolValue = boolArray
        }
    }
    // Only the first byte is decoded, and any further bytes in the reply are ignored.
    return res

}
fun getFormatLabel(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    res.isError = driver.value.executeCommand(CommandType.GET_FORMAT_LABEL)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        // On success, a null LabelFormat leaves iValue unchanged and does not throw, unlike the !!
        // reads in getPLUCount and the functions like it.
        driver.value.getIntParam(ParamType.LabelFormat)?.let { res.iValue = it }
    }
    return res
}

fun setFormatLabel(driver: MutableState<MertechPrintScalesDriver>, labelFormat: Int): Int {
    // Writes the same LabelFormat slot that the label and font getters use as their input, then
    // runs SET_FORMAT_LABEL.
    driver.value.setIntParam(ParamType.LabelFormat, labelFormat)
    return driver.value.executeCommand(CommandType.SET_FORMAT_LABEL)
}

fun getUserText(driver: MutableState<MertechPrintScalesDriver>, stringNumber: Int): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    // StringNumber picks which text line is read. getNameShop, setNameShop and the message
    // functions use the same slot, so each of them writes it before its own command.
    driver.value.setIntParam(ParamType.StringNumber, stringNumber)
    res.isError = driver.value.executeCommand(CommandType.GET_USER_TEXT)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        // sValue is set only on success; otherwise it keeps the value the new DriverResult holds.
        res.sValue = driver.value.getStringParam(ParamType.StaticTextProp)
    }
    return res
}

fun setUserText(
    driver: MutableState<MertechPrintScalesDriver>,
    stringNumber: Int,
    userText: String
): Int {
    // The text goes into the StaticTextProp slot that getUserText reads back, after the line
    // number that selects it.
    driver.value.setIntParam(ParamType.StringNumber, stringNumber)
    driver.value.setStringParam(ParamType.StaticTextProp, userText)
    return driver.value.executeCommand(CommandType.SET_USER_TEXT)
}

/**
 * Has the same shape as getUserText, with ShopName as the output slot and GET_NAME_SHOP as the
 * command.
 */
fun getNameShop(driver: MutableState<MertechPrintScalesDriver>, stringNumber: Int): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    driver.value.setIntParam(ParamType.StringNumber, stringNumber)
    res.isError = driver.value.executeCommand(CommandType.GET_NAME_SHOP)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        res.sValue = driver.value.getStringParam(ParamType.ShopName)
    }
    return res
}

fun setNameShop(
    driver: MutableState<MertechPrintScalesDriver>,
    stringNumber: Int,
    shopName: String
): Int {
    // Index first, then the name, then SET_NAME_SHOP; this function checks neither the index nor
    // the length of the name.
    driver.value.setIntParam(ParamType.StringNumber, stringNumber)
    driver.value.setStringParam(ParamType.ShopName, shopName)
    return driver.value.executeCommand(CommandType.SET_NAME_SHOP)
}

fun clearDBProductsAndMessages(driver: MutableState<MertechPrintScalesDriver>): Int {
    // No inputs are written and no confirmation is asked for here; the driver's code is returned
    // directly.
    return driver.value.executeCommand(CommandType.CLEAR_DB_PRODUCTS_AND_MESSAGGES)
}

/**
 * Maps an item code to a PLU number. ItemCode is the input slot and PLUNumber the output, which is
 * read only on success.
 */
fun getPluByCode(driver: MutableState<MertechPrintScalesDriver>, itemCode: Int): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    driver.value.setIntParam(ParamType.ItemCode, itemCode)
    res.isError = driver.value.executeCommand(CommandType.GET_PLU_BY_CODE)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        // A null PLUNumber after success leaves iValue unchanged.
        driver.value.getIntParam(ParamType.PLUNumber)?.let { res.iValue = it }
    }
    return res
}

/**
 * A simple product write. Null numeric fields are skipped, while nameFirst, nameSecond and ROSTEST
 * are always written, whatever they hold.
 */
fun setPluData(driver: MutableState<MertechPrintScalesDriver>, params: PLUData): Int {
    params.PLUNumber?.let { driver.value.setIntParam(ParamType.PLUNumber, it) }
    params.itemCode?.let { driver.value.setIntParam(ParamType.ItemCode, it) }
    driver.value.setStringParam(ParamType.NameFirst, params.nameFirst)
    driver.value.setStringParam(ParamType.NameSecond, params.nameSecond)
    params.price?.let { driver.value.setIntParam(ParamType.Price, it)  }
    params.shelfLife?.let { driver.value.setIntParam(ParamType.ShelfLife, it) }
    params.tare?.let { driver.value.setIntParam(ParamType.Tare, it) }
    params.groupCode?.let { driver.value.setIntParam(ParamType.GroupCode, it)  }
    params.messageNumber?.let { driver.value.setIntParam(ParamType.MessageNumber, it) }
    driver.value.setStringParam(ParamType.ROSTEST, params.ROSTEST)

    // Unlike addPLUToBlock, this path writes neither labelFormat, BCFormat nor either date.
    return driver.value.executeCommand(CommandType.SET_DATA_ABOUT_PRODUCT)
}

fun getPluData(driver: MutableState<MertechPrintScalesDriver>, pluNumber: Int): PLUData {
    driver.value.setIntParam(ParamType.PLUNumber, pluNumber)
    // PLUNumber is the only input. The fields below are read even when this code is not the
    // success code.
    val error = driver.value.executeCommand(CommandType.GET_DATA_ABOUT_PRODUCT)
    // PLUNumber in the result is the argument echoed back, not a value read from the driver.
    return PLUData(
        PLUNumber = pluNumber,
        itemCode = driver.value.getIntParam(ParamType.ItemCode),
        nameFirst = driver.value.getStringParam(ParamType.NameFirst),
        nameSecond = driver.value.getStringParam(ParamType.NameSecond),
        price = driver.value.getIntParam(ParamType.Price),
        shelfLife = driver.value.getIntParam(ParamType.ShelfLife),
        tare = driver.value.getIntParam(ParamType.Tare),
        groupCode =  driver.value.getIntParam(ParamType.GroupCode),
        messageNumber = driver.value.getIntParam(ParamType.MessageNumber),
        ROSTEST = driver.value.getStringParam(ParamType.ROSTEST),
        error = error
    )
}

fun deletePLUData(driver: MutableState<MertechPrintScalesDriver>, pluNumber: Int): Int {
    // Selects the product by number and runs CLEAR_PLU; the code is returned as is.
    driver.value.setIntParam(ParamType.PLUNumber, pluNumber)
    return driver.value.executeCommand(CommandType.CLEAR_PLU)
}

/**
 * Extended product write shared by setPluDataExtended and setPLUBlockData. It fills the extended
 * slots from params and runs ADD_PLU_TO_BLOCK, so each call queues one entry.
 */
fun addPLUToBlock(driver: MutableState<MertechPrintScalesDriver>, params: PLUData): Int {
    params.PLUNumber?.let { driver.value.setIntParam(ParamType.PLUNumber, it) }
    params.itemCode?.let { driver.value.setIntParam(ParamType.ItemCode, it) }
    driver.value.setStringParam(ParamType.NameFirst, params.nameFirst)
    driver.value.setStringParam(ParamType.NameSecond, params.nameSecond)
    params.price?.let { driver.value.setIntParam(ParamType.Price, it)  }
    params.labelFormat?.let { driver.value.setIntParam(ParamType.LabelFormat, it)  }
    params.BCFormat?.let { driver.value.setIntParam(ParamType.BCFormat, it)  }
    params.shelfLife?.let { driver.value.setIntParam(ParamType.ShelfLife, it)  }
    params.tare?.let { driver.value.setIntParam(ParamType.Tare, it)  }
    params.groupCode?.let { driver.value.setIntParam(ParamType.GroupCode, it)  }
    // A date is written only when day, month and year are all non-null; with day 12, month 5 and
    // year null, this call writes no manufactured date. The parts are narrowed with toByte into a
    // day, month, year array, the same order getPluDataExtended reads back.
    if (params.manufacturedDateDay != null && params.manufacturedDateMonth != null && params.manufacturedDateYear != null) {
        driver.value.setBytesArrayParam(
            ParamType.ManufacturedDate,
            byteArrayOf(
                params.manufacturedDateDay.toByte(),
                params.manufacturedDateMonth.toByte(),
                params.manufacturedDateYear.toByte()
            )
        )
    }
    params.messageNumber?.let { driver.value.setIntParam(ParamType.MessageNumber, it)  }
    // ROSTEST is always written, even though it sits between the two optional dates.
    driver.value.setStringParam(ParamType.ROSTEST, params.ROSTEST)
    // The expiry date follows the same all-three-or-nothing rule as the manufactured date.
    if (params.expiryDateDay != null && params.expiryDateMonth != null && params.expiryDateYear != null) {
        driver.value.setBytesArrayParam(
            ParamType.ExpiryDate,
            byteArrayOf(
                params.expiryDateDay.toByte(),
                params.expiryDateMonth.toByte(),
                params.expiryDateYear.toByte()
            )
        )
    }
    // The code of the add command alone is returned; committing the queued entry is left to the
    // caller.
    return driver.value.executeCommand(CommandType.ADD_PLU_TO_BLOCK)
}

/**
 * Queues each entry with addPLUToBlock in list order, then commits them with one block command.
 * The first non-success code stops the loop and is returned, so the block command is not sent. An
 * empty list runs the block command with nothing added by this call.
 */
fun setPLUBlockData(driver: MutableState<MertechPrintScalesDriver>, params: MutableList<PLUData>): Int {
    var error: Int
    for (p in params) {
        error = addPLUToBlock(driver, p)
        if (error != ProtocolErrors.NO_ERRORS.code) {
            return error
        }
    }
    return driver.value.executeCommand(CommandType.SET_BLOCK_DATA_EXTENDED_ABOUT_PRODUCT)
}

fun setPluDataExtended(driver: MutableState<MertechPrintScalesDriver>, params: PLUData): Int {
    // Single-entry form of setPLUBlockData: it queues one entry and commits only if the add
    // succeeded; otherwise it returns the add's code.
    val error = addPLUToBlock(driver, params)
    return if (error == ProtocolErrors.NO_ERRORS.code) {
        driver.value.executeCommand(CommandType.SET_DATA_EXTENDED_ABOUT_PRODUCT)
    } else error
}

fun getPluDataExtended(driver: MutableState<MertechPrintScalesDriver>, pluNumber: Int): PLUData {
    driver.value.setIntParam(ParamType.PLUNumber, pluNumber)
    // Reads back the slots that addPLUToBlock writes, plus UseGroupCodeAsProp, which addPLUToBlock
    // never writes. All fields are read whatever the code is.
    val error = driver.value.executeCommand(CommandType.GET_DATA_EXTENDED_ABOUT_PRODUCT)
    // Each date part is taken only when the returned array has exactly three bytes; any other size
    // gives null for all three parts of that date.
    return PLUData(
        PLUNumber = pluNumber,
        itemCode = driver.value.getIntParam(ParamType.ItemCode),
        nameFirst = driver.value.getStringParam(ParamType.NameFirst),
        nameSecond = driver.value.getStringParam(ParamType.NameSecond),
        price = driver.value.getIntParam(ParamType.Price),
        labelFormat = driver.value.getIntParam(ParamType.LabelFormat),
        BCFormat = driver.value.getIntParam(ParamType.BCFormat),
        shelfLife = driver.value.getIntParam(ParamType.ShelfLife),
        tare = driver.value.getIntParam(ParamType.Tare),
        useGroupCodeAsProp = driver.value.getIntParam(ParamType.UseGroupCodeAsProp),
        groupCode = driver.value.getIntParam(ParamType.GroupCode),
        // Dates are only taken when the driver returns exactly day, month and year
        manufacturedDateDay = driver.value.getBytesArrayParam(ParamType.ManufacturedDate).let { if (it.size == 3) it[0].toInt() else null },
        manufacturedDateMonth = driver.value.getBytesArrayParam(ParamType.ManufacturedDate).let { if (it.size == 3) it[1].toInt() else null },
        manufacturedDateYear = driver.value.getBytesArrayParam(ParamType.ManufacturedDate).let { if (it.size == 3) it[2].toInt() else null },
        messageNumber = driver.value.getIntParam(ParamType.MessageNumber),
        ROSTEST = driver.value.getStringParam(ParamType.ROSTEST),
        expiryDateDay = driver.value.getBytesArrayParam(ParamType.ExpiryDate).let { if (it.size == 3) it[0].toInt() else null },
        expiryDateMonth = driver.value.getBytesArrayParam(ParamType.ExpiryDate).let { if (it.size == 3) it[1].toInt() else null },
        expiryDateYear = driver.value.getBytesArrayParam(ParamType.ExpiryDate).let { if (it.size == 3) it[2].toInt() else null },
        error = error
    )
}

fun getPLUCount(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    // QUERY_MAX_COUNT_PLU fills PLUCount.
    res.isError = driver.value.executeCommand(CommandType.QUERY_MAX_COUNT_PLU)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        // On success PLUCount must be non-null, because !! throws NullPointerException otherwise.
        res.iValue = driver.value.getIntParam(ParamType.PLUCount)!!
    }
    return res
}

/**
 * Queues one message line. MessageNumber and StringNumber are optional, the text is always
 * written, then ADD_MESSAGE_TO_BLOCK runs.
 */
fun addMessageToBlock(driver: MutableState<MertechPrintScalesDriver>, params: MessageData): Int {
    params.messageNumber?.let { driver.value.setIntParam(ParamType.MessageNumber, it) }
    params.stringNumber?.let { driver.value.setIntParam(ParamType.StringNumber, it) }
    driver.value.setStringParam(ParamType.MessageString, params.messageString)
    return driver.value.executeCommand(CommandType.ADD_MESSAGE_TO_BLOCK)
}

fun setMessageData(driver: MutableState<MertechPrintScalesDriver>, params: MessageData): Int {
    // Uses the same add-then-commit order as setPluDataExtended and commits with SET_MESSAGE_DATA
    // only when the add returned the success code.
    val error = addMessageToBlock(driver, params)
    return if (error == ProtocolErrors.NO_ERRORS.code) {
        driver.value.executeCommand(CommandType.SET_MESSAGE_DATA)
    } else error
}

fun getMessageData(
    driver: MutableState<MertechPrintScalesDriver>,
    messageNumber: Int,
    stringNumber: Int
): MessageData {
    // Both indices are written before the command and echoed into the result as passed. Only the
    // text is read back, and it is read even on failure.
    driver.value.setIntParam(ParamType.MessageNumber, messageNumber)
    driver.value.setIntParam(ParamType.StringNumber, stringNumber)
    val error = driver.value.executeCommand(CommandType.GET_MESSAGE_DATA)
    return MessageData(
        messageNumber = messageNumber,
        stringNumber = stringNumber,
        messageString = driver.value.getStringParam(ParamType.MessageString),
        error = error

    )
}


/**
 * Message counterpart of setPLUBlockData. It stops at the first failing add and returns that code,
 * or otherwise commits with SET_MESSAGE_BLOCK_DATA; an empty list goes straight to the commit.
 */
fun setMessageBlockData(driver: MutableState<MertechPrintScalesDriver>, params: MutableList<MessageData>): Int {
    var error: Int
    for (p in params) {
        error = addMessageToBlock(driver, p)
        if (error != ProtocolErrors.NO_ERRORS.code) {
            return error
        }
    }
    return driver.value.executeCommand(CommandType.SET_MESSAGE_BLOCK_DATA)
}


fun getMessagesCount(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val driverResult = MertechPrintScalesDriver.DriverResult()
    driverResult.isError = driver.value.executeCommand(CommandType.GET_MESSAGES_COUNT)
    if (driverResult.isError == ProtocolErrors.NO_ERRORS.code) {
        // Uses the same success-then-!! rule as getPLUCount, reading MessagesCount.
        driverResult.iValue = driver.value.getIntParam(ParamType.MessagesCount)!!
    }
    return driverResult
}


/**
 * PrefixBCType is the output here and the input of setPrefixBarcodeType, so the two share one slot
 * and one code space.
 */
fun getPrefixBarcodeType(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    res.isError = driver.value.executeCommand(CommandType.GET_PREFIX_BARCODE_TYPE)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        // On success PrefixBCType must be non-null, or !! throws.
        res.iValue = driver.value.getIntParam(ParamType.PrefixBCType)!!
    }
    return res
}


fun setPrefixBarcodeType(driver: MutableState<MertechPrintScalesDriver>, prefixBCType: Int): Int {
    driver.value.setIntParam(ParamType.PrefixBCType, prefixBCType)
    return driver.value.executeCommand(CommandType.SET_PREFIX_BARCODE_TYPE)
}


fun getBarcodeStructure(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    res.isError = driver.value.executeCommand(CommandType.GET_BARCODE_STRUCTURE)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        // Reads the BCFormat slot, which setBarcodeStructure writes and addPLUToBlock also writes
        // per product.
        res.iValue = driver.value.getIntParam(ParamType.BCFormat)!!
    }
    return res
}


fun setBarcodeStructure(driver: MutableState<MertechPrintScalesDriver>, prefixBCType: Int): Int {
    // The argument named prefixBCType is written into BCFormat, the slot that getBarcodeStructure
    // reads.
    driver.value.setIntParam(ParamType.BCFormat, prefixBCType)
    return driver.value.executeCommand(CommandType.SET_BARCODE_STRUCTURE)
}


fun getParamsPrefixesBarcode(driver: MutableState<MertechPrintScalesDriver>): PrefixData {
    // No input is written. All three prefixes are read even on failure, and prefixType is not
    // passed, so it keeps PrefixData's default.
    val error = driver.value.executeCommand(CommandType.GET_PARAMS_PREFIXES_BARCODE)
    return PrefixData(
        prefixBCWeightGoods = driver.value.getIntParam(ParamType.PrefixBCWeightGoods),
        prefixBCPieceGoods = driver.value.getIntParam(ParamType.PrefixBCPieceGoods),
        prefixBCTotalLabel = driver.value.getIntParam(ParamType.PrefixBCTotalLabel),
        error = error
    )
}


fun setParamPrefixBarcode(driver: MutableState<MertechPrintScalesDriver>, params: PrefixData): Int {
    // A null prefixType leaves PrefixBC unwritten by this call.
    params.prefixType?.let { driver.value.setIntParam(ParamType.PrefixBC, it)  }
    // prefixType picks which one of the three prefix fields is sent. A type that findByCode maps
    // to PIECE writes only prefixBCPieceGoods, even when the other two are filled. Any other
    // result writes no prefix value, but the command still runs.
    when (Prefixes.findByCode(params.prefixType)) {
        Prefixes.WEIGHT -> params.prefixBCWeightGoods ?.let { driver.value.setIntParam(ParamType.PrefixBCWeightGoods, it)    }
        Prefixes.PIECE -> params.prefixBCPieceGoods ?.let { driver.value.setIntParam(ParamType.PrefixBCPieceGoods, it)    }
        Prefixes.TOTAL -> params.prefixBCTotalLabel ?.let { driver.value.setIntParam(ParamType.PrefixBCTotalLabel, it)    }
        else -> {}
    }
    return driver.value.executeCommand(CommandType.SET_PARAM_PREFIX_BARCODE)
}

/*-------------------------------------------------*/

// Весовые команды базовой модели
fun setUsingGroupCode(driver: MutableState<MertechPrintScalesDriver>, useGroupCodeAsProp: Int): Int {
    // The flag goes into UseGroupCodeAsProp, the slot that getUsingGroupCode and
    // getPluDataExtended both read.
    driver.value.setIntParam(ParamType.UseGroupCodeAsProp, useGroupCodeAsProp)
    return driver.value.executeCommand(CommandType.SET_USING_GROUP_CODE)
}

fun getUsingGroupCode(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    res.isError = driver.value.executeCommand(CommandType.GET_USING_GROUP_CODE)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        // On success UseGroupCodeAsProp must be non-null, because of the !!.
        res.iValue = driver.value.getIntParam(ParamType.UseGroupCodeAsProp)!!
    }
    return res
}

/*-------------------------------------------------*/

// Весовые запросы базовой модели
fun queryStateScale(driver: MutableState<MertechPrintScalesDriver>): ScaleData {
    // Flag fields are unpacked from the first byte of a bit-field array. In Kotlin the infix and
    // and shr share one precedence level and bind left to right, both tighter than ==. So (1 shl
    // 2) and b shr 2 == 1 reads as ((4 and b) shr 2) == 1. With a Discreteness byte of 0x0A, 2g
    // (bit 1) and 10g (bit 3) come out true and 1g and 5g come out false. PrinterMode uses
    // bits 0 to 4 and WeightDeviceMode uses bits 0 to 7.
    val error = driver.value.executeCommand(CommandType.QUERY_STATE_SCALES)
    // Every field is read after the single QUERY_STATE_SCALES call, whatever its code is. DateLP,
    // Date and Time are each split from byte positions 0, 1 and 2, as day, month, year or hour,
    // minute, second. Coded values such as DateFormat, PrintMode or GoodsType are passed through
    // their findByCode before being stored, and sSum is kept as the raw byte array.
    return ScaleData(
        versionLP = driver.value.getStringParam(ParamType.VersionLP),
        embodiment = driver.value.getIntParam(ParamType.Embodiment),
        dateLPDay = driver.value.getBytesArrayParam(ParamType.DateLP)[0].toInt(),
        dateLPMonth =  driver.value.getBytesArrayParam(ParamType.DateLP)[1].toInt(),
        dateLPYear =  driver.value.getBytesArrayParam(ParamType.DateLP)[2].toInt(),
        pLUCount = driver.value.getIntParam(ParamType.PLUCount),
        messagesCount = driver.value.getIntParam(ParamType.MessagesCount),
        stringsCountInMessage = driver.value.getIntParam(ParamType.StringsCountInMessage),
        weightLimit = driver.value.getIntParam(ParamType.WeightLimit),
        discreteness1g = (1 shl 0) and driver.value.getBytesArrayParam(ParamType.Discreteness)[0].toInt() shr 0 == 1,
        discreteness2g = (1 shl 1) and driver.value.getBytesArrayParam(ParamType.Discreteness)[0].toInt() shr 1 == 1,
        discreteness5g = (1 shl 2) and driver.value.getBytesArrayParam(ParamType.Discreteness)[0].toInt() shr 2 == 1,
        discreteness10g = (1 shl 3) and driver.value.getBytesArrayParam(ParamType.Discreteness)[0].toInt() shr 3 == 1,
        scalesNumber = driver.value.getIntParam(ParamType.ScalesNumber),
        labelNumber = driver.value.getIntParam(ParamType.LabelNumber),
        mode = driver.value.getIntParam(ParamType.Mode),
        advancedMode = driver.value.getIntParam(ParamType.AdvancedMode),
        keyboardMode = driver.value.getIntParam(ParamType.KeyboardMode),
        dateDay = driver.value.getBytesArrayParam(ParamType.Date)[0].toInt(),
        dateMonth = driver.value.getBytesArrayParam(ParamType.Date)[1].toInt(),
        dateYear = driver.value.getBytesArrayParam(ParamType.Date)[2].toInt(),
        timeHour = driver.value.getBytesArrayParam(ParamType.Time)[0].toInt(),
        timeMin = driver.value.getBytesArrayParam(ParamType.Time)[1].toInt(),
        timeSec = driver.value.getBytesArrayParam(ParamType.Time)[2].toInt(),
        dateFormat = DateFormat.findByCode(driver.value.getIntParam(ParamType.DateFormat)),
        timeFormat = TimeFormat.findByCode(driver.value.getIntParam(ParamType.TimeFormat)),
        pointPosition = driver.value.getIntParam(ParamType.PointPosition),
        packagingON = OnOffState.findByCode(driver.value.getIntParam(ParamType.PackagingON)),
        soundON = OnOffState.findByCode(driver.value.getIntParam(ParamType.SoundON)),
        printMode = PrintMode.findByCode(driver.value.getIntParam(ParamType.PrintMode)),
        autoprintWeight = driver.value.getIntParam(ParamType.AutoprintWeight),
        paperPresence= (1 shl 0) and driver.value.getBytesArrayParam(ParamType.PrinterMode)[0].toInt() shr 0 == 1,
        printedLabelPresence= (1 shl 1) and driver.value.getBytesArrayParam(ParamType.PrinterMode)[0].toInt() shr 1 == 1,
        labelPositioning=  (1 shl 2) and driver.value.getBytesArrayParam(ParamType.PrinterMode)[0].toInt() shr 2 == 1,
        printHead=  (1 shl 3) and driver.value.getBytesArrayParam(ParamType.PrinterMode)[0].toInt() shr 3 == 1,
        printCopyAbility= (1 shl 4) and driver.value.getBytesArrayParam(ParamType.PrinterMode)[0].toInt() shr 4 == 1,

        weightFixationSign = (1 shl 0) and driver.value.getBytesArrayParam(ParamType.WeightDeviceMode)[0].toInt() shr 0 == 1,
        autoZeroingSign = (1 shl 1) and driver.value.getBytesArrayParam(ParamType.WeightDeviceMode)[0].toInt() shr 1 == 1,
        autoZeroInitialInstallationSign = (1 shl 2) and driver.value.getBytesArrayParam(ParamType.WeightDeviceMode)[0].toInt() shr 2 == 1,
        tareSign = (1 shl 3) and driver.value.getBytesArrayParam(ParamType.WeightDeviceMode)[0].toInt() shr 3 == 1,
        calmingWeightSign =  (1 shl 4) and driver.value.getBytesArrayParam(ParamType.WeightDeviceMode)[0].toInt() shr 4 == 1,
        autoZeroError = (1 shl 5) and driver.value.getBytesArrayParam(ParamType.WeightDeviceMode)[0].toInt() shr 5 == 1,
        overloadByWeight = (1 shl 6) and driver.value.getBytesArrayParam(ParamType.WeightDeviceMode)[0].toInt() shr 6 == 1,
        receivingMeasurementError = (1 shl 7) and driver.value.getBytesArrayParam(ParamType.WeightDeviceMode)[0].toInt() shr 7 == 1,

        weight = driver.value.getIntParam(ParamType.Weight),
        tare = driver.value.getIntParam(ParamType.Tare),
        cost = driver.value.getIntParam(ParamType.Cost),
        price = driver.value.getIntParam(ParamType.Price),
        curPLU = driver.value.getIntParam(ParamType.CurPLU),
        goodsType = Prefixes.findByCode(driver.value.getIntParam(ParamType.GoodsType)),
        currEquivOn = CurrEquivOn.findByCode(driver.value.getIntParam(ParamType.CurrEquivOn)),
        currencyCourse = driver.value.getIntParam(ParamType.CurrencyCourse),
        currEquiv = driver.value.getIntParam(ParamType.CurrEquiv),
        sSum = driver.value.getBytesArrayParam(ParamType.sSum),
        ethernetStatus = driver.value.getIntParam(ParamType.EthernetStatus),
        displayType = driver.value.getIntParam(ParamType.DisplayType),
        error = error
    )
}

/*-------------------------------------------------*/

// Весовые запросы расширенной модели
fun getObmeniaProtocolVersion(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    // The protocol version string is stored in sValue only when the command succeeds.
    res.isError = driver.value.executeCommand(CommandType.GET_OBMENIA_PROTOCOL_VERSION)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        res.sValue = driver.value.getStringParam(ParamType.ProtocolVersion)
    }
    return res
}

fun getFrontAppVersion(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    // Follows the same pattern as getObmeniaProtocolVersion, reading FrontAppVersion.
    res.isError = driver.value.executeCommand(CommandType.EXT_GET_VERSION_FRONT_APPLICATION)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        res.sValue = driver.value.getStringParam(ParamType.FrontAppVersion)
    }
    return res
}

fun getModelScaleVersion(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    res.isError = driver.value.executeCommand(CommandType.EXT_GET_MODEL_SCALES)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        // The model number is read with !!, so on success ModelScaleVersion must be non-null.
        res.iValue = driver.value.getIntParam(ParamType.ModelScaleVersion)!!
    }
    return res
}

fun getSerialNumber(driver: MutableState<MertechPrintScalesDriver>): MertechPrintScalesDriver.DriverResult {
    val res = MertechPrintScalesDriver.DriverResult()
    // The serial number string is stored only on success; otherwise sValue keeps its initial
    // value.
    res.isError = driver.value.executeCommand(CommandType.EXT_GET_SERIAL_NUMBER)
    if (res.isError == ProtocolErrors.NO_ERRORS.code) {
        res.sValue = driver.value.getStringParam(ParamType.SerialNumber)
    }
    return res
}

fun printLabel(driver: MutableState<MertechPrintScalesDriver>): Int {
    // No parameters are written by this function before PRINT_LABEL, and its code is returned
    // unchanged.
    return driver.value.executeCommand(CommandType.PRINT_LABEL)
}

/*-----------------------------------------------*/

// Файловые команды
fun sendFile(
    driver: MutableState<MertechPrintScalesDriver>,
    fileType: FileTypeEnum,
    filePath: String,
    folderOnScale: String = ""
): Int {
    // fileType is passed as its enum value. folderOnScale defaults to an empty string, which is
    // still written.
    driver.value.setIntParam(ParamType.FileType, fileType.value)
    driver.value.setStringParam(ParamType.FilePath, filePath)
    driver.value.setStringParam(ParamType.FolderOnScale, folderOnScale)
    // The command runs after all three slots are written, and its code is returned unchanged.
    return driver.value.executeCommand(CommandType.SEND_FILE)
}


fun getFile(
    driver: MutableState<MertechPrintScalesDriver>,
    fileType: FileTypeEnum,
    folderForSaveFile: String,
    fileOnScale: String = ""
): Int {
    // fileType is passed as its enum value. fileOnScale defaults to an empty string and is written
    // either way.
    driver.value.setIntParam(ParamType.FileType, fileType.value)
    // folderForSaveFile and fileOnScale go to the GET_FILE slots, which are separate from the
    // FilePath and FolderOnScale slots that sendFile writes.
    driver.value.setStringParam(ParamType.FolderForSaveFile, folderForSaveFile)
    driver.value.setStringParam(ParamType.FileOnScale, fileOnScale)
    return driver.value.executeCommand(CommandType.GET_FILE)
}

/*-------------------------------------------------*/

// Вспомогательные функции
fun getDriverVersion(driver: MutableState<MertechPrintScalesDriver>): String {
    // On success the DriverVersion string is returned. On any other code the empty initial value
    // is returned and the code itself is dropped, so this function gives callers no error code.
    val error = driver.value.executeCommand(CommandType.GET_DRIVER_VERSION)
    var res = ""
    if (error == ProtocolErrors.NO_ERRORS.code) {
        res = driver.value.getStringParam(ParamType.DriverVersion)
    }
    return res
}
