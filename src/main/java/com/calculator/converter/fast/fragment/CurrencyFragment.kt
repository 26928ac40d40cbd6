/*
 * Two-field currency converter screen. onCreateView loads the saved from/to pair, registers result
 * callbacks for two dialogs, wires both inputs and the keyboard to handlers, and fills the rate
 * line. The LiveData fields are public so the layout binding and the handlers, which are given
 * this fragment, can reach them. focusIndex marks the input being typed into, and convertAmount
 * uses it to fill the other field. swap and updateRates keep the rate line in step with the pair,
 * and showCurrencyDialog stores in dialogIndex which side the picker will change.
 */
package com.calculator.converter.fast.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import admob.AdDismissListener
import com.calculator.converter.fast.data.CurrencyData
import com.calculator.converter.fast.util.ADMobManger
import app.binding.CurrencyBindingBase
import app.viewmodel.SharedViewModel
import com.calculator.converter.fast.R
import app.dialog.BaseNavFragment
import app.dialog.CurrencyDialogFragment
import app.dialog.CurrencyListCallback
import app.dialog.KeyActionHandler
import app.dialog.ToggleInputHandler
import ext.formatTime

class CurrencyFragment : BaseNavFragment() {

    val lazyCurrency = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    lateinit var mBinding: CurrencyBindingBase

    @JvmField val fromCurrency = MutableLiveData<CurrencyData>()
    @JvmField val toCurrency = MutableLiveData<CurrencyData>()
    @JvmField val rateText = MutableLiveData<String>()
    @JvmField val focusIndex = MutableLiveData<Int>()
    @JvmField val dialogIndex = MutableLiveData<Int>()
    @JvmField val ratesDate = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows a preloaded home interstitial, if there is one, as the screen is created, and
        // marks it as shown.
        ADMobManger.interstitialHomeAd?.let {
            activity?.let { activity ->
                it.show(activity)
                ADMobManger.saveInterstitialAdIsShow(true)
                ADMobManger.fullScreenContentCallbackEvent(activity, it, AdDismissListener(3))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.currnecy_fragment, container, false)
        mBinding.lifecycleOwner = this
        // Hands this fragment to the layout as a binding variable.
        mBinding.setVariable(3, this)
        // The stored list needs at least two entries, or the indexing below throws.
        val currencies = getPreferences().getCurrencyList()
        fromCurrency.value = currencies[0]
        toCurrency.value = currencies[1]

        // 注册结果监听
        setFragmentResultListener("currencyDialog", CurrencyListCallback(this, 0))
        setFragmentResultListener("detailDialog", CurrencyListCallback(this, 1))

        val inputViews = arrayListOf(
            mBinding.firstEdit,
            mBinding.secondEdit
        )
        // 设置输入框监听器
        inputViews.mapIndexed { index, inputView ->
            inputView.setSelectListener { showCurrencyDialog(it) }
            // index ties each input to position 0 or 1, the same positions focusIndex and the
            // currency pair use.
            inputView.setListener(ToggleInputHandler(this, index, inputView, 0))
        }

        // 设置键盘监听器
        mBinding.keyboardView.setListener(KeyActionHandler(this, inputViews, 0))

        // The first input starts focused, so convertAmount treats it as the source.
        focusIndex.value = 0

        updateRates()

        mBinding.keyboardView.maxFractionDigits = 12

        return mBinding.root
    }

    fun clearFocus() {
        mBinding.firstEdit.updateFocus(false)
        mBinding.secondEdit.updateFocus(false)
        // -1 matches neither input index.
        focusIndex.value = -1
    }

    fun swap() {
        val from = fromCurrency.value!!
        val to = toCurrency.value!!
        fromCurrency.value = to
        toCurrency.value = from
        // Persists the swapped order so the next onCreateView loads it.
        getPreferences().saveCurrencyList(listOf(to, from))
        updateRates()
    }

    /**
     * Builds the rate line from the from-currency's rate only, e.g. USD with rate 0.92 to EUR
     * gives "1USD = 0.92 EUR".
     */
    fun updateRates() {
        val fromName = fromCurrency.value!!.name
        val rate = fromCurrency.value!!.rate

        this@CurrencyFragment.rateText.value = buildString {
            append("1")
            append(fromName)
            append(" = ")
            append(rate)
            append(" ")
            append(toCurrency.value!!.name)
        }

        // Uses the current device time, in seconds, not a time carried with the rates.
        ratesDate.value =
            "Rates of ".plus((System.currentTimeMillis() / 1000).formatTime("HH:mm, MMMdd, yyyy"))
    }

    /**
     * For each input, an empty value clears it. The focused input gets value itself. The other
     * input gets the focused currency's getRateSum(value), or null when its own currency name is
     * empty. Any exception leaves that input unchanged.
     */
    fun convertAmount(value: String) {
        val inputViews = arrayListOf(
            mBinding.firstEdit,
            mBinding.secondEdit
        )
        val currenciesList = arrayListOf(fromCurrency.value!!, toCurrency.value!!)

        inputViews.mapIndexed { index, inputView ->
            // 输入为空时清空输入框
            if (value.isEmpty()) {
                inputView.setDecimalValue(null)
            } else {
                try {
                    // With focus 0 and value "5", input 0 shows 5 and input 1 shows
                    // fromCurrency.getRateSum("5").
                    if (index != focusIndex.value!!) {
                        if (currenciesList[index].name.isEmpty()) {
                            inputView.setDecimalValue(null)
                        } else {
                            val amount = currenciesList[focusIndex.value!!].getRateSum(value)
                            inputView.setDecimalValue(amount)
                        }
                    } else {
                        inputView.setDecimalValue(value.toBigDecimal())
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun showCurrencyDialog(index: Int) {
        // Stored before the dialog opens, so it holds the side being picked when a result comes
        // back.
        dialogIndex.value = index
        CurrencyDialogFragment().show(
            parentFragmentManager, CurrencyDialogFragment::class.simpleName
        )
    }

    override fun onResume() {
        super.onResume()
        // Only a focus of 0 is restored on resume.
        if (focusIndex.value != null && focusIndex.value == 0) {
            mBinding.firstEdit.getFocus()
        }
    }
}
