package targets

/**
 * Receives the value of a successful result or the exception of a failed one.
 */
interface ResultListener {
    fun onSuccess(value: Any?)

    fun onError(exception: Throwable)
}
