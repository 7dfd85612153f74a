/*
 * Builds the hex command strings sent to remote devices, keyed by a numeric device id and a
 * progress level, and dispatches lists of Command objects over BLE advertising or a BLE
 * connection. Each builder maps progress onto a device-specific range with a linear formula and
 * passes the result through toTwoHexString. That value is spliced into a fixed template whose "**"
 * and "####" placeholders are left as they are. The dx/rtd and sk4 builders read
 * App.instance.dxRtdType and App.instance.sk4PulseType on every call, so those fields must be set
 * before commands are built. executeRemoteCommand reuses those builders to fill in commands that
 * carry only a progress value.
 */
package com.cs.cachito.ext

import com.cs.cachito.App
import com.cs.cachito.data.Command
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import kotlin.math.roundToInt
import com.cs.cachito.event.MessageEvent
import org.greenrobot.eventbus.EventBus

/** dx和rtd的档位指令相关拼装 */
fun dxRtdCommandByProgress(progress: Int): String {
    // Clamping to 0..100 keeps every formula below inside its band: -5 becomes 0 and takes the
    // zero branch, and 150 is treated as 100.
    var pro = progress
    if (pro < 0) pro = 0
    if (pro > 100) pro = 100
    // Zero progress gets a fixed template instead of a scaled value, so the formulas below only
    // see 1..100.
    val command = when (pro) {
        0 -> {
            "710003**-0200-####-0000-0000000000"
        }
        else -> {
            // Types 0 to 3 share one template and change only the offset and slope. A negative
            // type matches the empty else and sends the clamped progress unchanged.
            if (App.instance.dxRtdType < 4) {
                when(App.instance.dxRtdType) {
                    3 -> { // 35+(65/100) * x
                        // roundToInt rounds half up here: progress 50 gives 35 + 32.5 = 67.5,
                        // which becomes 68, and progress 100 gives exactly 100.
                        pro = (35 + (pro * 0.65)).roundToInt()
                    }
                    2 -> { // 22+(78/100) * x
                        // Progress 50 gives 22 + 39 = 61, and progress 1 gives 22.78, rounded to
                        // 23.
                        pro = (22 + (pro * 0.78)).roundToInt()
                    }
                    1,0 -> { // 15+(85/100) * x
                        // Progress 50 gives 15 + 42.5 = 57.5, rounded to 58.
                        pro = (15 + (pro * 0.85)).roundToInt()
                    }
                    else -> {}
                }
                "710003**-8200-####-0100-640000" +  pro.toTwoHexString() + "02"
            } else { // (档位/100)*44+2，其后一字节为 48 减去该值
                // The two values always sum to 48. Progress 50 gives 0.5*44+2 = 24 and 48-24 = 24,
                // progress 100 gives 46 and 2, and progress 1 gives 2.44, rounded to 2, and 46.
                pro = ((pro/100f)*44+2).roundToInt()
                "710003**-8200-####-0100-" + pro.toTwoHexString() + "00" + (48 - pro).toTwoHexString() + "6401"
            }
        }
    }
    return command
}
/** 所有设备的拼装指令相关方法 */
fun getPjCommandByProgress(deviceId: Int, progress: Int): String {
    // Progress is clamped only inside the dx/rtd and sk4 builders. Ids 13, 15, 25, 26, 32, 33 and
    // any unlisted id yield an empty string.
    return when(deviceId){
        38 -> {
            sk4PjCommandByProgress(progress)
        }
        14 -> {
            dxRtdCommandByProgress(progress)
        }
        13, 15 -> {
            ""
        }
        // toInt truncates, so progress 50 gives 25 + 37.5 = 62.5 and sends 62. Progress 0 sends 25
        // and progress 100 sends 100.
        22 -> {
            "710002**-0400-####-050A-" + (25 + progress * 0.75).toInt().toTwoHexString() + "00000000"
        }
        23 -> {
            "710000**-0400-####-050A-" + (25 + progress * 0.75).toInt().toTwoHexString() + "00000000"
        }
        24 -> {
            "710000**-0400-####-050A-" + (25 + progress * 0.75).toInt().toTwoHexString() + "00000000"
        }
        25, 26 -> {
            ""
        }
        32, 33 -> {
            ""
        }
        // The value falls as progress rises: progress 0 gives 60, progress 100 gives 60 - 57 = 3,
        // and progress 50 gives 31.5, truncated to 31.
        34 -> {
            "710007**-8100-####-0100-0A" + (60 - progress * 0.57f).toInt().toTwoHexString() + "1c0002"
        }
        35 -> {
            "71000B**-8100-####-0100-0A" + (60 - progress * 0.57f).toInt().toTwoHexString() + "1c0002"
        }
        else -> {
            "" }
    }
}
/** 所有设备的拼装指令-停止相关方法 */
fun getPjStopCommand(deviceId: Int): String {
    
    return when(deviceId){
        // These ids have no stop command and return an empty string, the same as unlisted ids.
        13, 15, 25, 26, 32, 33 -> {
            ""
        }
        14 -> {
            "710003**-0200-####-0100-0000000002"
        }

        22 -> {
            "710002**-0400-####-0601-0000000000"
        }
        23, 24 -> {
            "710000**-0400-####-0601-0000000000"
        }
        34 ->{
            "710007**-0100-####-0100-6400000002"
        }
        35 ->{
            "71000B**-0100-####-0100-6400000002"
        }
        38 -> {
            // Unlike getSxStopCommand, the sk4 stop string comes from the zero-progress branch, so
            // it carries whatever pulse type App.instance holds at call time.
            sk4PjCommandByProgress(0)
        }
        else -> {
             ""}
    }
}
/** 按设备拼装档位指令 */
fun getSxCommandByProgress(deviceId: Int, progress: Int): String {
    // Progress is used as given, with no clamping.
    return when(deviceId){
        // Progress 0 gives 50, progress 100 gives 100, and progress 25 gives 62.5, truncated to
        // 62. Ids 32 to 36 use the same formula.
        38 -> {
            "710017**-5100-####-0100-640000" + (50+progress*0.5).toInt().toTwoHexString() + "02"
        }
        14 -> {
            // Progress 1 gives 14 and progress 100 gives 14 + 58 = 72. Progress 0 gives 14 - 58/99
            // ≈ 13.41, rounded to 13, so the floor of 0 only acts for progress well below zero.
            // The next two values use the same formula and always match: progress 10 gives 1.5,
            // rounded to 2, and progress 3 gives 0.45, which rounds to 0 and becomes 2.
            val start = (14+(progress-1)*58/99f).roundToInt().let { if (it <= 0) 0 else it }
            //d：0.15*当前档位，不大于0时取2
            val b = (progress*0.15f).roundToInt().let { if (it <= 0) 2 else it }

            //e：0.15*当前档位，不大于0时取2
            val c = (progress*0.15f).roundToInt().let { if (it <= 0) 2 else it }
            "710003**-8800-####-0000-" + start.toTwoHexString() + b.toTwoHexString() + c.toTwoHexString() + "0000"
        }
        13 -> {
            "710001**-0400-####-0302-" + (25+progress*0.75).toInt().toTwoHexString() + "00000000"
        }
        15 -> {
            "710004**-0400-####-0302-" + (25+progress*0.75).toInt().toTwoHexString() + "00000000"
        }
        22 -> {
            "710002**-0400-####-0302-" + (25+progress*0.75).toInt().toTwoHexString() + "00000000"
        }
        23 -> {
            "710004**-0400-####-0302-" + (25+progress*0.75).toInt().toTwoHexString() + "00000000"
        }
        // Id 24 sends the raw progress with no offset, unlike the other "0400" templates, which
        // map progress onto 25..100.
        24 -> {
            "710000**-0400-####-0302-" + (progress).toTwoHexString() + "00000000"
        }
        25 -> {
            "710005**-0400-####-0302-" + (25+progress*0.75).toInt().toTwoHexString() + "00000000"
        }
        26 -> {
            "710006**-0400-####-0302-" + (25+progress*0.75).toInt().toTwoHexString() + "00000000"
        }
        32 -> {
            "710009**-8200-####-0100-640000" + (50+progress*0.5).toInt().toTwoHexString() + "02"
        }
        33 -> {
            "71000A**-8200-####-0100-640000" + (50+progress*0.5).toInt().toTwoHexString() + "02"
        }
        34 -> {
            "710007**-8200-####-0100-640000" + (50+progress*0.5).toInt().toTwoHexString() + "02"
        }
        35 -> {
            "71000B**-8200-####-0100-640000" + (50+progress*0.5).toInt().toTwoHexString() + "02"
        }
        36 -> {
            "71000C**-8200-####-0100-640000" + (50+progress*0.5).toInt().toTwoHexString() + "02"
        }
        else -> { "" }
    }
}
/** 按设备获取停止指令 */
fun getSxStopCommand(deviceId: Int): String {
    // Stop strings are fixed per id; any unlisted id yields an empty string.
    return when(deviceId){
        38 -> {
            "710017**-0100-####-0100-6400000002"
        }
        13 -> {
            "710001**-0400-####-0601-0200000000"
        }
        14 -> {
            "710003**-8800-####-0000-0000000000"
        }
        15 -> {
            "710004**-0400-####-0302-0000000000"
        }
        22 -> {
            "710002**-0400-####-0302-0000000000"
        }
        23 -> {
            "710004**-0400-####-0302-0000000000"
        }
        24 -> {
            "710000**-0400-####-0302-0000000000"
        }
        25 -> {
            "710005**-0400-####-0302-0000000000"
        }
        26 -> {
            "710006**-0400-####-0302-0000000000"
        }
        32 -> {
            "710009**-0F00-####-0100-3211643202"
        }
        33 -> {
            "71000A**-0F00-####-0100-0000000000"
        }
        34 -> {
            "710007**-0200-####-0100-6400000002"
        }
        35 -> {
            "71000B**-0200-####-0100-6400000002"
        }
        36 -> {
            "71000C**-0F00-####-0100-0000000000"
        }
        else -> {
            ""
        }
    }
}
/** sk4设备获取脉冲类型 */
fun getSk4PulseType() = App.instance.sk4PulseType
/** 设置脉冲类型 */
fun setSk4PulseType(type:Int){
    // Writes straight to the App singleton, so every later command from sk4PjCommandByProgress or
    // getPjStopCommand(38) uses this type.
    App.instance.sk4PulseType = type
}

