package io.belvinor.android.sdk.ktx.util

import java.io.File

/**
 * The entry with this name inside this directory.
 */
fun File.child(name: String): File = File(this, name)
