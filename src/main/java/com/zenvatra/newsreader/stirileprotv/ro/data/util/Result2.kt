/*
 * Carries either a success value or an exception; Error's Nothing type lets it stand in for any
 * Result2.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.util

sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>()
    data class Error(val exception: Exception) : Result2<Nothing>()
}
