package results

/**
 * The outcome of an asynchronous call, handed to a result target by a dispatcher.
 */
interface AsyncResult

class Success<out T>(val value: T) : AsyncResult

class Failure(val exception: Throwable) : AsyncResult
