package com.cs.cachito.net

/**
 * Default upload progress callback; ignores progress updates.
 */
object CsGOUploadFileClosure2 : (Long, Long) -> Unit {
    /**
     * Discards every progress update, so uploads report nothing by default.
     */
    override fun invoke(uploadedBytes: Long, totalBytes: Long) {}
}
