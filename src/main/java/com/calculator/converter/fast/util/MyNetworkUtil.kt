package com.calculator.converter.fast.util

import com.calculator.converter.fast.data.CurrencyData
import n4.BaseNetwork
import p3.CurrencyService

class MyNetworkUtil(val service: CurrencyService) : BaseNetwork() {

    /**
     * onSuccess runs only after a successful fetch, and any failure, including one thrown inside
     * onSuccess, is silently ignored.
     */
    suspend fun getCurrency(onSuccess: (CurrencyData) -> Unit) {
        try {
            val data = service.fetchCurrency()
            try {
                onSuccess.invoke(data)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }
}
