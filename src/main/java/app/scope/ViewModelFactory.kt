// Reaches JvmViewModelProviders, which lifecycle-viewmodel keeps internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The extras are ignored, and every ViewModel is built by JvmViewModelProviders from its Java
     * class.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        JvmViewModelProviders.createViewModel(modelClass.java)
}
