/*
 * A PopupWindow that also holds its three option texts as LiveData for the layout; selectOption
 * passes the tapped index straight to listener. Both listener and mBinding must be assigned first,
 * since reading an unset lateinit property throws.
 */
package app.viewmodel

import android.content.Context
import android.widget.PopupWindow
import androidx.lifecycle.MutableLiveData
import app.binding.ResultItemBindingBase

/**
 * Popup offering three options; a tap on an option hands its index to [listener].
 */
class ResultViewModel(val context: Context) : PopupWindow(context) {

    lateinit var mBinding: ResultItemBindingBase

    @JvmField val firstOption = MutableLiveData<String>()
    @JvmField val secondOption = MutableLiveData<String>()
    @JvmField val thirdOption = MutableLiveData<String>()

    lateinit var listener: (Int) -> Unit

    fun selectOption(option: Int) {
        listener(option)
    }
}
