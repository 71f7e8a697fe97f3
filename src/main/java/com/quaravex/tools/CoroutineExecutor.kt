/*
 * Runs blocks on the IO dispatcher in a new CoroutineScope for each call, so the work is tied to
 * no lifecycle. The callback variant reports success with Unit or passes any thrown Exception to
 * failure, on an IO thread.
 */
package com.quaravex.tools

import com.quaravex.repositories.AsyncCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CoroutineExecutor {

    fun executeOnIoDispatch(function: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            function()
        }
    }

    fun executeOnIoDispatchWithCallback(function: () -> Unit, callback: AsyncCallback<Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                function()
                callback.success(Unit)
            } catch (error: Exception) {
                callback.failure(error)
            }
        }
    }
}
