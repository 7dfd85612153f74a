package com.cs.cachito.data

/**
 * Envelope of every backend reply: `{"code": 0, "message": "...", "data": ...}`; `code` 0 means success.
 * Each reply class extends it and declares its own `data`.
 */
open class BaseResult(var code: Int = 0, var message: String? = null)
