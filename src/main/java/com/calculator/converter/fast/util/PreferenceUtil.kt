/*
 * Stores this app's calculator, converter, loan, tip, history, language and counter settings in
 * one private SharedPreferences file. Each getter reads a key and falls back to a fixed default.
 * Each setter writes through the core-ktx edit block, which applies the change asynchronously by
 * default. Lists and records are saved as Gson JSON strings and rebuilt with TypeToken. The
 * currency and unit lists are seeded and saved on their first read, and both history lists are
 * kept newest first by reading the whole list, changing it and writing it back.
 */
package com.calculator.converter.fast.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.calculator.converter.fast.R
import com.calculator.converter.fast.data.CalculatorHistoryData
import com.calculator.converter.fast.data.CurrencyData
import com.calculator.converter.fast.data.LoanData
import com.calculator.converter.fast.data.TipData
import com.calculator.converter.fast.data.UnitData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Every instance opens the same named preference file, so a value written through one instance is
 * seen by all the others.
 */
class PreferenceUtil(val context: Context) {
    companion object {
        /**
         * Changing this name points the class at a new, empty file, so every getter returns its
         * default until something is written again.
         */
        private const val PREFERENCE_NAME = "com.calculator.converter.fast.new1"
        /**
         * This is a prefix, and the caller's id is appended to it: id "42" is stored under the key
         * "data42".
         */
        private const val DATA_KEY = "data"
        private const val CURRENCY_KEY = "currency_data_key"
        private const val TIP_DATA_KEY = "tip_data_key"
        private const val DISCOUNT_KEY = "discount_data_key"
        private const val LOAN_KEY = "loan_data_key"
        private const val LOAN_INDEX_KEY = "loan_index_key"
        private const val LOAN_TERM_KEY = "loan_term_key"
        private const val BASIC_TYPE_KEY = "basic_key"
        private const val UNIT_LIST_KEY = "unit_list"
        private const val UNIT_KEY = "unit"
        private const val LOAN_HISTORY_KEY = "loan_history_key"
        private const val BASIC_HISTORY_KEY = "basic_history_key"
        private const val BASIC_HISTORY_Choose_KEY = "basic_history_choose_key"
        private const val BASIC_LAST_KEY = "basic_last_key"
        private const val FIRST_TIME = "first_time"
        private const val APP_LANGUAGE = "app_language"
        private const val LANG_ENTER = "lang_enter"
        private const val SPLASH_AD_USER_TAG = "splash_ad_user_tag"
        private const val IS_GUIYIN = "is_guiyin"
        private const val ENTER_COUNT = "enter_count"
        private const val CLICK_AD_COUNT = "click_count"
        private const val IS_LOAD_AD = "is_load_ad"
        private const val AD_AMOUNT = "ad_amount"
        private const val FEEDBACK_IS_SHOW = "feedback_is_show"
    }

    val MAX_COUNT = 10
    /**
     * This is the number of milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    val TIME_MAX = 24 * 60 * 60 * 1000L

    private val mSharedPreference: SharedPreferences = context.getSharedPreferences(
        PREFERENCE_NAME, Context.MODE_PRIVATE
    )

    /**
     * A missing id reads as the empty default string.
     */
    fun getDetail(id: String): String {
        return mSharedPreference.getString(DATA_KEY + id, "").toString()
    }

    fun saveDetail(id: String, data: String) {
        mSharedPreference.edit {
            putString(DATA_KEY + id, data)
        }
    }

    /**
     * When nothing or only blanks are stored, two entries are seeded and saved, so later calls
     * decode them from JSON instead. The caller always gets a new mutable list, so changing it has
     * no effect until saveCurrencyList is called.
     */
    fun getCurrencyList(): List<CurrencyData> {
        val currencyDatas = mutableListOf<CurrencyData>()
        val dataString = mSharedPreference.getString(CURRENCY_KEY, "")
        if (dataString.isNullOrBlank()) {
            currencyDatas.add(
                CurrencyData(
                    "USD",
                    "美元",
                    "82.62",
                    "usd_icon",
                    R.drawable.usd_icon
                )
            )
            currencyDatas.add(
                CurrencyData(
                    "INR",
                    "印度卢比",
                    "0.012",
                    "inr_icon",
                    R.drawable.inr_icon
                )
            )
            saveCurrencyList(currencyDatas)
        } else {
            val type = object : TypeToken<List<CurrencyData>>() {}.type
            // Gson builds the list from the generic type carried by the TypeToken, and the cast
            // only restates that element type for the compiler.
            val tempData = Gson().fromJson<Any>(dataString, type) as List<CurrencyData>
            currencyDatas.addAll(tempData)
        }
        return currencyDatas
    }

