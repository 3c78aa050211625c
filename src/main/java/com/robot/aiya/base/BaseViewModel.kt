/*
 * Subclass ViewModels run work through launch, which uses viewModelScope with one shared handler,
 * so uncaught exceptions go to handleException, which subclasses may override.
 */
package com.robot.aiya.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Created once per ViewModel and reused by every launch call.
     */
    protected val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleException(throwable)
    }

    protected fun launch(block: suspend () -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            block()
        }
    }

    protected open fun handleException(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
