/*
 * Application entry point that stores itself in instance for code without a context, such as
 * ToastUtils, and starts Koin with unitModule.
 */
package com.calculator.converter.fast

import android.app.Application
import com.calculator.converter.fast.viewmodel.unitModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class CalculatorApplication : Application() {

    companion object {
        var instance: CalculatorApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // startKoin fails if a Koin context is already running, so any earlier one is stopped
        // first.
        stopKoin()
        startKoin {
            androidContext(this@CalculatorApplication)
            modules(unitModule)
        }
    }
}
