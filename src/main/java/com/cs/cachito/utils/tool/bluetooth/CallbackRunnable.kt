package com.cs.cachito.utils.tool.bluetooth

/**
 * Does nothing when the list is empty or impl is null; otherwise calls impl once per item, in list
 * order.
 */
class CallbackRunnable<T>(
    private val callbacks: List<T>,
    private val impl: CallbackImpl<T>?
) : Runnable {

    // Iterates over a copy of the callback list
    override fun run() =
        callbacks.takeIf(List<T>::isNotEmpty)
            ?.let { callback -> impl?.let { impl -> ArrayList<T>().apply { addAll(callback) }.forEach(impl::onCallback) } } ?: Unit

}