    fun saveCurrencyList(list: List<CurrencyData>) {
        mSharedPreference.edit {
            putString(CURRENCY_KEY, Gson().toJson(list))
        }
    }

    /**
     * Unlike the currency and unit lists, the default here is returned without being saved.
     */
    fun getTipData(): TipData {
        var data = TipData("1", "", "0.00", true, "0.00", true)
        val dataString = mSharedPreference.getString(TIP_DATA_KEY, "")
        if (!dataString.isNullOrBlank()) {
            val type = object : TypeToken<TipData>() {}.type
            data = Gson().fromJson(dataString, type)
        }
        return data
    }

    fun setTipData(data: TipData) {
        mSharedPreference.edit {
            putString(TIP_DATA_KEY, Gson().toJson(data))
        }
    }

    fun getDiscount(): String {
        // The elvis fallback only takes effect if a null string was stored; a missing key already
        // yields "0.00".
        return mSharedPreference.getString(DISCOUNT_KEY, "0.00") ?: ""
    }

    fun saveDiscount(value: String) {
        mSharedPreference.edit {
            putString(DISCOUNT_KEY, value)
        }
    }

    fun getLoan(): String {
        return mSharedPreference.getString(LOAN_KEY, "0.00") ?: ""
    }

    fun saveLoan(value: String) {
        mSharedPreference.edit {
            putString(LOAN_KEY, value)
        }
    }

    /**
     * The value defaults to 0 when it has never been saved.
     */
    fun getLoanIndex(): Int {
        return mSharedPreference.getInt(LOAN_INDEX_KEY, 0)
    }

    fun saveLoanIndex(value: Int) {
        mSharedPreference.edit {
            putInt(LOAN_INDEX_KEY, value)
        }
    }

    fun getLoanTerm(): String {
        // The value defaults to "240" when no term has been saved.
        return mSharedPreference.getString(LOAN_TERM_KEY, "240") ?: ""
    }

    fun saveLoanTerm(value: String) {
        mSharedPreference.edit {
            putString(LOAN_TERM_KEY, value)
        }
    }

    fun getBasicType(): Int {
        // The value defaults to 1, not 0, when it has never been set.
        return mSharedPreference.getInt(BASIC_TYPE_KEY, 1)
    }

    fun setBasicType(value: Int) {
        mSharedPreference.edit {
            putInt(BASIC_TYPE_KEY, value)
        }
    }

    /**
     * On the first read, the list is built from three string arrays: labels, info texts, and the
     * names of further arrays that hold rates. Each name is resolved in turn, so valueList[i]
     * holds the rates named by rateArrayNames[i]. For example, entry 0 gets labelArray[0],
     * infoArray[0], index 0 and valueList[0]. The result is saved, so later reads decode it from
     * JSON.
     */
    fun getUnitList(): List<UnitData> {
        val unitDatas = mutableListOf<UnitData>()
        val dataString = mSharedPreference.getString(UNIT_LIST_KEY, "")
        if (dataString.isNullOrBlank()) {
            val labelArray = context.resources.getStringArray(R.array.unit_length_list)
            val infoArray: Array<String> =
                context.resources.getStringArray(R.array.unit_length_info_list)
            val rateArrayNames: Array<String> =
                context.resources.getStringArray(R.array.unit_length_rate_list)
            val valueList: MutableList<MutableList<String>> = mutableListOf()
            rateArrayNames.apply {
                val arrayNames: Array<String> = this

                arrayNames.forEach { arrayName ->
                    val rateList: MutableList<String> = mutableListOf()
                    // getIdentifier returns 0 for a name that has no array resource in this
                    // package, and getStringArray(0) then throws Resources.NotFoundException.
                    val rates: Array<String> = context.resources.getStringArray(
                        context.resources.getIdentifier(
                            arrayName, "array", context.packageName
                        )
                    )
                    rateList.addAll(rates)
                    valueList.add(rateList)
                }
            }
            // Seeding needs at least two labels, two rate arrays and two info strings.
            unitDatas.add(
                UnitData(
                    labelArray[0], infoArray[0], 0,
                    valueList[0]
                )
            )
            unitDatas.add(
                UnitData(
                    labelArray[1], infoArray[1], 1,
                    valueList[1]
                )
            )
            // Slots 3 and 4 start blank, so the list holds four entries in slot order.
            unitDatas.add(UnitData("", "", 0))
            unitDatas.add(UnitData("", "", 0))
            saveUnitList(unitDatas)
        } else {
            val type = object : TypeToken<List<UnitData>>() {}.type
            val tempData = Gson().fromJson<Any>(dataString, type) as List<UnitData>
            unitDatas.addAll(tempData)
        }
        return unitDatas
    }

