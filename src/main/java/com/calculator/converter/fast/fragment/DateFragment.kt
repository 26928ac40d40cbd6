/*
 * Date-range screen that starts with a range from today to ten days ahead, held as display text.
 * showDatePicker opens a picker seeded with the chosen end. pickerIndex records that end, 0 for
 * the start and otherwise the end. Results sent under "timeDialog" go to a
 * CalculatorEventCallback.
 */
package com.calculator.converter.fast.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.binding.DateBaseBinding
import com.calculator.converter.fast.R
import app.dialog.BaseNavFragment
import app.dialog.CalculatorEventCallback
import app.dialog.DateDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar

class DateFragment : BaseNavFragment() {

    lateinit var mBinding: DateBaseBinding

    @JvmField val rangeEnabled = MutableLiveData<Boolean>()
    @JvmField val startDate = MutableLiveData<String>()
    @JvmField val endDate = MutableLiveData<String>()
    @JvmField val maxDays = MutableLiveData<Int>()
    @JvmField val pickerIndex = MutableLiveData<Int>()
    val dateFormat = SimpleDateFormat("MMM dd, yyyy")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.date_fragment, container, false)
        mBinding.lifecycleOwner = this
        mBinding.setVariable(3, this)
        // maxDays starts at 10, matching the ten-day gap of the default end date.
        rangeEnabled.value = true
        maxDays.value = 10
        // 初始化默认日期范围
        val calendar = Calendar.getInstance()
        val today = dateFormat.format(calendar.time)
        // Adding to the day of the year rolls over into the next month or year as needed.
        calendar.add(Calendar.DAY_OF_YEAR, 10)
        val defaultEndDate = dateFormat.format(calendar.time)
        startDate.value = today
        endDate.value = defaultEndDate

        // 注册结果监听
        setFragmentResultListener("timeDialog", CalculatorEventCallback(this, 1))
        return mBinding.root
    }

    fun showDatePicker(index: Int) {
        val calendar = Calendar.getInstance()
        val currentDate = if (index == 0) startDate.value else endDate.value
        // Dates make a round trip through the "MMM dd, yyyy" text, so the picker gets midnight of
        // that day.
        calendar.time = dateFormat.parse(currentDate ?: "")

        pickerIndex.value = index
        val timestamp = calendar.timeInMillis
        DateDialogFragment().apply{selectedTime = timestamp}.show(
            parentFragmentManager,
            DateDialogFragment::class.simpleName
        )
    }
}
