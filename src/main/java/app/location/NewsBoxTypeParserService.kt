package app.location

/**
 * The supertype that [LocationSink] names. Nothing calls a member of it, so it declares none.
 */
interface NewsBoxTypeParserService
