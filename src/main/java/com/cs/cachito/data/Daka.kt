/*
 * Wraps a required, non-null DataItem payload in a BaseResult subclass.
 */
package com.cs.cachito.data

data class Daka(val data: DataItem): BaseResult()
