package app.viewmodel

import android.content.Context
import android.widget.PopupWindow
import androidx.lifecycle.e0_2
import app.binding.ResultItemBindingBase

/**
 * Popup offering three options; a tap on option i hands i to [listener].
 */
class ResultViewModel(val context: Context) : PopupWindow(context) {

    lateinit var mBinding: ResultItemBindingBase

    @JvmField val firstOption = e0_2<String>()
    @JvmField val secondOption = e0_2<String>()
    @JvmField val thirdOption = e0_2<String>()

    lateinit var listener: (Int) -> Unit

    fun selectOption(i: Int) {
        listener(i)
    }
}
