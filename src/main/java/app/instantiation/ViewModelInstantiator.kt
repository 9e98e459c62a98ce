package app.instantiation

import androidx.lifecycle.ViewModel

object ViewModelInstantiator {
    /** Builds the view model through its no-argument constructor. */
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
