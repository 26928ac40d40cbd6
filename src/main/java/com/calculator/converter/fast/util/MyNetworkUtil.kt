package com.calculator.converter.fast.util

import com.calculator.converter.fast.data.CurrencyData
import kotlinx.coroutines.CancellationException

class MyNetworkUtil(val service: CurrencyService) : BaseNetwork() {

    /**
     * onSuccess runs only after a successful fetch, and any failure, including one thrown inside
     * onSuccess, is silently ignored. A cancellation of the calling coroutine is no failure: it
     * is passed on.
     */
    suspend fun getCurrency(onSuccess: (CurrencyData) -> Unit) {
        try {
            val data = service.fetchCurrency()
            try {
                onSuccess.invoke(data)
            } catch (e: Exception) {
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
    }
}
