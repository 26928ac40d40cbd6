/*
 * Evaluates calculator expressions with exp4j, formats the result, and builds month-by-month loan
 * payment lists as strings. evaluateExpression first cuts the input to a parseable prefix with
 * findLastValidPosition. It then registers a percentage function, degree-based trig functions and
 * a '!' operator computed through a gamma function, and evaluates. Depending on the size of the
 * result it uses formatToScientificNotation, or formatBigDecimal followed by formatExpression. The
 * loan methods each return one BigDecimal-derived string per month, and the cursor helpers keep an
 * edit position out of function names and count the characters that commas and function names add
 * before a position. The class has no fields, so no state carries over between calls.
 */
package com.calculator.converter.fast.util

import net.objecthunter.exp4j.ExpressionBuilder

import com.calculator.converter.fast.data.CalculatorData

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import gamma.GammaCoefficients

import org.apache.commons.math3.special.Gamma
import org.apache.commons.math3.util.FastMath

import numerics.ArgumentReduction
import numerics.GammaMath

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

import net.objecthunter.exp4j.function.Function

import net.objecthunter.exp4j.operator.Operator

class CalculatorUtil {


    /**
     * Formats with up to six mantissa fraction digits and US symbols, then replaces 'E' with
     * 'x10^': 1E25 becomes "1x10^25" and 1.23456789E25 becomes "1.234568x10^25".
     */
    fun formatToScientificNotation(number: BigDecimal): String {
        number.setScale(0, BigDecimal.ROUND_HALF_UP)
        val scientificFormat = DecimalFormat("0.######E0", DecimalFormatSymbols.getInstance(Locale.US))
        return scientificFormat.format(number).replace("E", "x10^")
    }

    /**
     * Recognizes the display operators '+', '-', 'x' and '÷'; only findLastValidPosition calls it.
     */
    private fun isOperator(c: Char): Boolean {
        return "+-x÷".indexOf(c) >= 0
    }

    /**
     * These three symbols count as operands when findLastValidPosition decides where an expression
     * may end.
     */
    fun isConstant(char: Char): Boolean {
        return char == 'π' || char == 'e' || char == 'φ'
    }

