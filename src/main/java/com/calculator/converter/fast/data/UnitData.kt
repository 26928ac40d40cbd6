/*
 * Serializable unit holding rate strings; getRateSum multiplies the rate at index by result,
 * throwing if value is null or either string isn't numeric.
 */
package com.calculator.converter.fast.data

import java.io.Serializable
import java.math.BigDecimal

class UnitData(
    val name: String,
    val info: String,
    val index: Int,
    var value: MutableList<String>? = mutableListOf(),
) : Serializable {

    fun getRate(index: Int) = value!![index]

    fun getRateSum(index: Int, result: String) = value!![index].toBigDecimal().multiply(BigDecimal(result))

}
