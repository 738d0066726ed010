/*
 * Declares an empty singleton object with no members or state.
 */
package com.zenvatra.newsreader.stirileprotv.ro.utils

object Constants
