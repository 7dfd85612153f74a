/*
 * Provides text and number helpers: phone numbers are reduced to digits before being grouped or
 * masked, prices drop trailing zeros, and ints become fixed-width hex. The random id generators
 * and makeCheckSum return short uppercase hex strings, and each falls back to a fixed value when
 * an exception is caught. The two properties at the end call those generators on every read.
 * getDeviceNameById looks up the device list held on App.instance.
 */
package com.cs.cachito.ext

import com.cs.cachito.App
import kotlin.random.Random

/**
 * 格式化电话号码
 * 将11位手机号按 3-4-4 分组显示（如：1XX XXXX XXXX）
 * @param separator 分隔符，默认为空格（仅对11位手机号有效）
 * @return 格式化后的电话号码字符串，空值返回空字符串，非11位手机号原样返回
 */
fun String?.formatPhoneNumber(separator: String = " "): String {
    if (isNullOrBlank()) return ""
    
    // 移除所有非数字字符
    val digits = replace(Regex("[^0-9]"), "")
    
    // 按 3-4-4 分组（仅适用于11位手机号）
    if (digits.length == 11 && digits.startsWith("1")) {
        // 手机号码 1XX 开头，11位
        val areaCode = digits.substring(0, 3)
        // Example: "138-1234-5678" strips to 11 digits and returns "138 1234 5678".
        val middlePart = digits.substring(3, 7)
        val lastPart = digits.substring(7)
        return "$areaCode$separator$middlePart$separator$lastPart"
    }

    // Anything else returns the receiver unchanged, punctuation included, not the stripped digits.
    return this
}

/**
 * 格式化价格金额
 * @return 格式化后的价格字符串
 */
fun Double.formatPrice(): String {
    // 如果是整数，不显示小数点
    if (this == this.toLong().toDouble()) {
        // 12.0 prints as "12". Otherwise %.2f rounds, then trailing zeros and the dot are trimmed,
        // so 12.50 gives "12.5" and 12.001 gives "12".
        return String.format("%.0f", this)
    }
    // 如果有小数点，保留两位小数
    val amountStr = String.format("%.2f", this)
    // 去除末尾的0
    return amountStr.trimEnd('0').trimEnd('.')
}

/**
 * Only the low byte is formatted, so 256 gives "00" and -1 gives "FF". isBig picks the letter
 * case, not the byte order.
 */
fun Int.toTwoHexString(isBig: Boolean = true) : String =
    if(isBig)
        String.format("%02X", this and 0xff)
    else
        String.format("%02x", this and 0xff)

/**
 * Keeps the low 16 bits, so 0x12345 gives "2345".
 */
fun Int.toFourHexString(isBig: Boolean = true) : String=
    if(isBig)
        String.format("%04X", this and 0xffff)
    else
        String.format("%04x", this and 0xffff)

@Suppress("NOTHING_TO_INLINE")
inline fun String.hexToDecimal(): Int {
    // Malformed or out-of-range hex yields 0, the same result as "0".
    return try {
        this.toInt(16)
    } catch (_: NumberFormatException) {
        0
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun String?.isValidInteger(): Boolean =
    !this.isNullOrBlank() && this.toIntOrNull()?.let { it >= 0 } == true

/**
 * 检测字符串是否合规
 * @return 仅含字母、数字和中文，且为不超过6个的纯中文或不超过12个的纯字母数字时返回 true
 */
@Suppress("NOTHING_TO_INLINE")
inline fun String.isValidInputString() : Boolean {
    if (this.contains(Regex("[^a-zA-Z0-9\\u4e00-\\u9fa5]"))) {
        return false
    }
    val fullWidthRegex = Regex("[\u4e00-\u9fa5]")
    val chineseCount = fullWidthRegex.findAll(this).count()
    val alphanumericRegex = Regex("[0-9A-Za-z]")
    val alphanumericCount = alphanumericRegex.findAll(this).count()
    // && binds before ||, so the text must be all Chinese (at most 6) or all letters and digits
    // (at most 12). "abc123" passes, "中文a" fails, and an empty string passes.
    return chineseCount <= 6 && alphanumericCount == 0 || chineseCount == 0 && alphanumericCount <= 12
}

/**
 * 脱敏手机号码
 * @param maskChar 掩码字符，默认为*
 * @param startVisible 开始保留的数字个数，默认3位
 * @param endVisible 结束保留的数字个数，默认4位
 * @return 脱敏后的手机号码字符串
 */
fun String?.maskPhoneNumber(
    maskChar: Char = '*',
    startVisible: Int = 3,
    endVisible: Int = 4
): String {
    if (isNullOrBlank()) return ""
    
    // 移除所有非数字字符
    val digits = this.replace(Regex("[^0-9]"), "")
    
    // 仅处理标准手机号码（以1开头，11位）
    return if (digits.length == 11 && digits.startsWith("1")) {
        if (startVisible + endVisible >= digits.length) {
            digits
        } else {
            // With the defaults, "13812345678" becomes "138" plus 11-3-4 = 4 mask characters plus
            // "5678", giving "138****5678".
            val start = digits.substring(0, startVisible)
            val end = digits.substring(digits.length - endVisible)
            val maskCount = digits.length - startVisible - endVisible
            val mask = maskChar.toString().repeat(maskCount)
            "$start$mask$end"
        }
    } else {
        this
    }
}

/**
 * 获取随机设备id
 */
fun getControlDeviceId(): String {
    return try {
        val hexChars = "0123456789ABCDEF"
        val deviceId = StringBuilder(4)
        for (i in 0 until 4) {
            deviceId.append(hexChars[Random.nextInt(hexChars.length)])
        }
        deviceId.toString()
    } catch (_: Exception) {
        "0000"
    }
}

/**
 * 获取随机命令id
 */
fun getControlCommandId(): String {
    return try {
        // The upper bound is exclusive, so ids run from 100 to 255, which is always two hex
        // digits, "64" to "FF".
        val commandId = Random.nextInt(100, 256)
        commandId.toTwoHexString()
    } catch (_: Exception) {
        "00"
    }
}

/**
 * 根据设备id获取设备名称
 */
fun getDeviceNameById(deviceId: Int): String {
    // Returns the first matching item's name, or "" when no item matches.
    return App.instance.deviceItems.find { it.id == deviceId }?.name ?: ""
}

/**
 * 计算校验和
 * @receiver 十六进制字符串数据
 * @return 1字节的十六进制校验和
 */
fun String.makeCheckSum(): String {
    return try {
        // Groups are read as hex bytes. An odd trailing character forms its own group, and
        // unparsable groups are logged and count as 0.
        val sum = this.chunked(2) // 按2个字符一组分割
            .map { pair ->
                pair.toIntOrNull(16) ?: run {
                    android.util.Log.e("DataExt", "校验和计算错误，无效的十六进制: $pair")
                    0
                }
            }
            .sum()
        
        // 取低8位（1字节）
        val checkSum8Bit = (sum % 256).toTwoHexString()
        // Example: "0102FF" sums 1 + 2 + 255 = 258, and 258 % 256 = 2 gives "02".
        checkSum8Bit
    } catch (e: Exception) {
        // 记录错误
        android.util.Log.e("DataExt", "校验和计算失败: ${e.message}")
        "00"
    }
}

// 属性形式（每次读取都重新生成；JVM 名另取，与同名函数区分）
val controlDeviceId: String
    @JvmName("controlDeviceIdProperty") get() = getControlDeviceId()

val controlCommandId: String
    @JvmName("controlCommandIdProperty") get() = getControlCommandId()
