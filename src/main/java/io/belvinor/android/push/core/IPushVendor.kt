/*
 * Gives a client's vendor name and its current registration id.
 */
package io.belvinor.android.push.core

interface IPushVendor {
    fun vendor(): String

    fun regId(): String
}