/**
 * The JvmName annotations give the accessors JVM names distinct from getSk4PulseType and
 * setSk4PulseType, whose signatures they would otherwise share.
 */
var sk4PulseType: Int
    @JvmName("sk4PulseTypeProperty") get() = getSk4PulseType()
    @JvmName("sk4PulseTypeProperty") set(type) = setSk4PulseType(type)
/** sk4指令工具拼装 */
fun sk4PjCommandByProgress(progress: Int):String{
    var pro = progress
    if (pro < 0) pro = 0
    if (pro > 100) pro = 100
    val result = when(pro){
        // The pulse type is inserted as its decimal digits followed by "00", so type 53 yields
        // "5300" in that position.
        0 ->{ "710017**-" + getSk4PulseType().toString().trim() + "00-####-0100-6400000002" }
        else ->{
            // Types 52 and 57 use a template whose value counts down from 102. All other types use
            // an offset-and-slope mapping.
            if (getSk4PulseType() != 52 && getSk4PulseType() != 57) {
                val chan = when(getSk4PulseType()) {
                    // At progress 50 with truncation, type 53 gives 20 + 40 = 60, type 54 gives 25
                    // + 32.5, truncated to 57, and type 56 gives 30 + 35 = 65. Any other type
                    // sends progress as is.
                    53 -> {
                        (20 + (pro * 0.8)).toInt()
                    }
                    54 -> {
                        (25 + (pro * 0.65)).toInt()
                    }
                    56 -> {
                        (30 + (pro * 0.7)).toInt()
                    }
                    else -> pro
                }
                "710017**-" + getSk4PulseType() + "00-####-0100-640000" + chan.toTwoHexString() + "02"
            } else {
                // Progress 1 gives 101 and progress 100 gives 2.
                val chan2 = 102 - pro

                "710017**-" + getSk4PulseType() + "00-####-0100-2d" + chan2.toTwoHexString() + "150002"
            }
        }
    }
    return result
}
/** 需要蓝牙连接的PJ设备判断 */
fun needBLEConnect(deviceId:Int):Boolean{
    // These are the only ids that executeRemoteCommand routes to executeConnectRemoteCommand;
    // every other id is advertised.
    return deviceId == 25 || deviceId == 26
}
/** 连接指令发送工具 */
fun executeConnectRemoteCommand(list: List<Command>) {
    // A single command goes to sendConnectCommand as a bare string, while two or more hand the
    // whole list to sendConnectLooperCommand.
    if(list.isEmpty()) return
    if(list.size == 1){
        BLEConnect.getInstance().sendConnectCommand(list[0].command)
    }else {
        BLEConnect.getInstance().sendConnectLooperCommand(list)
    }
}
/** 执行远程连接指令 */
fun executeRemoteCommand(list: List<Command>, deviceId:Int, isPj: Boolean?=null, needLoop: Boolean = true) {
    // In every advertising branch, one command goes to startBroadcast. Longer lists loop when
    // needLoop is true and are sent in one pass otherwise. A non-null isPj always overrides the
    // disturb flag a branch would otherwise derive.
    if(list.isEmpty()) return
    when(deviceId){
        // Characters 9..10 are the two after a prefix such as "710003**-". A "1f" there on any
        // command, or any empty command with progress 0, cancels the whole list and only posts
        // MessageEvent(300).
        14 -> {
            // 档位出现1f或空指令且档位为0时，只发送事件，不广播
            if (list.any { it.command.let { it.length >= 11 && it.substring(9, 11).lowercase() == "1f" } }) {
                EventBus.getDefault().post(MessageEvent(300))
                return
            } else if (list.any { it.command.isEmpty() && it.progress == 0 }) {
                EventBus.getDefault().post(MessageEvent(300))
                return
            }
            // 空指令按档位拼装
            val commandList = list.map {
                // Any command shorter than 11 characters, not just an empty one, is replaced by
                // one built from its progress; copy keeps the other fields.
                val unit = if (it.command.length >= 11) {
                    it.command.substring(9, 11).lowercase()
                } else {
                    ""
                }
                if (unit.isEmpty()) {
                    val value = dxRtdCommandByProgress(it.progress)
                    it.copy(command = value)
                } else {
                    it
                }
            }
            // Without isPj, disturb is true if any command has "82" or "02" at characters 9..10. A
            // progress-built command has "82" there, or "02" at progress 0.
            val disturb = isPj ?: if (commandList.any { it.command.let {
                    it.length >= 11 && (it.substring(9, 11).lowercase() == "82" || it.substring(9, 11).lowercase() == "02") } }) {
                true
            } else {
                false
            }
            if (commandList.size == 1) {
                BleAdvertiserHelper.startBroadcast(commandList[0].command, disturb)
            } else if (needLoop) {
                BleAdvertiserHelper.startLoopBroadcast(commandList, disturb)
            } else {
                BleAdvertiserHelper.startSingleRoundBroadcast(commandList, disturb)
            }
        }
        // Follows the dx/rtd branch, but "0f" is the event-only code, short entries are filled by
        // sk4PjCommandByProgress, and the disturb default is inverted.
        38 -> {
            // 档位出现0f或空指令且档位为0时，只发送事件，不广播
            if (list.any { it.command.let { it.length >= 11 && it.substring(9, 11).lowercase() == "0f" } }) {
                EventBus.getDefault().post(MessageEvent(300))
                return
            } else if (list.any { it.command.isEmpty() && it.progress == 0 }) {
                EventBus.getDefault().post(MessageEvent(300))
                return
            }
            // 空指令按档位拼装
            val commandList = list.map {
                val unit = if (it.command.length >= 11) {
                    it.command.substring(9, 11).lowercase()
                } else {
                    ""
                }
                if (unit.isEmpty()) {
                    val value = sk4PjCommandByProgress(it.progress)
                    it.copy(command = value)
                } else {
                    it
                }
            }
            // Without isPj, disturb is false as soon as any command has "01" or "51" at characters
            // 9..10, and true otherwise. A built sk4 command has the pulse type's digits there,
            // such as "53".
            val disturb = isPj
                ?: if (commandList.any { it.command.let { it.length >= 11 && (it.substring(9, 11).lowercase() == "01" || it.substring(9, 11).lowercase() == "51") } }) {
                    false
                } else {
                    true
                }

            if (commandList.size == 1) {
                BleAdvertiserHelper.startBroadcast(commandList[0].command, disturb)
            } else if (needLoop) {
                BleAdvertiserHelper.startLoopBroadcast(commandList, disturb)
            } else {
                BleAdvertiserHelper.startSingleRoundBroadcast(commandList, disturb)
            }
        }
        // Ids 25 and 26 skip advertising and use the connection path, matching needBLEConnect.
        25, 26 ->{
            executeConnectRemoteCommand(list)
        }
        // Commands are sent as given, with no filling of short entries and no check for empty
        // commands at progress 0.
        34, 35 ->{
            // 档位出现0f时，只发送事件，不广播
            if (list.any { it.command.let { it.length >= 11 && it.substring(9, 11).lowercase() == "0f" } }) {
                EventBus.getDefault().post(MessageEvent(300))
                return
            }
            // Here "81" or "01" at characters 9..10 makes disturb true, the opposite sense to the
            // sk4 branch.
            val disturb = isPj
                ?: if (list.any { it.command.let { it.length >= 11 && (it.substring(9, 11).lowercase() == "81" || it.substring(9, 11).lowercase() == "01") } }) {
                    true
                } else {
                    false
                }
            if (list.size == 1) {
                BleAdvertiserHelper.startBroadcast(list[0].command, disturb)
            } else if (needLoop) {
                BleAdvertiserHelper.startLoopBroadcast(list, disturb)
            } else {
                BleAdvertiserHelper.startSingleRoundBroadcast(list, disturb)
            }
        }
        else ->{
            // Other ids never inspect their commands; disturb is false unless isPj says otherwise.
            val disturb = isPj ?: false
            if (list.size == 1) {
                BleAdvertiserHelper.startBroadcast(list[0].command, disturb)
            } else if (needLoop) {
                BleAdvertiserHelper.startLoopBroadcast(list, disturb)
            } else {
                BleAdvertiserHelper.startSingleRoundBroadcast(list, disturb)
            }
        }
    }
}
