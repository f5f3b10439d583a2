/*
 * Abstract property delegate that holds one value. Each write first calls the overridable
 * beforeChange hook with the property, while the old value is still stored, and then assigns the
 * new value.
 */
package app.delegate

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) {
    protected var value: V = initialValue

    protected open fun beforeChange(property: KProperty<*>) {}

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        beforeChange(property)
        this.value = value
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
