/*
 * Loan detail screen. It reads a LoanData passed under the "data" argument, then fills the type
 * label from loan_list and the pay and total texts through CalculatorUtil.formatExpression. It
 * then starts loading the list through LoanRepository. A CallbackAdapter built with argument 0 is
 * given both to the load call and to the scroll view's change listener.
 */
package com.calculator.converter.fast.fragment

import app.adapter.LoanDetailAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.calculator.converter.fast.R
import com.calculator.converter.fast.data.LoanData
import com.calculator.converter.fast.util.CalculatorUtil
import app.binding.LoanDetailBaseBinding
import app.dialog.BaseNavFragment
import content.CallbackAdapter
import repository.LoanRepository

class LoanDetailFragment : BaseNavFragment() {

    lateinit var mBinding: LoanDetailBaseBinding
    lateinit var adapter: LoanDetailAdapter
    @JvmField val loanData = MutableLiveData<LoanData>()
    @JvmField val typeText = MutableLiveData<String>()
    @JvmField val totalText = MutableLiveData<String>()
    @JvmField val payText = MutableLiveData<String>()
    private val calculator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CalculatorUtil() }
    @JvmField val itemList = ArrayList<Any>()
    private val loanRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoanRepository(this) }
    @JvmField var page = 1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the container passed in is not used.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.loan_detail_fragment, null, false)
        mBinding.lifecycleOwner = this
        mBinding.fragment = this
        Log.e("TAG", "1114")
        val data =
            requireArguments().getSerializable("data") as LoanData
        loanData.value = data
        val loanList = requireContext().resources.getStringArray(R.array.loan_list)
        // The loan's index has to fall within loan_list, or this throws.
        typeText.value = loanList[loanData.value!!.index]
        payText.value = calculator.formatExpression(loanData.value!!.pay)
        totalText.value = calculator.formatExpression(loanData.value!!.total)
        adapter = LoanDetailAdapter()
        // Loading starts before the adapter is attached to the RecyclerView.
        loanRepository.loadData(CallbackAdapter(this, 0))
        mBinding.recyclerView.adapter = adapter
        mBinding.scrollView.setOnScrollChangeListener(CallbackAdapter(this, 0))
        return mBinding.root
    }

    companion object {
        const val START_INDEX = 0
    }

}
