package com.calculator.converter.fast.fragment

import app.adapter.LoanDetailAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.calculator.converter.fast.R
import com.calculator.converter.fast.data.LoanData
import com.calculator.converter.fast.util.CalculatorUtil
import databinding.LoanDetailFragmentBinding
import app.dialog.BaseNavFragment
import content.CallbackAdapter
import repository.LoanRepository
import scroll.ScrollChangeHandler

class LoanDetailFragment : BaseNavFragment() {

    lateinit var mBinding: LoanDetailFragmentBinding
    lateinit var adapter: LoanDetailAdapter
    val loanData = MutableLiveData<LoanData>()
    val typeText = MutableLiveData<String>()
    val totalText = MutableLiveData<String>()
    val payText = MutableLiveData<String>()
    private val calculator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CalculatorUtil() }
    val items = ArrayList<Any>()
    private val rateProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoanRepository(this) }
    /**
     * Page numbering starts at 1.
     */
    var page = 1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LoanDetailFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = this
        mBinding.fragment = this
        Log.e("TAG", "1114")
        // The fragment requires a "data" argument holding a LoanData. Missing arguments, or a
        // value of another type, throw here.
        val data =
            requireArguments().getSerializable("data") as LoanData
        loanData.value = data
        val loanList = requireContext().resources.getStringArray(R.array.loan_list)
        // The loan's index must be a valid position in loan_list.
        typeText.value = loanList[loanData.value!!.index]
        // pay and total are formatted by CalculatorUtil before display.
        payText.value = calculator.formatExpression(loanData.value!!.pay)
        totalText.value = calculator.formatExpression(loanData.value!!.total)
        adapter = LoanDetailAdapter()
        // Loading starts before the adapter is attached to the RecyclerView.
        rateProvider.loadData(CallbackAdapter(this))
        mBinding.recyclerView.adapter = adapter
        mBinding.scrollView.setOnScrollChangeListener(ScrollChangeHandler(this))
        return mBinding.root
    }

    companion object {
        const val START_INDEX = 0
    }

}
