/*
 * Extension helpers that build ActivityResultLauncher wrappers from any ActivityResultCaller,
 * including a ready-made one that starts an Intent and receives an ActivityResult.
 */
package belvinor.android.utils.transfer

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

fun <I, O> ActivityResultCaller.createLauncher(
    contract: ActivityResultContract<I, O>
) = ActivityResultLauncher(this, contract)

fun ActivityResultCaller.createActivityResultLauncher(): ActivityResultLauncher<Intent, ActivityResult> {
    return createLauncher(ActivityResultContracts.StartActivityForResult())
}

/**
 * For contracts with no input (Void?), this launches with null, so callers pass only the callback.
 */
fun <O> ActivityResultLauncher<Void?, O>.launch(callback: ActivityResultCallback<O>) {
    launch(null, callback)
}

/**
 * The same shortcut for contracts whose input type is Unit.
 */
fun <O> ActivityResultLauncher<Unit, O>.launchUnit(callback: ActivityResultCallback<O>) {
    launch(Unit, callback)
}
