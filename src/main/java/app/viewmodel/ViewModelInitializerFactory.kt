/*
 * Creates view models by matching the requested class against a fixed list of initializers and
 * running the first match's lambda with the given extras. Matching uses exact KClass equality, so
 * a subclass request never matches a parent's initializer. When two entries share a class, the
 * earlier one wins. A class with no entry raises IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds an instance of [ViewModelProvider.Factory] from a list of
 * initializers.
 *
 * [ViewModelInitializer.initializer] can only be invoked if the `modelClass` is of the expected
 * class indicated by [ViewModelInitializer.clazz].
 *
 * @param initializers The lambdas to invoke.
 */
class ViewModelInitializerFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {

    /**
     * Returns an appropriate [ViewModel] of type [T]
     * by invoking [ViewModelInitializer.initializer] from the matching [ViewModelInitializer] for
     * [T].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Check if modelClass is among initializers.clazz, and if so, run the
        // corresponding initializer.
        return (initializers.firstOrNull { it.clazz == modelClass.kotlin }?.initializer
            ?.invoke(extras) as T?) ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
        )
    }

    /**
     * The vararg array is copied, so later changes to the caller's array don't alter the lookup.
     * The copy is made at construction, before create can run.
     */
    private val initializers = initializers.copyOf()
}
