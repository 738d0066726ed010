package app.observable

import kotlin.reflect.KProperty

/**
 * Property delegate that reads a value of type [V].
 */
public interface ValueReader<in T, out V> : PropertyReader<T, V> {
    /**
     * Narrows PropertyReader to the read side that a delegated val requires.
     */
    override operator fun getValue(thisRef: T, property: KProperty<*>): V
}
