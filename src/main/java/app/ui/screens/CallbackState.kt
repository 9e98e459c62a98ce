/*
 * Adapts MutableState and MutableIntState so every write, through the property or the destructured
 * setter, stores the value and then passes it to onSet.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * A MutableState whose writes go on to a callback. The Java screen actions write to states; built
 * from a screen's callbacks, this lets them set the screen's `by remember` values.
 */
internal class CallbackState<T>(initial: T, private val onSet: (T) -> Unit) : MutableState<T> {
    override var value: T = initial
        set(value) {
            field = value
            // onSet runs after the field is stored, so a callback that reads value sees the new
            // one; it runs even when the value is unchanged.
            onSet(value)
        }

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }
}

/** The same for an Int state (the Timer screen's custom hours and minutes). */
internal class CallbackIntState(initial: Int, private val onSet: (Int) -> Unit) : MutableIntState {
    override var intValue: Int = initial
        set(value) {
            field = value
            onSet(value)
        }

    override fun component1(): Int = intValue

    override fun component2(): (Int) -> Unit = { intValue = it }
}
