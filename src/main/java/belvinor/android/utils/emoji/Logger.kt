package belvinor.android.utils.emoji

// Logging is switched off; messages are dropped.
internal object Logger {
    const val debug = false

    /**
     * Callers still build their message strings; only the output is dropped.
     */
    fun d(message: String) {
    }

    fun e(
        message: String,
        throwable: Throwable?,
    ) {
    }
}
