/*
 * Forwards each page index it receives to a callback, and counts how many it has forwarded.
 */
package com.zenvatra.newsreader.stirileprotv.ro.ui.photogallery

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedPageCollector(
    private val onImageSelected: (Int) -> Unit
) : FlowCollector<Int> {

    private var count = 0

    override suspend fun emit(value: Int) {
        // Throws once the counter wraps past Int.MAX_VALUE and turns negative.
        if (count++ < 0) {
            throw ArithmeticException("Index overflow has happened")
        }

        onImageSelected.invoke(value)
    }
}
