package app.dispatch

import results.AsyncResult

interface Dispatcher {

    /**
     * Dispatch result to target
     */
    fun dispatch()

    /**
     * Factory that creates dispatcher based on target and result
     */
    interface DispatcherFactory {

        /**
         * @param target target to which result will be dispatched
         * @param result result that will be dispatched
         * @return dispatcher
         */
        fun create(target: ResultTarget, result: AsyncResult): Dispatcher

        // DEFAULT always builds a ResultDispatcher. It is one shared factory, exposed as a plain
        // field to Java callers.
        companion object {

            /**
             * Default factory that creates and returns [ResultDispatcher]
             */
            @JvmField
            val DEFAULT: DispatcherFactory = ResultDispatcher.ResultDispatcherFactory()
        }
    }
}
