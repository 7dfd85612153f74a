package com.cs.cachito.data.enums

/**
 * value is the numeric device type code; codes are not contiguous, so look them up with fromValue
 * rather than ordinal.
 */
enum class DeviceTypeEnum(val value: Int) {

    TYPE_MAOZHUA2(13),    //毛爪2代
    TYPE_DAXIU(14),       //大秀
    TYPE_TOUHUAN(15),     //投幻
    TYPE_SHIKONG2(22),    //视控2
    TYPE_TOUHUAN_XUEGAO(23), //投幻+雪糕
    TYPE_XUEGAO2(24),     //雪糕2
    TYPE_MB_MINI(25),     //mb mini
    TYPE_MB_PRO(26),     //mb pro
    TYPE_DIANCHAOBI(32),     //点潮笔
    TYPE_TOUHUAN_MINI(33),     //投幻mini
    TYPE_SHIKONG3(35),     //视控3
    TYPE_TOUHUAN_PRO(36),     //投幻pro
    TYPE_SHIKONG4(38),     //视控4
    TYPE_SUIXINPEI(111);     //随心佩

    companion object {
        private val map = HashMap<Int, DeviceTypeEnum>()

        /**
         * Filled once when the companion object initializes; a duplicated value would keep only
         * the later entry.
         */
        init {
            for (deviceType in entries) {
                map[deviceType.value] = deviceType
            }
        }

        /**
         * Returns null for any code not listed, e.g. 16.
         */
        fun fromValue(value: Int): DeviceTypeEnum? {
            return map[value]
        }

    }
}
