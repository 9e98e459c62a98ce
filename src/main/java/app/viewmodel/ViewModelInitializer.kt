package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Pairs a view model class with the function that creates it.
 *
 * @param clazz The class that this initializer describes.
 * @param initializer A function that creates and initializes an instance of class [clazz].
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: CreationExtras.() -> T,
)
