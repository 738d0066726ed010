/*
 * Fetches a Hilt entry point from the application-level component, whatever kind of Context is
 * passed.
 */
package app.entrypoint

import android.content.Context
import dagger.hilt.android.internal.Contexts
import dagger.hilt.EntryPoints

object EntryPointAccessor {
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T =
        EntryPoints.get(Contexts.getApplication(context.applicationContext), entryPoint)
}
