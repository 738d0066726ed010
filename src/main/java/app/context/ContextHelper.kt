package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources

class ContextHelper(val context: Context?) {
    val application: Any?
        get() = context?.applicationContext as? Application

    // Falls back to the raw id when no resource with that id exists.
    fun getResourceName2(id: Int): String {
        return try {
            // context!! throws NullPointerException when context is null; only a missing resource
            // id falls back to its number.
            context!!.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            id.toString()
        }
    }
}
