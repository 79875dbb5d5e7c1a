/*
 * Base for vendor clients: holds a Context and joins both client contracts.
 */
package io.belvinor.android.push.core

import android.content.Context

abstract class BasePushClient(protected val context: Context) : IPushClient, IPushVendor
