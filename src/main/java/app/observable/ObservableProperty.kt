package app.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Базовый ObservableProperty для наблюдаемых свойств с возможностью предотвратить изменение.
 */
abstract class ObservableProperty(private var value: Any?) : ReadWriteProperty<Any?, Any?> {

    /**
     * Вызывается перед изменением значения [KProperty].
     * Если вернёт false — изменение будет отменено
     */
    abstract fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean

    /**
     * Вызывается после изменения значения [KProperty].
     */
    open fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    /**
     * The new value is stored only when beforeChange returns true; afterChange then gets the
     * previous value and the new one.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * Shows only the current value, not the property name or owner.
     */
    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
