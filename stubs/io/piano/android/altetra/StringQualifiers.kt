// Stand-in for the tracking SDK's JSON qualifiers: numbers carried as strings.
package io.piano.android.altetra

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IntString

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DoubleString