    /**
     * Returns "" whenever parsing, building or evaluating throws, which includes a NaN or infinite
     * result. Otherwise, results with more than 22 characters before the point (a leading '-'
     * counts) are shown in scientific notation, and the rest are rounded to decimalPlaces and
     * digit-grouped.
     */
    fun evaluateExpression(expressionStr: String, decimalPlaces: Int): String {
        var formatResult = ""
        // Only this prefix is parsed, so a trailing operator or '.', or an unmatched ')' and
        // everything after it, is left out before exp4j sees the text.
        val validLength = findLastValidPosition(expressionStr)
        try {
            // exp4j needs functions registered on the builder before build() is called, so they
            // are collected here and added right after the builder is made.
            val customFunctions: MutableList<Function> = ArrayList()
            // Percentage
            customFunctions.add(object : Function("t", 1) {
                // Percentage: t(50) gives 0.5.
                override fun apply(vararg args: Double): Double {
                    // Division is done in double; formatBigDecimal later rounds to decimalPlaces.
                    return args[0] / 100
                }
            })
            // Trigonometric functions taking degrees
            customFunctions.add(object : Function("cosP", 1) {
                // Degrees become radians by multiplying with a BigDecimal of Math.PI divided by
                // 180, where the division keeps the scale of that BigDecimal. The product goes
                // back to double for kotlin.math.cos, so cosP(60) comes out near 0.5 rather than
                // exactly 0.5.
                override fun apply(vararg args: Double): Double {
                    val degrees = BigDecimal(args[0])
                    return cos(degrees.multiply(BigDecimal(Math.PI).divide(BigDecimal("180"), RoundingMode.HALF_EVEN)).toDouble())
                }
            })
            customFunctions.add(object : Function("tanP", 1) {
                // Same conversion as cosP: tanP(45) comes out near 1, and tanP(90) gives a very
                // large finite number, not infinity, because no double equals the converted
                // angle's exact value.
                override fun apply(vararg args: Double): Double {
                    val degrees = BigDecimal(args[0])
                    return tan(degrees.multiply(BigDecimal(Math.PI).divide(BigDecimal("180"), RoundingMode.HALF_EVEN)).toDouble())
                }
            })
            customFunctions.add(object : Function("sinP", 1) {
                // Same conversion as cosP; sinP(30) comes out near 0.5.
                override fun apply(vararg args: Double): Double {
                    val degrees = BigDecimal(args[0])
                    return sin(degrees.multiply(BigDecimal(Math.PI).divide(BigDecimal("180"), RoundingMode.HALF_EVEN)).toDouble())
                }
            })
            // exp4j throws for text it cannot parse, and the catch below turns that into "".
            val formulaParser = ExpressionBuilder(expressionStr.substring(0, validLength))
            // Registration order does not matter, but all of it must happen before build().
            for (customFunction in customFunctions) {
                formulaParser.function(customFunction)
            }
            // Factorial operator: n! is computed as Gamma(n + 1)
            formulaParser.operator(object : Operator("!", 1, true, 1000) {
                // Postfix '!' with one operand, left-associative, precedence 1000. Arguments need
                // not be whole, so 0.5! is Gamma(1.5), about 0.886. A negative whole n such as -1
                // gives x = 0, which yields NaN and so an empty result.
                override fun apply(vararg args: Double): Double {
                    val n = args[0]
                    var x = n + 1
                    // Read at indexes 0 to 14 in the |x| > 20 branch, so the array must hold at
                    // least 15 values.
                    val coefficients = GammaCoefficients.coefficients
                    // Round to the nearest integer, ties to even
                    var rounded: Double
                    // NaN fails x != x only for itself. Magnitudes of 2^52 or more are
                    // already whole numbers, so they are kept as is.
                    if (x != x || x >= 4.503599627370496E15 || x <= -4.503599627370496E15) {
                        rounded = x
                    } else {
                        // toLong truncates toward zero, so one is subtracted for a negative
                        // non-integer to get the floor: -2.3 becomes -3.
                        var truncated = x.toLong()
                        if (x < 0.0 && truncated.toDouble() != x) {
                            truncated -= 1L
                        }
                        rounded = truncated.toDouble()
                        // A floor of zero is multiplied by x so that rounded carries the sign of a
                        // zero x.
                        if (truncated == 0L) {
                            rounded *= x
                        }
                    }
                    // fraction lies in [0, 1) here; it is 0 for the kept-as-is cases and NaN for
                    // NaN. The checks below round half to even: 2.7 becomes 3, 2.5 stays 2 and 3.5
                    // becomes 4.
                    val fraction = x - rounded
                    if (fraction > 0.5) {
                        // Rounding -1 up gives -0.0 so the sign survives: x = -0.3 has floor -1
                        // and fraction 0.7, and ends as -0.0.
                        rounded = if (rounded == -1.0) -0.0 else rounded + 1.0
                    } else if (!(fraction < 0.5) && (rounded.toLong() and 1L) != 0L) {
                        // Reached only for an exact tie with an odd floor.
                        rounded += 1.0
                    }
                    var gamma: Double
                    // x equals its rounding only when it is whole, so this catches 0, -1, -2 and
                    // so on, where gamma has poles. NaN fails the equality and continues to the
                    // large branch, where it stays NaN.
                    if (x == rounded && x <= 0.0) {
                        gamma = Double.NaN
                    } else {
                        // Clearing the sign bit gives |x|.
                        val absValue = java.lang.Double.longBitsToDouble(java.lang.Double.doubleToRawLongBits(x) and 0x7fffffffffffffffL)
                        // The loop leaves x in (0.5, 1.5], and product holds the removed factors.
                        // For 5!, x = 6 ends at 1 with product = 5·4·3·2 = 120.
                        if (absValue <= 20.0) {
                            gamma = if (x >= 1.0) {
                                var product = 1.0
                                while (true) {
                                    val previous = x
                                    x -= 1.0
                                    if (previous <= 2.5) {
                                        break
                                    }
                                    product *= x
                                }
                                // invGamma1pm1(x) + 1 is 1/Gamma(1 + x), so this division
                                // multiplies product by Gamma(1 + x). For x = 3.5 the loop leaves
                                // x = 1.5 with product 2.5, and 2.5 · Gamma(2.5) ≈ 3.323 =
                                // Gamma(3.5).
                                product / (Gamma.invGamma1pm1(x) + 1.0)
                            } else {
                                // Shifting up stops once x ≥ −0.5, and product multiplies
                                // every x passed. For example −1.5 ends at −0.5 with product = 0.75.
                                var product = x
                                while (x < -0.5) {
                                    x += 1.0
                                    product *= x
                                }
                                // This is Gamma(1 + x) / product. For x in [0, 1) the loop does
                                // not run, so the result is Gamma(1 + x)/x, which equals Gamma(x).
                                1.0 / ((Gamma.invGamma1pm1(x) + 1.0) * product)
                            }
                        } else {
                            // For |x| > 20 the value is computed at |x| as base^exponent ·
                            // exp(−base) · scale · (coefficients[0] + Σ coefficients[i]/(i +
                            // |x|)), using Gamma.LANCZOS_G from Commons Math.
                            val base = absValue + Gamma.LANCZOS_G + 0.5
                            val scale = 2.5066282746310007 / absValue
                            val exponent = absValue + 0.5
                            // base raised to exponent
                            var power = 1.0
                            if (exponent != 0.0) {
                                val exponentBits = java.lang.Double.doubleToRawLongBits(exponent)
                                // The biased IEEE 754 exponents and 52-bit fraction fields of
                                // exponent and base drive the case split below.
                                val exponentExp = ((exponentBits and 0x7ff0000000000000L) shr 52).toInt()
                                val exponentMantissa = exponentBits and 0xfffffffffffffL
                                val baseBits = java.lang.Double.doubleToRawLongBits(base)
                                val baseExp = ((baseBits and 0x7ff0000000000000L) shr 52).toInt()
                                val baseMantissa = baseBits and 0xfffffffffffffL
                                // A biased exponent above 1085 means |exponent| ≥ 2^63, or
                                // infinity or NaN. Such values cannot be held as a long integer
                                // exponent.
                                if (exponentExp > 1085) {
                                    if (exponentExp == 2047 && exponentMantissa != 0L || baseExp == 2047 && baseMantissa != 0L) {
                                        power = Double.NaN
                                    } else if (baseExp == 1023 && baseMantissa == 0L) {
                                        if (exponentExp == 2047) {
                                            power = Double.NaN
                                        }
                                    } else if ((baseExp < 1023) != (exponent > 0.0)) {
                                        power = Double.POSITIVE_INFINITY
                                    } else {
                                        power = 0.0
                                    }
                                } else {
                                    // With the implicit leading bit restored, fullMantissa ·
                                    // 2^(biased exponent − 1075) equals |exponent|.
                                    val fullMantissa = exponentMantissa or 0x10000000000000L
                                    // |exponent| ≥ 2^52 is always whole, so it is shifted left
                                    // into a long and FastMath.pow takes the integer path.
                                    if (exponentExp >= 1075) {
                                        val integerExponent = fullMantissa shl (exponentExp - 1075)
                                        power = FastMath.pow(base, if (exponent < 0.0) -integerExponent else integerExponent)
                                    } else if (exponentExp >= 1023 && ((-1L shl (1075 - exponentExp)) and fullMantissa) == fullMantissa) {
                                        // Reached for |exponent| ≥ 1 with no bits below the binary
                                        // point. For x = 21.5 the exponent is 22 (biased 1027),
                                        // and fullMantissa shr 48 gives 22.
                                        val integerExponent = fullMantissa shr (1075 - exponentExp)
                                        power = FastMath.pow(base, if (exponent < 0.0) -integerExponent else integerExponent)
                                    } else if (base == 0.0) {
                                        // A zero base with a non-integer exponent gives infinity
                                        // or 0, depending on the exponent's sign.
                                        power = if (exponent < 0.0) Double.POSITIVE_INFINITY else 0.0
                                    } else if (baseExp != 2047) {
                                        // A finite base with a non-integer exponent. A whole x
                                        // such as 21 lands here, because its exponent is 21.5.
                                        if (base < 0.0) {
                                            power = Double.NaN
                                        } else {
                                            // Multiplying by 2^30, then adding and subtracting,
                                            // splits the exponent into a high part with clear low
                                            // bits (exponentHigh) and a remainder (exponentLow).
                                            // Their products with the split log terms are then exact.
                                            val exponentScaled = exponent * 1.073741824E9
                                            val exponentHigh = exponent + exponentScaled - exponentScaled
                                            val exponentLow = exponent - exponentHigh
                                            // logWithParts returns a value and fills the two slots
                                            // of logParts. Its return value is kept in power only
                                            // so an infinite logarithm passes through unchanged.
                                            // Otherwise logParts[0] and logParts[1] are used as
                                            // the high and low parts.
                                            val logParts = DoubleArray(2)
                                            power = GammaMath.logWithParts(base, logParts)
                                            if (!power.isInfinite()) {
                                                val logHigh = logParts[0]
                                                val logLow = logParts[1]
                                                // logHigh is split the same way as the exponent, so
                                                // every partial product below fits a double exactly.
                                                val logScaled = 1.073741824E9 * logHigh
                                                val logHighSplit = logHigh + logScaled - logScaled
                                                val logLowSplit = logHigh - logHighSplit + logLow
                                                val logPowerHigh = logHighSplit * exponentHigh
                                                // These cross terms, added to logPowerHigh, give
                                                // exponent · log(base) with more precision than one
                                                // double product.
                                                val logPowerLow = logLowSplit * exponentLow + (exponentHigh * logLowSplit + logHighSplit * exponentLow)
                                                val logPower = logPowerHigh + logPowerLow
                                                // This recovers the rounding lost when logPowerHigh
                                                // and logPowerLow were added into logPower.
                                                val logPowerError = -(logPower - logPowerHigh - logPowerLow)
                                                // The second argument is a fixed polynomial in
                                                // logPowerError, written in Horner form and passed
                                                // to expWithExtra as its extra term.
                                                power = GammaMath.expWithExtra(
                                                    logPower,
                                                    logPowerError * ((((0.008333333333333333 * logPowerError + 0.041666666666666664) * logPowerError
                                                            + 0.16666666666666666) * logPowerError + 0.5) * logPowerError + 1.0)
                                                )
                                            }
                                        }
                                    } else if (baseMantissa != 0L) {
                                        // The base is NaN.
                                        power = Double.NaN
                                    } else if (!(exponent < 0.0)) {
                                        // An infinite base gives infinity for an exponent ≥ 0 and
                                        // 0 for a negative one.
                                        power = Double.POSITIVE_INFINITY
                                    } else {
                                        power = 0.0
                                    }
                                }
                            }
                            val scaledPower = scale * power
                            // factor = exp(−base) · scale · base^exponent.
                            val factor = FastMath.exp(-base) * scaledPower
                            var series = 0.0
                            // Adds coefficients[i]/(i + |x|) for i from 14 down to 1;
                            // coefficients[0] is added on the next line.
                            for (i in 14 downTo 1) {
                                series += coefficients[i] / (i + absValue)
                            }
                            gamma = (series + coefficients[0]) * factor
                            // Reflection for x ≤ 0: Gamma(x) = −π / (x · sin(πx) ·
                            // Gamma(−x)). Here gamma was computed at |x|.
                            if (!(x > 0.0)) {
                                // sin(pi * x) for the reflection formula
                                val angle = Math.PI * x
                                var reduced: Double
                                val negative: Boolean
                                // sin is odd, so the absolute value is reduced, and negative later
                                // adds two quadrants, which flips the sign of the result.
                                if (angle < 0.0) {
                                    reduced = -angle
                                    negative = true
                                } else {
                                    reduced = angle
                                    negative = false
                                }
                                val sinPi: Double
                                // A zero angle returns a zero carrying the angle's sign bit.
                                if (reduced == 0.0) {
                                    sinPi = if (java.lang.Double.doubleToRawLongBits(angle) < 0L) -0.0 else 0.0
                                } else if (reduced == reduced && reduced != Double.POSITIVE_INFINITY) {
                                    // quadrant counts the quarter turns removed, mod 4, and
                                    // reducedLow carries the low-order part of the reduced angle.
                                    var quadrant: Int
                                    val reducedLow: Double
                                    // Above this size the angle is reduced in fixed point. The
                                    // 64-bit-aligned mantissa is multiplied by three words of
                                    // GammaMath.reciprocalTwoPiBits picked by the angle's
                                    // exponent. The top two integer bits of the product give the
                                    // quadrant, and the rest is the fraction of a quarter turn.
                                    if (reduced > 3.294198E6) {
                                        // Reduce large angles with multi-word precision bits of 1/(2pi)
                                        val angleBits = java.lang.Double.doubleToRawLongBits(reduced)
                                        // angleExponent is the unbiased exponent plus one.
                                        // Shifting left by 11 puts the implicit leading bit at bit
                                        // 63 of angleMantissa.
                                        val angleExponent = ((angleBits shr 52) and 0x7ffL).toInt() - 1023 + 1
                                        val angleMantissa = ((angleBits and 0xfffffffffffffL) or 0x10000000000000L) shl 11
                                        // wordIndex and bitShift select which 64-bit words of the
                                        // reciprocal table line up with this mantissa, and at what
                                        // bit offset.
                                        val wordIndex = angleExponent shr 6
                                        val bitShift = angleExponent - (wordIndex shl 6)
                                        val reciprocalBits = GammaMath.reciprocalTwoPiBits
                                        val reciprocalHigh: Long
                                        val reciprocalMiddle: Long
                                        val reciprocalLow: Long
                                        // A Long shift count uses only its low six bits, so ushr
                                        // 64 would act as ushr 0. A zero bitShift therefore takes
                                        // the words unshifted.
                                        if (bitShift != 0) {
                                            // A word before the start of the table counts as zero.
                                            val previousWord = if (wordIndex == 0) 0L else (reciprocalBits[wordIndex - 1] shl bitShift)
                                            val currentWord = reciprocalBits[wordIndex]
                                            val backShift = 64 - bitShift
                                            reciprocalHigh = previousWord or (currentWord ushr backShift)
                                            val nextWord = reciprocalBits[wordIndex + 1]
                                            reciprocalMiddle = (currentWord shl bitShift) or (nextWord ushr backShift)
                                            reciprocalLow = (nextWord shl bitShift) or (reciprocalBits[wordIndex + 2] ushr backShift)
                                        } else {
                                            reciprocalHigh = if (wordIndex == 0) 0L else reciprocalBits[wordIndex - 1]
                                            reciprocalMiddle = reciprocalBits[wordIndex]
                                            reciprocalLow = reciprocalBits[wordIndex + 1]
                                        }
                                        // The mantissa and middle word are split into 32-bit
                                        // halves so each partial product fits in 64 bits. Together
                                        // they build the 128-bit product in productHigh and
                                        // productLow.
                                        val mantissaHigh = angleMantissa ushr 32
                                        val mantissaLow = angleMantissa and 0xffffffffL
                                        val middleHigh = reciprocalMiddle ushr 32
                                        val middleLow = reciprocalMiddle and 0xffffffffL
                                        val lowLow = mantissaLow * middleLow
                                        val highLow = middleHigh * mantissaLow
                                        val lowHigh = middleLow * mantissaHigh
                                        val partial = lowLow + (lowHigh shl 32)
                                        var productHigh = mantissaHigh * middleHigh + (lowHigh ushr 32)
                                        val lowLowCarry = (lowLow and Long.MIN_VALUE) != 0L
                                        val lowHighCarry = (lowHigh and 0x80000000L) != 0L
                                        val partialTop = partial and Long.MIN_VALUE
                                        // An unsigned 64-bit add carries out when both top bits
                                        // are set, or when exactly one is set and the sum's top
                                        // bit is clear. Each such check adds one to the higher
                                        // word.
                                        if (lowLowCarry && lowHighCarry || (lowLowCarry || lowHighCarry) && partialTop == 0L) {
                                            productHigh += 1L
                                        }
                                        val partialCarry = partialTop != 0L
                                        val highLowCarry = (highLow and 0x80000000L) != 0L
                                        val productLow = partial + (highLow shl 32)
                                        productHigh += highLow ushr 32
                                        val productLowTop = productLow and Long.MIN_VALUE
                                        // Same carry rule, for adding the low half of highLow.
                                        if (partialCarry && highLowCarry || (partialCarry || highLowCarry) && productLowTop == 0L) {
                                            productHigh += 1L
                                        }
                                        val lowWordHigh = reciprocalLow ushr 32
                                        // Only the upper part of the mantissa times the low word
                                        // is kept; its bits below that are dropped.
                                        val lowCross = mantissaHigh * lowWordHigh +
                                                (((reciprocalLow and 0xffffffffL) * mantissaHigh + lowWordHigh * mantissaLow) ushr 32)
                                        val productLowCarry = productLowTop != 0L
                                        val lowCrossCarry = (lowCross and Long.MIN_VALUE) != 0L
                                        val fractionBits = productLow + lowCross
                                        val highWordLow = reciprocalHigh and 0xffffffffL
                                        // Long multiplication wraps, so only the low 64 bits of
                                        // the mantissa times the high word are kept. The carry
                                        // from the fraction word is added in.
                                        val integerBits = mantissaLow * highWordLow +
                                                ((mantissaHigh * highWordLow + mantissaLow * (reciprocalHigh ushr 32)) shl 32) +
                                                (if (productLowCarry && lowCrossCarry
                                                    || (productLowCarry || lowCrossCarry) && (fractionBits and Long.MIN_VALUE) == 0L
                                                ) productHigh + 1L else productHigh)
                                        val quadrantBits = (integerBits ushr 62).toInt()
                                        // Shifting left by two removes the quadrant bits and
                                        // leaves a 128-bit fraction in fractionHigh and
                                        // fractionLow.
                                        val fractionHigh = (integerBits shl 2) or (fractionBits ushr 62)
                                        val fractionLow = fractionBits shl 2
                                        val fractionHighTop = fractionHigh ushr 32
                                        val fractionHighBottom = fractionHigh and 0xffffffffL
                                        // That fraction is multiplied by the two words of
                                        // piOverFourBits with the same 32-bit split and carry
                                        // rule. The top 64 bits go to scaledHigh and the next 64
                                        // to scaledTotal.
                                        val piBits = GammaMath.piOverFourBits
                                        val piHigh = piBits[0]
                                        val piHighTop = piHigh ushr 32
                                        val piHighBottom = piHigh and 0xffffffffL
                                        val bottomBottom = fractionHighBottom * piHighBottom
                                        val topBottom = piHighTop * fractionHighBottom
                                        val bottomTop = piHighBottom * fractionHighTop
                                        val scaledPartial = bottomBottom + (bottomTop shl 32)
                                        var scaledHigh = fractionHighTop * piHighTop + (bottomTop ushr 32)
                                        val bottomBottomCarry = (bottomBottom and Long.MIN_VALUE) != 0L
                                        val bottomTopCarry = (bottomTop and 0x80000000L) != 0L
                                        val scaledPartialTop = scaledPartial and Long.MIN_VALUE
                                        if (bottomBottomCarry && bottomTopCarry || (bottomBottomCarry || bottomTopCarry) && scaledPartialTop == 0L) {
                                            scaledHigh += 1L
                                        }
                                        val scaledPartialCarry = scaledPartialTop != 0L
                                        val topBottomCarry = (topBottom and 0x80000000L) != 0L
                                        val scaledLow = scaledPartial + (topBottom shl 32)
                                        scaledHigh += topBottom ushr 32
                                        val scaledLowTop = scaledLow and Long.MIN_VALUE
                                        if (scaledPartialCarry && topBottomCarry || (scaledPartialCarry || topBottomCarry) && scaledLowTop == 0L) {
                                            scaledHigh += 1L
                                        }
                                        val piLow = piBits[1]
                                        val piLowTop = piLow ushr 32
                                        val piLowCross = fractionHighTop * piLowTop +
                                                ((fractionHighTop * (piLow and 0xffffffffL) + fractionHighBottom * piLowTop) ushr 32)
                                        val scaledLowCarry = scaledLowTop != 0L
                                        val piLowCrossCarry = (piLowCross and Long.MIN_VALUE) != 0L
                                        val scaledSum = scaledLow + piLowCross
                                        val scaledSumTop = scaledSum and Long.MIN_VALUE
                                        if (scaledLowCarry && piLowCrossCarry || (scaledLowCarry || piLowCrossCarry) && scaledSumTop == 0L) {
                                            scaledHigh += 1L
                                        }
                                        val fractionLowTop = fractionLow ushr 32
                                        val fractionLowCross = fractionLowTop * piHighTop +
                                                ((fractionLowTop * piHighBottom + (fractionLow and 0xffffffffL) * piHighTop) ushr 32)
                                        val scaledSumCarry = scaledSumTop != 0L
                                        val fractionLowCrossCarry = (fractionLowCross and Long.MIN_VALUE) != 0L
                                        val scaledTotal = scaledSum + fractionLowCross
                                        if (scaledSumCarry && fractionLowCrossCarry
                                            || (scaledSumCarry || fractionLowCrossCarry) && (scaledTotal and Long.MIN_VALUE) == 0L
                                        ) {
                                            scaledHigh += 1L
                                        }
                                        // The top 52 bits of scaledHigh become reducedHigh. The
                                        // next 52 bits (12 from scaledHigh and 40 from
                                        // scaledTotal) become reducedLowPart, scaled down by 2^52
                                        // twice.
                                        val reducedHigh = (scaledHigh ushr 12) / 4.503599627370496E15
                                        val reducedLowPart = (((scaledHigh and 0xfffL) shl 40) + (scaledTotal ushr 24)) /
                                                4.503599627370496E15 / 4.503599627370496E15
                                        val reducedSum = reducedHigh + reducedLowPart
                                        quadrant = quadrantBits and 3
                                        // Both parts are doubled. reducedLow keeps the rounding
                                        // error of their sum, so no precision is lost when they
                                        // are combined.
                                        reducedLow = -(reducedSum - reducedHigh - reducedLowPart) * 2.0
                                        reduced = reducedSum * 2.0
                                    } else if (reduced > 1.5707963267948966) {
                                        // Mid-sized angles go to ArgumentReduction, whose
                                        // quadrant, remainderHigh and remainderLow fill the same
                                        // three values.
                                        val reduction = ArgumentReduction(reduced)
                                        quadrant = reduction.quadrant and 3
                                        reduced = reduction.remainderHigh
                                        reducedLow = reduction.remainderLow
                                    } else {
                                        // Small angles need no reduction.
                                        reducedLow = 0.0
                                        quadrant = 0
                                    }
                                    if (negative) {
                                        quadrant = quadrant xor 2
                                    }
                                    // Quadrants 1 and 3 use the complement 1.5707963267948966 −
                                    // reduced. Its correction term combines a fixed small
                                    // constant, reducedLow and the rounding error of that
                                    // subtraction. Quadrants 2 and 3 negate the result.
                                    sinPi = when (quadrant) {
                                        0 -> GammaMath.sinWithCorrection(reduced, reducedLow)
                                        1 -> {
                                            val complement = 1.5707963267948966 - reduced
                                            GammaMath.sinWithCorrection(
                                                complement,
                                                6.123233995736766e-17 - reducedLow + -(complement - 1.5707963267948966 + reduced)
                                            )
                                        }
                                        2 -> -GammaMath.sinWithCorrection(reduced, reducedLow)
                                        3 -> {
                                            val complement = 1.5707963267948966 - reduced
                                            -GammaMath.sinWithCorrection(
                                                complement,
                                                6.123233995736766e-17 - reducedLow + -(complement - 1.5707963267948966 + reduced)
                                            )
                                        }
                                        else -> Double.NaN
                                    }
                                } else {
                                    // An infinite or NaN angle gives NaN.
                                    sinPi = Double.NaN
                                }
                                // For x = -20.5, gamma holds Gamma(20.5) and sinPi = sin(−20.5π) =
                                // −1. The result is −π / (20.5 · Gamma(20.5)).
                                gamma = -Math.PI / (x * sinPi * gamma)
                            }
                        }
                    }
                    return gamma
                }
            })

            // BigDecimal.valueOf throws NumberFormatException for NaN or infinity, which gives "".
            val result = BigDecimal.valueOf(formulaParser.build().evaluate())
            // toBigInteger truncates, so this is the integer part as text, including any '-'.
            val integerDigits = result.toBigInteger().toString()

            // 1E25 has 26 integer digits and shows as "1x10^25"; 22 characters or fewer stay in
            // plain form.
            formatResult = if (integerDigits.length > 22) {
                formatToScientificNotation(result)
            } else {
                // Rounding happens before grouping: 1234.56789 with 2 places becomes "1234.57" and
                // then "1,234.57".
                formatExpression(formatBigDecimal(result, decimalPlaces))
            }
        } catch (e: Exception) {
            // The message goes to standard output, and the caller sees only the empty string.
            println("Error in evaluating expression: " + e.message)
            formatResult = ""
        }

        return formatResult
    }

