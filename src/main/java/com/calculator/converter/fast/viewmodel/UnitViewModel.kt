/*
 * Registers UnitViewModel with Koin as a factory, so every injection gets a new instance.
 */
package com.calculator.converter.fast.viewmodel

import app.viewmodel.SharedViewModel
import org.koin.dsl.module

class UnitViewModel : SharedViewModel()

val unitModule = module { factory { UnitViewModel() } }
