/*
 * Chooses which registered vendors are active; IfPush implements it and persists the choice.
 */
package io.belvinor.android.push.core

interface IPushMultiVendor {

    fun setVendor(vendor: String)

    fun addVendor(vararg vendors: String)

    fun clearVendors()

    fun vendors(): Set<String>

    fun containsVendor(vendor: String): Boolean
}
