/*
 * Builds file names and URI strings, including a resource URI for the raw loader placeholder.
 */
package app.ui.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zenvatra.newsreader.stirileprotv.ro.R

/**
 * A null name leaves only the current millis, a dot and the extension.
 */
fun createFileName(name: String?, extension: String): String =
    (name ?: "") + System.currentTimeMillis() + "." + extension

fun toFileUri(path: String): String = ("file://$path")

fun Context.buildResourceUri(): Uri = Uri.parse(
    "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/${R.raw.loader_placeholder}"
)