    fun saveUnitList(list: List<UnitData>) {
        mSharedPreference.edit {
            putString(UNIT_LIST_KEY, Gson().toJson(list))
        }
    }

    fun getUnitIndex(): Int {
        // The selected index defaults to 0.
        return mSharedPreference.getInt(UNIT_KEY, 0)
    }

    fun setUnitIndex(value: Int) {
        mSharedPreference.edit {
            putInt(UNIT_KEY, value)
        }
    }

    /**
     * An empty list comes back both when nothing is stored and after clearLoan, because "[]"
     * decodes to no entries.
     */
    fun getLoanHistoryList(): MutableList<LoanData> {
        val loanDatas = mutableListOf<LoanData>()
        val dataString = mSharedPreference.getString(LOAN_HISTORY_KEY, "")
        if (!dataString.isNullOrBlank()) {
            val type = object : TypeToken<List<LoanData>>() {}.type
            val tempData = Gson().fromJson<Any>(dataString, type) as MutableList<LoanData>
            loanDatas.addAll(tempData)
        }
        return loanDatas
    }

    /**
     * Each save reads the stored list, puts the new record at position 0 and rewrites the entire
     * list, so the newest record comes first.
     */
    fun setLoanHistoryList(data: LoanData) {
        val datas = getLoanHistoryList()
        if (datas.size == 0) {
            datas.add(data)
        } else {
            datas.add(0, data)
        }
        mSharedPreference.edit {
            putString(LOAN_HISTORY_KEY, Gson().toJson(datas))
        }
    }

    /**
     * The key is not removed. An empty JSON array is written instead, and it reads back as an
     * empty history.
     */
    fun clearLoan() {
        mSharedPreference.edit {
            putString(LOAN_HISTORY_KEY, Gson().toJson(mutableListOf<LoanData>()))
        }
    }

    /**
     * This follows the same rules as the loan history: blank or "[]" both give an empty list, and
     * the newest entry is first.
     */
    fun getBasicHistoryData(): MutableList<CalculatorHistoryData> {
        val calculatorHistoryDataList = mutableListOf<CalculatorHistoryData>()
        val dataString = mSharedPreference.getString(BASIC_HISTORY_KEY, "")
        if (!dataString.isNullOrBlank()) {
            val type = object : TypeToken<List<CalculatorHistoryData>>() {}.type
            val tempData = Gson().fromJson<Any>(dataString, type) as MutableList<CalculatorHistoryData>
            calculatorHistoryDataList.addAll(tempData)
        }
        return calculatorHistoryDataList
    }

    /**
     * Passing null stores an empty string, which getCaHistory treats as nothing chosen.
     */
    fun saveCaHistory(data: CalculatorHistoryData?) {
        if (data == null) {
            mSharedPreference.edit {
                putString(BASIC_HISTORY_Choose_KEY, "")
            }
        } else {
            mSharedPreference.edit {
                putString(BASIC_HISTORY_Choose_KEY, Gson().toJson(data))
            }
        }
    }

    /**
     * This is a one-shot hand-off. A stored entry is decoded and then cleared through
     * saveCaHistory(null), so a second call returns null until a new entry is saved.
     */
    fun getCaHistory(): CalculatorHistoryData? {
        val dataString = mSharedPreference.getString(BASIC_HISTORY_Choose_KEY, "")
        if (!dataString.isNullOrBlank()) {
            val type = object : TypeToken<CalculatorHistoryData>() {}
            val data: CalculatorHistoryData? = Gson().fromJson(dataString, type)
            saveCaHistory(null)
            return data
        }
        return null
    }

