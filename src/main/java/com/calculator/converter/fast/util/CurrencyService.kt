/*
 * fetchCurrency is a suspend function, so callers must invoke it from a coroutine.
 */
package com.calculator.converter.fast.util

import com.calculator.converter.fast.data.CurrencyData

/** The currency rate service MyNetworkUtil calls; nothing implements it (rates come from the seed). */
interface CurrencyService {
    suspend fun fetchCurrency(): CurrencyData
}
