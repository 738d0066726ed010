package app.observable

import kotlin.reflect.KProperty

/**
 * Provides the getter side of a property delegate.
 *
 * @param T the type of object, on whose property is delegated, that supports retrieving the value.
 * @param V the type of property value.
 */
public fun interface PropertyReader<in T, out V> {
    /**
     * Returns the value of the property for the given object.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
