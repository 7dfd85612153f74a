/*
 * Builds command strings for a device chosen by numeric ID. init stores the ID, and the Sx and Pj
 * base getters pass it to extension functions. The stop getters first rerun
 * getStopCommandByDeviceId to fill the stop fields and device codes for the stored ID, then return
 * one of them. For an ID with no stop branch the fields keep their previous values, which are
 * empty on a fresh instance.
 */
package com.cs.cachito.utils

import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.ext.toTwoHexString

class DeviceCommandUtils {
    /**
     * 0 until init is called; no stop branch matches 0.
     */
    private var deviceId:Int = 0
    private var SX_STOPCOMMAND = "" //SX 停止指令
    /**
     * The stop branches set this to empty for IDs 13, 15, 25, 26, 32, 33 and 36.
     */
    private var PJ_STOPCOMMAND = "" //PJ 停止指令
    private var BASE_COMMAND = "" //sx base 指令
    private var PJ_BASE_COMMAND = "" //pj base 指令
    /**
     * The stop branches set this to the device digits from that branch's command prefix, e.g. "A"
     * for 71000A** (ID 33) and "17" for 710017** (ID 38).
     */
    private var sx_device = "" //Sx设备ID
    private var pj_device = "" //Pj设设备ID


    /**
     * Call before any getter; calling again with a new ID changes which branch the stop getters
     * take.
     */
    fun init(deviceId:Int) {
        this.deviceId = deviceId
    }

    /**
     * 获取 Sx 基础命令
     */
    fun getSxBaseCommand(command: Int):String {
       // The result comes entirely from getSxCommandByProgress; no field of this class is
       // involved.
       return getSxCommandByProgress(deviceId, command)
    }

    /**
     * 获取 Pj 基础命令
     */
    fun getPjBaseCommand(command: Int):String {
        return getPjCommandByProgress(deviceId, command)
    }

    /**
     * 根据每个设备的算法获得对应的progress
     */
    private fun getCommandByDeviceId(progress: Int) {
        when(deviceId) {
            13-> BASE_COMMAND = "710001**-0400-####-050A-${(progress * 0.75 + 25).toInt().toTwoHexString()}00000000"
            14-> {}
            15-> BASE_COMMAND = "710004**-0400-####-0302-${(progress * 0.75 + 25).toInt().toTwoHexString()}00000000"
            22-> {
                // The local progress shadows the parameter, so the string gets the mapped value.
                val progress = (progress * 0.75 + 25).toInt()
                PJ_BASE_COMMAND = "710002**-0400-####-050A-${progress.toTwoHexString()}00000000"
                BASE_COMMAND = "710002**-0400-####-0302-${progress.toTwoHexString()}00000000"
            }
            23-> {
                val progress = (progress * 0.75 + 25).toInt()
                SX_STOPCOMMAND = "710004**-0400-####-0302-${progress.toTwoHexString()}00000000"
                PJ_STOPCOMMAND = "710000**-0400-####-050A-${progress.toTwoHexString()}00000000"
            }
            24-> {
                PJ_BASE_COMMAND = "710000**-0400-####-050A-${(progress * 0.75 + 25).toInt().toTwoHexString()}00000000"
                BASE_COMMAND = "710000**-0400-####-0302-${progress.toTwoHexString()}00000000"
            }
            25 -> {
                BASE_COMMAND = "710005**-0400-####-0302-${(progress * 0.75 + 25).toInt().toTwoHexString()}00000000"
            }
            26 -> BASE_COMMAND = "710006**-0400-####-0302-${(progress * 0.75 + 25).toInt().toTwoHexString()}00000000"
            32 -> {
                val progress = (progress * 0.5 + 50).toInt()
                BASE_COMMAND = "710009**-8200-####-0100-640000${progress.toTwoHexString()}02"
            }
            33 -> {
                val progress = (progress * 0.5 + 50).toInt()
                BASE_COMMAND = "71000A**-8200-####-0100-640000${progress.toTwoHexString()}02"
            }
            34, 35, 36 -> {
                //设置进度条命令
                val pj_progress = (60 - progress / 2)
                val progress = (progress * 0.5 + 50).toInt()
                when (deviceId) {
                    34 -> {
                        PJ_BASE_COMMAND = "710007**-8100-####-0100-0A${pj_progress.toTwoHexString()}1c0002"
                        BASE_COMMAND = "710007**-8200-####-0100-640000${progress.toTwoHexString()}02"
                    }
                    35 -> {
                        PJ_BASE_COMMAND = "71000B**-8100-####-0100-0A${pj_progress.toTwoHexString()}1c0002"
                        BASE_COMMAND = "71000B**-8200-####-0100-640000${progress.toTwoHexString()}02"
                    }
                    36 -> {
                        BASE_COMMAND = "71000C**-8200-####-0100-640000${progress.toTwoHexString()}02"
                    }
                }
            }
        }
    }

