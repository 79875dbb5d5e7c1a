/*
 * Wraps an AndroidX result registration so the callback is given at each launch instead of at
 * registration. It must be constructed while the caller can still register. Only one callback is
 * held at a time, so a later launch replaces the earlier one.
 */
package belvinor.android.utils.transfer

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class ActivityResultLauncher<I, O>(
    caller: ActivityResultCaller, contract: ActivityResultContract<I, O>
) {

    private var callback: ActivityResultCallback<O>? = null
    private val launcher = caller.registerForActivityResult(contract) {
        callback?.onActivityResult(it)
    }

    fun launch(i: I, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher.launch(i)
    }

    fun launch(i: I, options: ActivityOptionsCompat?, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher.launch(i, options)
    }
}
