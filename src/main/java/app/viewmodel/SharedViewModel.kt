/*
 * Base view model whose runAction starts each action as a coroutine in viewModelScope. Actions
 * therefore run on the main thread and are tied to the view model's lifetime.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * View model shared by the screens that run actions on its scope.
 */
open class SharedViewModel : ViewModel() {

    /** True while a finished calculation shows. */
    @JvmField val historyVisible = MutableLiveData<Boolean>().apply { value = false }

    fun runAction(action: () -> Unit) {
        viewModelScope.launch { action() }
    }
}
