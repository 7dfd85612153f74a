/*
 * Wraps a nullable DeviceItem list in a BaseResult subclass, where null is distinct from an empty
 * list.
 */
package com.cs.cachito.data

data class Device(val data: List<DeviceItem>?): BaseResult()
