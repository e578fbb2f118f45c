package org.cyvolor.shikiapp.models.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factory for view models that take constructor arguments.
 */
fun <VM : ViewModel> factory(create: () -> VM): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // The modelClass argument is ignored, so requesting a type other than what create returns
    // fails at the caller.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
