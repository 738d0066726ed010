/*
 * Interface extending NewsBoxTypeParserService that also takes layout coordinates and a maximum
 * size.
 */
package app.location

import androidx.compose.ui.layout.LayoutCoordinates

interface LocationSink : NewsBoxTypeParserService {
    fun setCoordinates(coordinates: LayoutCoordinates)
    fun setMaxSize(size: Long)
}