    /**
     * 根据每个设备的算法获得对应的STOP指令
     */
    private fun getStopCommandByDeviceId() {
        when(deviceId) {
            13 -> {
                SX_STOPCOMMAND = "710001**-0400-####-0601-0200000000"
                PJ_STOPCOMMAND = ""
                sx_device = "1"
                pj_device = "1"
            }
            14 -> {
                SX_STOPCOMMAND = "710003**-0200-####-0100-0000000002"
                PJ_STOPCOMMAND = "710003**-8800-####-0000-0000000000"
                sx_device = "3"
                pj_device = "3"
            }
            15 -> {
                SX_STOPCOMMAND = "710004**-0400-####-0302-0000000000"
                PJ_STOPCOMMAND = ""
                sx_device = "4"
                pj_device = "4"
            }
            //22 平台，23 圆夹
            22 -> {
                SX_STOPCOMMAND = "710002**-0400-####-0302-0000000000"
                PJ_STOPCOMMAND = "710002**-0400-####-0601-0000000000"
                sx_device = "2"
                pj_device = "2"
            }
            //22 平台，23 圆夹
            23 -> {
                SX_STOPCOMMAND = "710004**-0400-####-0302-0000000000"
                PJ_STOPCOMMAND = "710000**-0400-####-0601-0000000000"
                sx_device = "4"
                pj_device = "0"
            }
            //24 飞机，25 猫尾巴，26 泵
            24 -> {
                SX_STOPCOMMAND = "710000**-0400-####-0302-0000000000"
                PJ_STOPCOMMAND = "710000**-0400-####-0601-0000000000"
                sx_device = "0"
                pj_device = "0"
            }
            //24 飞机，25 猫尾巴，26 泵
            25 -> {
                SX_STOPCOMMAND = "710005**-0400-####-0302-0000000000"
                PJ_STOPCOMMAND = ""
                sx_device = "5"
                pj_device = "5"
            }

            //24 飞机，25 猫尾巴，26 泵
            26 -> {
                SX_STOPCOMMAND = "710006**-0400-####-0302-0000000000"
                PJ_STOPCOMMAND = ""
                sx_device = "6"
                pj_device = "6"
            }
            32 -> {
                SX_STOPCOMMAND = "710009**-0F00-####-0100-3211643202"
                PJ_STOPCOMMAND = ""
                sx_device = "9"
                pj_device = "9"
            }
            33 -> {
                SX_STOPCOMMAND = "71000A**-0F00-####-0100-3211643202"
                PJ_STOPCOMMAND = ""
                sx_device = "A"
                pj_device = "A"
            }
            34, 35, 36 -> {
                when (deviceId) {
                    34 -> {
                        SX_STOPCOMMAND = "710007**-0200-####-0100-6400000002"
                        PJ_STOPCOMMAND = "710007**-0100-####-0100-6400000002"
                        sx_device = "7"
                        pj_device = "7"
                    }
                    35 -> {
                        SX_STOPCOMMAND = "71000B**-0200-####-0100-6400000002"
                        PJ_STOPCOMMAND = "71000B**-0100-####-0100-6400000002"
                        sx_device = "B"
                        pj_device = "B"
                    }
                    36 -> {
                        SX_STOPCOMMAND = "71000C**-0F00-####-0100-3211643202"
                        PJ_STOPCOMMAND = ""
                        sx_device = "C"
                        pj_device = "C"
                    }
                }
            }
            38-> {
                SX_STOPCOMMAND = "710017**-0100-####-0100-6400000002"
                // For ID 38 the Pj stop comes from sk4PjCommandByProgress at progress 0 instead of
                // a fixed string.
                PJ_STOPCOMMAND = sk4PjCommandByProgress(0)
                sx_device = "17"
                pj_device = "17"
            }

        }
    }

    /**
     * Sx停止
     */
    fun getSxStopCommand():String {
        // Refreshes the stop fields on every call, so a deviceId changed by init takes effect.
        getStopCommandByDeviceId()
        return SX_STOPCOMMAND
    }

    /**
     * Pj停止
     */
    fun getPJStopCommand():String {
        getStopCommandByDeviceId()
        return PJ_STOPCOMMAND
    }

}
