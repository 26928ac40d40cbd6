package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * View model shared by the screens that run actions on its scope.
 */
open class SharedViewModel : ViewModel() {

    /** True while a finished calculation shows. */
    @JvmField val historyVisible = e0_2<Boolean>().apply { value = false }

    fun runAction(action: () -> Unit) {
        viewModelScope.launch { action() }
    }
}
