package corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * A [CorruptionHandler] that rethrows the [CorruptionException] it is given.
 */
public class RethrowingCorruptionHandler<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        // Throwing instead of returning replacement data sends the corruption error to the
        // DataStore caller.
        throw ex
    }
}
