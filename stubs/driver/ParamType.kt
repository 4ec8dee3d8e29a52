// Stand-in for the outside driver library and the scale device (see README): the parameters
// the program stages and reads. The label groups are contiguous and in this order on purpose.
package driver

enum class ParamType {
    Ip, Port, AdminPassword, UserPassword, NewPassword,
    DriverVersion, ProtocolVersion, FrontAppVersion, SerialNumber, ModelScaleVersion,
    Date, Time, DateFormat, UseGroupCodeAsProp, PrefixBCType, BCFormat,
    PrefixBC, PrefixBCWeightGoods, PrefixBCPieceGoods, PrefixBCTotalLabel,
    LabelFormat, StringNumber, ShopName, StaticTextProp,
    PLUNumber, ItemCode, NameFirst, NameSecond, Price, ShelfLife, Tare, GroupCode, MessageNumber, ROSTEST,
    ManufacturedDate, ExpiryDate, PLUCount,
    MessageString, MessagesCount, StringsCountInMessage,

    LabelLength, GoodsNameXPos, GoodsNameYPos, ShopNameXPos, ShopNameYPos, DateXPos, DateYPos,
    TimeXPos, TimeYPos, ShelfLifeXPos, ShelfLifeYPos, WeightXPos, WeightYPos, TareXPos, TareYPos,
    PriceXPos, PriceYPos, LabelNumberXPos, LabelNumberYPos, ScalesNumberXPos, ScalesNumberYPos,
    GroupCodeXPos, GroupCodeYPos, MessageXPos, MessageYPos, CostXPos, CostYPos, BCXPos, BCYPos, BCHeight,
    InscrPackageXPos, InscrPackageYPos, InscrShelfLifeXPos, InscrShelfLifeYPos, InscrWeightXPos, InscrWeightYPos,
    InscrPriceXPos, InscrPriceYPos, InscrCostXPos, InscrCostYPos, Picture1XPos, Picture1YPos,
    Picture2XPos, Picture2YPos, RectUpPos, RectLeftPos, RectBottomPos, RectRightPos,
    PLUNumberXPos, PLUNumberYPos, ItemCodeXPos, ItemCodeYPos, SumCountXPos, SumCountYPos,

    Picture3XPos, Picture3YPos, Picture4XPos, Picture4YPos, ExpiryDateXPos, ExpiryDateYPos,
    ManufacturedDataXPos, ManufacturedDataYPos, BruttoXPos, BruttoYPos, NettoXPos, NettoYPos,
    CurrEquivXPos, CurrEquivYPos, InscrExpiryXPos, InscrExpiryYPos, InscrManufacturedXPos, InscrManufacturedYPos,
    InscrBruttoXPos, InscrBruttoYPos, StaticText1XPos, StaticText1YPos, StaticText2XPos, StaticText2YPos,
    StaticText3XPos, StaticText3YPos, StaticText4XPos, StaticText4YPos, StaticText5XPos, StaticText5YPos, BCTestLine,

    FontGoodsName, FontShopName, FontDate, FontTime, FontShelfLife, FontWeight, FontTare, FontPrice,
    FontLabelNumber, FontScalesNumber, FontGroupCode, FontMessage, FontCost, FontInscrPackage,
    FontInscrShelfLife, FontInscrWeight, FontInscrPrice, FontInscrCost, FontPLUNumber, FontItemCode,
    FontSumCount, FontExpiryDate, FontManufacturedDate, FontBrutto, FontNetto, FontCurrEquiv,
    FontInscrExpiry, FontInscrManufactured, FontInscrBrutto,
    FontStaticText1, FontStaticText2, FontStaticText3, FontStaticText4, FontStaticText5,

    AvaibleFontsProp, LineData, PictureWidth, PictureHeight, PictureNumber,
    FileType, FilePath, FolderOnScale, FolderForSaveFile, FileOnScale,
    VersionLP, Embodiment, DateLP, WeightLimit, Discreteness, ScalesNumber, LabelNumber,
    Mode, AdvancedMode, KeyboardMode, TimeFormat, PointPosition, PackagingON, SoundON, PrintMode,
    AutoprintWeight, PrinterMode, WeightDeviceMode, Weight, Cost, CurPLU, GoodsType,
    CurrEquivOn, CurrencyCourse, CurrEquiv, sSum, EthernetStatus, DisplayType,
}
