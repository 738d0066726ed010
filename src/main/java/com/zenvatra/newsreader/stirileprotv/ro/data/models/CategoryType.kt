/*
 * Tells remote categories apart from the local home and settings entries.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.models

enum class CategoryType { REMOTE_CATEGORY, HOME, SETTINGS }