    /**
     * The new entry goes to position 0 and the whole list is rewritten, so the most recent
     * calculation is first.
     */
    fun setBasicHistoryData(data: CalculatorHistoryData) {
        val datas = getBasicHistoryData()
        if (datas.size == 0) {
            datas.add(data)
        } else {
            datas.add(0, data)
        }
        mSharedPreference.edit {
            putString(BASIC_HISTORY_KEY, Gson().toJson(datas))
        }
    }

    /**
     * The list's element type does not matter here, because an empty list always serializes to
     * "[]". getBasicHistoryData therefore reads it back as an empty list.
     */
    fun clearBasicHistory() {
        mSharedPreference.edit {
            putString(BASIC_HISTORY_KEY, Gson().toJson(mutableListOf<LoanData>()))
        }
    }

    fun getBasicLastData(): String {
        // The value is an empty string until setBasicLastData stores something.
        return mSharedPreference.getString(BASIC_LAST_KEY, "") ?: ""
    }

    fun setBasicLastData(value: String) {
        mSharedPreference.edit {
            putString(BASIC_LAST_KEY, value)
        }
    }

    /**
     * The value is 0 when it has never been set.
     */
    var firstTime: Long get() {
        return mSharedPreference.getLong(FIRST_TIME, 0L)
    }

    set(value) {
        mSharedPreference.edit {
            putLong(FIRST_TIME, value)
        }
    }

    /**
     * The value is the empty default when no language has been saved. It is nullable only because
     * SharedPreferences declares getString as nullable.
     */
    val lang: String? get() {
        return mSharedPreference.getString(APP_LANGUAGE, "")
    }

    fun saveLang(data: String) {
        mSharedPreference.edit {
            putString(APP_LANGUAGE, data)
        }
    }

    fun getLangEnter(): Boolean {
        // The value defaults to true when it has never been saved.
        return mSharedPreference.getBoolean(LANG_ENTER, true)
    }

    fun saveLangEnter(value: Boolean) {
        mSharedPreference.edit {
            putBoolean(LANG_ENTER, value)
        }
    }

    fun getSplashTag(): Boolean {
        // The value defaults to true until saveSplashTag writes false.
        return mSharedPreference.getBoolean(SPLASH_AD_USER_TAG, true)
    }

    fun saveSplashTag(value: Boolean) {
        mSharedPreference.edit {
            putBoolean(SPLASH_AD_USER_TAG, value)
        }
    }

    fun getGy(): Int {
        // The value defaults to 0.
        return mSharedPreference.getInt(IS_GUIYIN, 0)
    }

    fun setGy(value: Int) {
        mSharedPreference.edit {
            putInt(IS_GUIYIN, value)
        }
    }

    /**
     * Counting up is a read followed by a write: enterCount++ calls the getter (0 the first time)
     * and then the setter, which stores 1.
     */
    var enterCount: Int get() {
        return mSharedPreference.getInt(ENTER_COUNT, 0)
    }

    set(value) {
        mSharedPreference.edit {
            putInt(ENTER_COUNT, value)
        }
    }

    /**
     * This counter works the same way as enterCount: it starts at 0, and each increment is a
     * separate get and set.
     */
    var clickCount: Int get() {
        return mSharedPreference.getInt(CLICK_AD_COUNT, 0)
    }

    set(value) {
        mSharedPreference.edit {
            putInt(CLICK_AD_COUNT, value)
        }
    }

    fun getIsLoadAd(): Boolean {
        // The value defaults to true when it has never been saved.
        return mSharedPreference.getBoolean(IS_LOAD_AD, true)
    }

    fun saveIsLoadAd(value: Boolean) {
        mSharedPreference.edit {
            putBoolean(IS_LOAD_AD, value)
        }
    }

    /**
     * The value is stored as a Float and defaults to 0f.
     */
    val adAmount: Float get() {
        return mSharedPreference.getFloat(AD_AMOUNT, 0f)
    }

    fun saveAdAmount(value: Float) {
        mSharedPreference.edit {
            putFloat(AD_AMOUNT, value)
        }
    }

    fun getIsShowFeedback(): Boolean {
        // Unlike the other flags, this one defaults to false.
        return mSharedPreference.getBoolean(FEEDBACK_IS_SHOW, false)
    }

    fun saveIsShowFeedback(value: Boolean) {
        mSharedPreference.edit {
            putBoolean(FEEDBACK_IS_SHOW, value)
        }
    }
}
