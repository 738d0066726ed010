/*
 * Marks a result listener as a destination for ResultDispatcher deliveries.
 */
package app.dispatch

import targets.ResultListener

interface ResultTarget : ResultListener
