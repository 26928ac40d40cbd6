/*
 * Lets code without a Context show a toast. It depends on CalculatorApplication.onCreate having
 * already stored the instance.
 */
package com.calculator.converter.fast.util

import android.widget.Toast
import com.calculator.converter.fast.CalculatorApplication

object ToastUtils {
    /**
     * Shows a short toast through the application context.
     */
    @JvmStatic
    fun showToast(message: String) {
        Toast.makeText(CalculatorApplication.instance, message, Toast.LENGTH_SHORT).show()
    }
}
