package com.cs.cachito.data.enums

/**
 * Declaration order fixes each state's ordinal, so reordering changes ordinal values.
 */
enum class BLEConnectionState {
//    未连接
    DISCONNECTED,
//    扫描中
    SCANNING,
//    连接中
    CONNECTING,
//    已连接
    CONNECTED,
    //不可用
    UNAVAILABLE,
}
