/*
 * Mutable event carrying an integer id and up to four untyped payload slots. Each setter returns
 * the same instance, so an event can be built in one chained expression. The companion holds the
 * id codes that receivers compare against eventId.
 */
package com.cs.cachito.event

class MessageEvent {

    constructor()

    constructor(eventId: Int) {
        this.eventId = eventId
    }

    /**
     * Stays 0 when the no-argument constructor is used, and 0 matches none of the companion codes.
     */
    var eventId = 0
    var obj: Any? =null
    var obj2: Any? =null
    var obj3: Any? =null
    var obj4: Any? =null

    fun setEventId(eventId: Int): MessageEvent {
        this.eventId = eventId
        return this
    }

    fun setObj(obj: Any): MessageEvent {
        this.obj = obj
        return this
    }

    fun setObj2(obj2: Any): MessageEvent {
        this.obj2 = obj2
        return this
    }

    fun setObj3(obj3: Any): MessageEvent {
        this.obj3 = obj3
        return this
    }

    fun setObj4(obj4: Any): MessageEvent {
        this.obj4 = obj4
        return this
    }

    companion object {
        //毛爪DIY模式更新
        const val EVENT_DIY_MODE_UPDATE = 100
        //BLE设备已连接更新
        const val EVENT_BLE_CONNECT_UPDATE = 200
        //列表蓝牙连接监听可以结束了
        const val EVENT_BLE_DEVICES_STOP = 300

        //订单支付成功
        const val EVENT_SHOP_ORDER_PAY_SUCCESS = 1000
        //IM AI陪聊人物添加
        const val EVENT_AI_CHARACTER_ADD = 1001
    }


}
