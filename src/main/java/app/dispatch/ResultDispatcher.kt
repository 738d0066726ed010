/*
 * Delivers a finished async result to its target: a Success passes its value to onSuccess, and a
 * Failure passes its exception to onError. The factory builds one dispatcher per target and result
 * pair.
 */
package app.dispatch

import results.AsyncResult
import results.Failure
import results.Success

class ResultDispatcher(private val target: ResultTarget, private val result: AsyncResult) : Dispatcher {

    override fun dispatch() {
        when (result) {
            is Success<*> -> target.onSuccess(result.value)
            is Failure -> target.onError(result.exception)
        }
    }

    /**
     * Factory that creates [ResultDispatcher]
     */
    class ResultDispatcherFactory : Dispatcher.DispatcherFactory {

        override fun create(target: ResultTarget, result: AsyncResult): Dispatcher =
            ResultDispatcher(target, result)

        /**
         * Every factory instance equals every other one, and the class-based hash stays consistent
         * with that.
         */
        override fun equals(other: Any?): Boolean = other is ResultDispatcherFactory

        override fun hashCode(): Int = this::class.java.hashCode()
    }
}
