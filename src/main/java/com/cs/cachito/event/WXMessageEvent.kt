/*
 * Mutable event carrying only an integer id, which defaults to 0. It has a chainable setter, and
 * its companion defines the pay success and pay failure codes.
 */
package com.cs.cachito.event

class WXMessageEvent {
    var eventId = 0


    constructor()

    constructor(eventId: Int) {
        this.eventId = eventId
    }

    fun setEventId(eventId: Int): WXMessageEvent {
        this.eventId = eventId
        return this
    }

    companion object {
        //订单支付成功
        const val EVENT_PAY_SUCCESS = 10000
        //订单支付失败
        const val EVENT_PAY_FAIL = 10001
    }
}
