package app.observable

import kotlin.reflect.KProperty

/**
 * Property delegate that holds a value of type [V].
 */
public abstract class ObservableProperty<V>(initialValue: V) : ValueReader<Any?, V> {
    private var value: V = initialValue

    /**
     * The stored value is returned as is; thisRef and property are ignored.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun toString(): String = "ObservableProperty(value=$value)"
}
