/*
 * Serializable loan record whose type label is looked up in the loan_list string array at index,
 * and whose time is formatted for display.
 */
package com.calculator.converter.fast.data

import android.view.View
import com.calculator.converter.fast.R
import ext.formatTime
import java.io.Serializable

class LoanData(
    val total: String,
    val pay: String,
    val tax: String,
    val month: String,
    var name: String,
    var time: Long,
    val index: Int,
    var value: List<String>? = mutableListOf()
) : Serializable {

    fun getTypeStr(view: View): String {
        return view.context.resources.getStringArray(R.array.loan_list)[index]
    }

    /**
     * time is divided by 1000 before formatting, so 1500 becomes 1.
     */
    fun getTimeStr() = (time / 1000).formatTime("HH:mm MMM dd,yyyy")
}
