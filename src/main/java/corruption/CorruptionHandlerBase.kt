package corruption

import androidx.datastore.core.CorruptionHandler

/**
 * Base class for [CorruptionHandler] implementations.
 */
public abstract class CorruptionHandlerBase<T> : CorruptionHandler<T>