    fun formatResult(expressionStr: String, decimalPlaces: Int): String {
        // Behaves exactly like evaluateExpression, failures included.
        return evaluateExpression(expressionStr, decimalPlaces)
    }


    fun formatExpression(expression: String): String {
        // Groups every unsigned digit run with an optional fraction and leaves signs and other
        // characters in place: "-1234.5+10000" becomes "-1,234.5+10,000".
        return Regex("\\d+(\\.\\d+)?").replace(expression) { matchResult ->
            formatNumber(matchResult.value)
        }
    }

    /**
     * Only the integer part is grouped, with ',' as separator. The fraction digits are copied
     * unchanged.
     */
    fun formatNumber(number: String): String {
        // Needs digits before any '.', because BigInteger rejects an empty integer part.
        val parts = number.split(".")
        val groupingFormat = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))
        return if (parts.size > 1) {
            "${groupingFormat.format(BigInteger(parts[0]))}.${parts[1]}"
        } else {
            groupingFormat.format(BigInteger(number))
        }
    }


    fun formatBigDecimal(value: BigDecimal, decimalPlaces: Int): String {
        // Stripping first makes the scale count only significant fraction digits, so rounding
        // happens only when more than decimalPlaces remain. 2.50 becomes "2.5", and 0.123456 with
        // 4 places becomes "0.1235".
        val stripped = value.stripTrailingZeros()
        val scale = stripped.scale()
        return when {
            // A negative scale means trailing integer zeros were stripped: 1200 becomes 1.2E+3,
            // and toPlainString writes "1200" again.
            scale < 0 -> stripped.toPlainString()
            scale > decimalPlaces -> stripped.setScale(decimalPlaces, RoundingMode.HALF_UP).stripTrailingZeros()
                .toPlainString()
            else -> stripped.toPlainString()
        }
    }

    /**
     * Codes are 0 for '+', 1 for '-', 2 for '/' and 3 for '*', each paired with its index in
     * expression.
     */
    fun findOperators(expression: String): List<CalculatorData> {
        // Only ASCII '+', '-', '/' and '*' produce entries, in index order. The 'x' and '÷' that
        // isOperator accepts produce none.
        val list = ArrayList<CalculatorData>()
        for (index: Int in expression.indices) {
            val char: Char = expression[index]
            if (char == '+') {
                list.add(CalculatorData(0, index))
            } else if (char == '-') {
                list.add(CalculatorData(1, index))
            } else if (char == '/') {
                list.add(CalculatorData(2, index))
            } else if (char == '*') {
                list.add(CalculatorData(3, index))
            }
        }
        return list
    }

    /**
     * Returns one equal payment P · r · (1 + r)^n / ((1 + r)^n − 1) for each of n months, with r =
     * annualRate/12 to 10 places and the payment rounded to cents. 1200 at 0.12 over 12 months
     * gives r = 0.01 and "106.62" twelve times. totalMonths must parse as an Int, and 0 months
     * makes a divisor zero, so the division throws.
     */
    fun calculateEqualPrincipalTotal(
        totalLoan: BigDecimal,
        annualRate: BigDecimal,
        totalMonths: String
    ): List<String> {
        val monthlyInterestRate = annualRate.divide(BigDecimal(12), 10, RoundingMode.HALF_UP)
        val monthlyEqualPayment: BigDecimal

        if (annualRate.signum() != 0) {
            val growthFactor = monthlyInterestRate.add(BigDecimal.ONE).pow(totalMonths.toInt())
            monthlyEqualPayment = totalLoan
                .multiply(monthlyInterestRate)
                .multiply(growthFactor)
                .divide(growthFactor.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP)
        } else {
            // With a zero rate the payment is a plain split: 100 over 3 months gives 33.33.
            monthlyEqualPayment = totalLoan.divide(BigDecimal(totalMonths), 2, RoundingMode.HALF_UP)
        }

        val allMonthsPayments = mutableListOf<String>()
        for (i in 1..totalMonths.toInt()) {
            val monthlyPayment: BigDecimal

            if (i == totalMonths.toInt()) {
                // The last zero-rate month takes the remainder, so 100 over 3 months ends with 100
                // − 66.66 = 33.34 and the payments add up to the loan.
                if (annualRate.signum() == 0) {
                    monthlyPayment = totalLoan.subtract(
                        monthlyEqualPayment.multiply(BigDecimal(i - 1))
                    )
                    allMonthsPayments.add(monthlyPayment.toString())
                } else {
                    monthlyPayment = monthlyEqualPayment
                    allMonthsPayments.add(monthlyPayment.toString())
                }
            } else {
                monthlyPayment = monthlyEqualPayment
                allMonthsPayments.add(monthlyPayment.toString())
            }
        }

        return allMonthsPayments
    }


    fun calculateEqualPrincipalPayment(
        totalLoan: BigDecimal,
        annualRate: BigDecimal,
        totalMonths: String
    ): MutableList<String> {
        // divide with only a rounding mode keeps the loan's scale, so 1200 over 12 gives 100 while
        // 1000 over 3 gives 333.
        val monthlyPrincipalPayment =
            totalLoan.divide(BigDecimal(totalMonths).setScale(2), RoundingMode.HALF_EVEN)
        val allMonthsPayments = mutableListOf<String>()

        for (i in 1..totalMonths.toInt()) {
            // Each month pays the principal part plus interest on the balance still owed. For 1200
            // at 0.12 over 12 months, month 1 is 100 + 1200 · 0.12 / 12 = "112.00", month 2 is
            // "111.00", and the last month is "101.00".
            allMonthsPayments.add(
                monthlyPrincipalPayment.add(
                    (totalLoan.subtract(
                        monthlyPrincipalPayment.multiply(BigDecimal(i - 1))
                    ).multiply(annualRate)).divide(BigDecimal(12), RoundingMode.HALF_EVEN)
                ).toString()
            )
        }

        return allMonthsPayments
    }

    /**
     * Every entry is one month's simple interest, loan · annualRate/12, rounded to cents. The
     * last entry adds the loan: 1200 at 0.12 over 12 months gives "12.00" eleven times and, last,
     * "1212.00" (total 1344.00, interest 144.00).
     */
    fun calculateTotal(
        totalLoan: BigDecimal,
        annualRate: BigDecimal,
        totalMonths: String
    ): List<String> {
        // The monthly rate is kept to 10 places, and the interest is rounded to cents.
        val monthlyInterestRate =
            annualRate.divide(BigDecimal(12), 10, RoundingMode.HALF_UP)
        val monthlyTotal =
            monthlyInterestRate.multiply(totalLoan)
                .setScale(2, RoundingMode.HALF_UP)

        val allMonthsPayments = mutableListOf<String>()

        for (i in 1..totalMonths.toInt()) {
            if (i == totalMonths.toInt()) {
                allMonthsPayments.add(monthlyTotal.add(totalLoan).toPlainString())
            } else {
                allMonthsPayments.add(monthlyTotal.toString())
            }
        }

        return allMonthsPayments
    }

    /**
     * If cursorPosition falls strictly inside one of the listed names (its '(' included), returns
     * the index just after that '('; otherwise returns cursorPosition unchanged. The names are
     * tried in list order and the first hit wins. For "2+cos(30)", a cursor at 4 gives 6.
     */
    fun preventSplittingFunctionNames(text: String, cursorPosition: Int): Int {
        val functionNames = listOf("cos(", "tan(", "sin(", "lg(", "^(", "In(", "√(")


        for (functionName in functionNames) {

            // Nearest occurrence starting before the cursor
            val startIndex = text.lastIndexOf(functionName, cursorPosition - 1)

            // The strict comparisons leave a cursor alone when it sits right before a name or
            // right after its '('.
            if (startIndex != -1 && cursorPosition > startIndex && cursorPosition < startIndex + functionName.length) {

                return startIndex + functionName.length
            }
        }


        return cursorPosition
    }

    /**
     * Counts the ',' characters in the first endIndex characters and adds each listed function
     * name's length minus one. It does this by shortening each name to one character and weighting
     * those characters: "1,234+cos(" gives 1 + 3 = 4. Any 'c', 't', 'd', 'l', 'i', '^' or '√'
     * already in the text is weighted as well. An endIndex of -1 returns -1.
     */
    fun countCommasBeforePosition(formattedString: String, endIndex: Int): Int {
        if (endIndex == -1) return -1
        val prefix = formattedString.substring(0, endIndex)
        var shortened =
            prefix.replace("cos(", "c").replace("tan(", "t").replace("sin(", "d").replace("lg(", "l")
                .replace("In(", "i").replace("^(", "^").replace("√(", "√")
        var commaCount = 0
        for (index in 0 until shortened.length) {
            if (shortened[index] == ',') {
                commaCount++
            }
        }
        commaCount += shortened.count { it == 'c' } * 3
        commaCount += shortened.count { it == 't' } * 3
        commaCount += shortened.count { it == 'd' } * 3
        commaCount += shortened.count { it == 'l' } * 2
        commaCount += shortened.count { it == 'i' } * 2
        commaCount += shortened.count { it == '^' }
        commaCount += shortened.count { it == '√' }
        return commaCount
    }

    /**
     * Returns the length of the prefix that ends on a complete operand or bracket. A top-level
     * operator after an operand moves the end to just before it, and top-level digits and
     * constants move it past them. '(' , a matched ')' and '!' always move it past themselves,
     * while other characters such as '.' or letters never move it. "12+" gives 2 and "1." gives 1.
     */
    private fun findLastValidPosition(formattedString: String): Int {
        var lastValidPosition = 0
        var hasOperand = false
        var openBracketsCount = 0

        for (i in formattedString.indices) {
            when (val char = formattedString[i]) {
                '(' -> {
                    openBracketsCount++
                    lastValidPosition = i + 1
                    hasOperand = false
                }
                ')' -> {
                    if (openBracketsCount == 0) {
                        // An unmatched ')' ends the scan, so it and everything after it are
                        // dropped: "5+3)4" gives 3.
                        return lastValidPosition
                    } else {
                        openBracketsCount--
                        lastValidPosition = i + 1
                        hasOperand = false
                    }
                }
                else -> {
                    if (isOperator(char)) {
                        // Inside brackets only a ')' moves the end, so "(2+3" gives 1.
                        if (hasOperand && openBracketsCount == 0)
                            lastValidPosition = i
                        hasOperand = false
                    } else if (char.isDigit() || isConstant(char)) {
                        hasOperand = true
                        if (openBracketsCount == 0)
                            lastValidPosition = i + 1
                    } else if (char == '!') {
                        // '!' moves the end even inside brackets or right after an operator.
                        lastValidPosition = i + 1
                        hasOperand = false
                    }
                }
            }
        }

        return lastValidPosition
    }

}
