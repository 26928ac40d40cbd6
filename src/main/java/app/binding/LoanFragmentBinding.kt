/*
 * Binds a loan calculator screen: it pulls the screen's views out of a 19-slot array, watches
 * seven LiveData values on the fragment, and routes eight view clicks back to that fragment. When
 * a watched LiveData changes, onFieldChange sets one bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the same lock and refreshes only the
 * views whose mask matches. Bit 0x100, set once in init, forces a full first pass that also
 * attaches the click listeners. Each listener is built with this binding and a fixed id that
 * handleClick switches on to navigate, toggle the loan type or open a dialog.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.calculator.converter.fast.R
import com.calculator.converter.fast.data.LoanData
import com.calculator.converter.fast.view.InputView
import com.calculator.converter.fast.view.NormalKeyboardView
import app.util.ViewBindingUtils
import app.dialog.LoanDialog
import callback.ClickHandler
import callback.ClickListener

/**
 * The slot numbers used here and below must match the array built by mapBindings. Slots 16 to 18
 * are the three InputView edits placed by the U table, and slot 15 is the keyboard.
 */
class LoanFragmentBinding private constructor(view: View, os: Array<Any?>) :
    FragmentLoanBinding(
        view,
        os[0] as LinearLayout,
        os[16] as InputView,
        os[15] as NormalKeyboardView,
        os[17] as InputView,
        os[18] as InputView
    ), ClickHandler {

    /**
     * Each view field is cast straight from its slot, so a layout whose view at that slot has
     * another type fails here with a ClassCastException during construction.
     */
    @JvmField val infoIcon = os[1] as ImageView
    @JvmField val emptyHintLayout = os[10] as LinearLayout
    @JvmField val titleText = os[11] as TextView
    @JvmField val unitText = os[12] as TextView
    @JvmField val resultText = os[13] as TextView
    @JvmField val detailButton = os[14] as TextView
    @JvmField val historyButton = os[2] as ImageView
    @JvmField val scrollContainer = os[3] as ScrollView
    @JvmField val periodContainer = os[4] as LinearLayout
    @JvmField val loanTypeFrame = os[5] as FrameLayout
    @JvmField val loanTypeText = os[6] as TextView
    @JvmField val calculateText = os[7] as TextView
    @JvmField val hintText = os[8] as TextView
    @JvmField val valueText = os[9] as TextView

    /**
     * The listeners are created once in init and reused, so every later rebind that attaches them
     * hands the same instances to the views.
     */
    @JvmField val periodClickListener: ClickListener
    @JvmField val historyClickListener: ClickListener
    @JvmField val detailClickListener: ClickListener
    @JvmField val loanTypeClickListener: ClickListener
    @JvmField val scrollClickListener: ClickListener
    @JvmField val infoClickListener: ClickListener
    @JvmField val rootClickListener: ClickListener
    @JvmField val calculateClickListener: ClickListener

    /**
     * Starts at -1L, meaning every bit is set, so hasPendingBindings is true from the start. Init
     * then narrows it to 0x100 before the first rebind.
     */
    @JvmField var dirtyFlags: Long = -1L

    init {
        // Every mapped view gets its tag cleared once the array has been built, so none of them
        // keeps a tag after construction.
        rootLayout.tag = null
        keyboard.tag = null
        infoIcon.tag = null
        emptyHintLayout.tag = null
        titleText.tag = null
        unitText.tag = null
        resultText.tag = null
        detailButton.tag = null
        historyButton.tag = null
        scrollContainer.tag = null
        periodContainer.tag = null
        loanTypeFrame.tag = null
        loanTypeText.tag = null
        calculateText.tag = null
        hintText.tag = null
        valueText.tag = null

        // This tag on the root view lets the binding be found again from the view through the data
        // binding library's lookup.
        view.setTag(R.id.dataBinding, this)
        periodClickListener = ClickListener(this, 5)
        historyClickListener = ClickListener(this, 3)
        detailClickListener = ClickListener(this, 8)
        loanTypeClickListener = ClickListener(this, 6)
        scrollClickListener = ClickListener(this, 4)
        infoClickListener = ClickListener(this, 2)
        rootClickListener = ClickListener(this, 1)
        calculateClickListener = ClickListener(this, 7)
        // The write is under the same lock that executeBindings and onFieldChange use, so a field
        // change cannot interleave with this reset.
        synchronized(this) { dirtyFlags = 0x100L }
        requestRebind()
    }

    /**
     * The count of 19 fixes the array size at indices 0 to 18, which is the range the primary
     * constructor reads from.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 19, null, U))

    /**
     * The localFieldId is the local id given to updateLiveDataRegistration, and bit (1 shl localFieldId) is marked.
     * Returns true only when a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        // Each case sets bit (1 shl localFieldId). For example, a change on the total interest
        // LiveData, registered as id 3, sets 0x8. executeBindings then matches it against mask
        // 0x188 and rewrites only valueText, emptyHintLayout and calculateText.
        0x00 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 1L }; true } else false
        0x01 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 2L }; true } else false
        0x02 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 4L }; true } else false
        0x03 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 8L }; true } else false
        0x04 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 16L }; true } else false
        0x05 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 32L }; true } else false
        0x06 -> if (fieldId == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 64L }; true } else false
        else -> false
    }

    /**
     * The sourceId is the constant each ClickListener was built with in init.
     */
    override fun handleClick(sourceId: Int) {
        // The fragment is read once, so every branch works on the same reference, and each branch
        // does nothing when it is null.
        val fragment = fragment
        when (sourceId) {
            1 -> { // root layout -> clear focus
                fragment?.clearFocus()
            }
            2 -> { // info icon
                fragment?.handleDeepLink()
            }
            3 -> { // history button
                fragment?.apply {
                    clearFocus()
                    // The history screen gets the Int 1 under key "data", while the detail branch
                    // puts a LoanData under the same key.
                    navigateWithArgs(R.id.navigation_history, bundleOf("data" to 1))
                }
            }
            4 -> { // scroll container
                fragment?.clearFocus()
            }
            5 -> { // periodContainer
                fragment?.clearFocus()
            }
            6 -> { // loanTypeFrame -> toggle loan type
                fragment?.apply {
                    val type = loanType
                    // type and loanType are the same LiveData, and the value cycles 0, 1, 2, 0.
                    // For example, 2 becomes 3, the check below resets it to 0, and a null value
                    // throws here.
                    type.value = loanType.value!! + 1
                    if (loanType.value!! > 2) {
                        type.value = 0
                    }
                    // The new index is saved before the name lookup, so the stored preference and
                    // the shown name both use the post-wrap value.
                    getPreferences().saveLoanIndex(type.value!!)

                    val array = requireContext().resources.getStringArray(R.array.loan_list)
                    // The index is always 0 to 2 after the wrap, so R.array.loan_list needs at
                    // least three entries.
                    loanTypeName.value = array[loanType.value!!]

                    calculate()
                }
            }
            7 -> { // calculateText -> open detail dialog
                fragment?.apply {
                    val totalMonth = mBinding.thirdEdit.value.value ?: ""
                    val annualRateRaw = mBinding.firstEdit.value.value ?: ""

                    // Commas are stripped first and only a trailing dot is removed. For example,
                    // "1,200." becomes "1200", while "12.5" stays unchanged because removeSuffix
                    // only acts on the end.
                    val totalMonths = totalMonth.replace(",", "").let { if (it.contains(".")) it.removeSuffix(".") else it }
                    val annualRate = if (annualRateRaw.contains(".")) annualRateRaw.removeSuffix(".") else annualRateRaw

                    // Missing totalPayment or schedule values fall back to an empty string and an
                    // empty list, but loanType must be non-null or this throws.
                    val loanData = LoanData(
                        (totalPayment.value ?: "").replace(",", ""),
                        totalMonths,
                        annualRate,
                        mBinding.secondEdit.value.value ?: "",
                        "",
                        0L,
                        loanType.value!!,
                        schedule.value ?: listOf()
                    )

                    val dialog = LoanDialog()
                    dialog.data = loanData
                    // The dialog's class simple name is used as its fragment tag in the parent
                    // fragment manager.
                    dialog.show(parentFragmentManager, LoanDialog::class.simpleName)
                }
            }
            8 -> { // detailButton -> open loan detail fragment
                fragment?.apply {
                    // Unlike the calculate branch, this one clears focus before it builds the data
                    // and leaves the screen.
                    clearFocus()
                    val totalMonth = mBinding.thirdEdit.value.value ?: ""
                    val annualRateRaw = mBinding.firstEdit.value.value ?: ""

                    val totalMonths = totalMonth.replace(",", "").let { if (it.contains(".")) it.removeSuffix(".") else it }
                    val annualRate = if (annualRateRaw.contains(".")) annualRateRaw.removeSuffix(".") else annualRateRaw

                    val loanData = LoanData(
                        (totalPayment.value ?: "").replace(",", ""),
                        totalMonths,
                        annualRate,
                        mBinding.secondEdit.value.value ?: "",
                        "",
                        0L,
                        loanType.value!!,
                        schedule.value ?: listOf()
                    )

                    // bundleOf accepts only types a Bundle can store, so LoanData must be one of
                    // them or this call throws.
                    navigateWithArgs(R.id.navigation_loan_detail, bundleOf("data" to loanData))
                }
            }
        }
    }

    public override fun executeBindings() {
        var dirty: Long
        // Snapshotting and zeroing the bits under the lock means a change that arrives during the
        // rest of this method sets fresh bits, and those are handled by the next pass.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }

        val fragment = fragment

        var loanTypeNameVal: String? = null
        var totalValue: String? = null
        var totalPaymentVal: String? = null
        var thirdValue: String? = null
        var firstValue: String? = null
        var secondValue: String? = null
        var totalPaymentColor: Int = 0
        var totalInterestColor: Int = 0
        var shouldShowTip = false
        var isLoanTypeEmpty = false
        var keyboardVisibility = false

        // When none of bits 0 to 8 is set, no LiveData is read and every local keeps its default.
        // In that case only views whose mask still matches get written.
        if ((dirty and 0x1FFL) != 0L) {
            // Keyboard visibility
            if ((dirty and 0x181L) != 0L) {
                val selectedIndexLiveData = fragment?.selectedIndex
                // Registering under id 0 ties this LiveData to localFieldId 0, so its later
                // changes come back through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, selectedIndexLiveData)
                // The keyboard hides only when selectedIndex is -1. A missing value unboxes to 0
                // and shows it.
                keyboardVisibility = safeUnbox(selectedIndexLiveData?.value) == -1
            }

            // Total Payment
            if ((dirty and 0x182L) != 0L) {
                val totalPaymentLiveData = fragment?.totalPayment
                updateLiveDataRegistration(1, totalPaymentLiveData)
                totalPaymentVal = totalPaymentLiveData?.value
                // Only an empty string counts as missing. For example, "" shows the tip_empty text
                // in white80, "12,000" shows itself in ff6b00, and null shows nothing, also in
                // ff6b00.
                shouldShowTip = totalPaymentVal != null && totalPaymentVal.isEmpty()
                dirty = if (shouldShowTip) dirty or 0x400L or 0x1000L else dirty or 0x200L or 0x800L
                totalPaymentColor = if (shouldShowTip) getColorFromResource(hintText, R.color.white80)
                else getColorFromResource(hintText, R.color.ff6b00)
            }

            // First Payment
            if ((dirty and 0x184L) != 0L) {
                val firstPaymentLiveData = fragment?.firstPayment
                updateLiveDataRegistration(2, firstPaymentLiveData)
                firstValue = firstPaymentLiveData?.value
            }

            // Total Interest
            if ((dirty and 0x188L) != 0L) {
                val totalInterestLiveData = fragment?.totalInterest
                updateLiveDataRegistration(3, totalInterestLiveData)
                totalValue = totalInterestLiveData?.value
                // The same rule applies to total interest: an empty string swaps in the tip text
                // and white80, while null or a real value keeps ff6b00.
                isLoanTypeEmpty = totalValue != null && totalValue.isEmpty()
                dirty = if (isLoanTypeEmpty) dirty or 0x4000L or 0x10000L else dirty or 0x2000L or 0x8000L
                totalInterestColor = if (isLoanTypeEmpty) getColorFromResource(valueText, R.color.white80)
                else getColorFromResource(valueText, R.color.ff6b00)
            }

            // Third Payment
            if ((dirty and 0x190L) != 0L) {
                val thirdPaymentLiveData = fragment?.thirdPayment
                updateLiveDataRegistration(4, thirdPaymentLiveData)
                thirdValue = thirdPaymentLiveData?.value
            }

            // Loan Type Name
            if ((dirty and 0x1A0L) != 0L) {
                val loanTypeNameLiveData = fragment?.loanTypeName
                updateLiveDataRegistration(5, loanTypeNameLiveData)
                loanTypeNameVal = loanTypeNameLiveData?.value
            }

            // Second Payment
            if ((dirty and 0x1C0L) != 0L) {
                val secondPaymentLiveData = fragment?.secondPayment
                updateLiveDataRegistration(6, secondPaymentLiveData)
                secondValue = secondPaymentLiveData?.value
            }
        }

        // Both texts are derived after the section reads, so a pass that skipped a section leaves
        // them null. They are only written, though, when their own masks match.
        val totalInterestText = if (shouldShowTip) hintText.resources.getString(R.string.tip_empty) else totalPaymentVal
        val monthlyPaymentText = if (isLoanTypeEmpty) valueText.resources.getString(R.string.tip_empty) else totalValue

        // Bit 0x100 is set only in init, so the listeners are attached once, on the first full
        // pass.
        if ((dirty and 0x100L) != 0L) {
            rootLayout.setOnClickListener(rootClickListener)
            infoIcon.setOnClickListener(infoClickListener)
            detailButton.setOnClickListener(detailClickListener)
            historyButton.setOnClickListener(historyClickListener)
            scrollContainer.setOnClickListener(scrollClickListener)
            periodContainer.setOnClickListener(periodClickListener)
            loanTypeFrame.setOnClickListener(loanTypeClickListener)
            calculateText.setOnClickListener(calculateClickListener)
        }
        if ((dirty and 0x181L) != 0L) {
            ViewBindingUtils.setGone(keyboard, keyboardVisibility)
        }
        if ((dirty and 0x188L) != 0L) {
            // The payments row and the save text both hide when the total interest string is
            // empty.
            ViewBindingUtils.setGone(emptyHintLayout, isLoanTypeEmpty)
            ViewBindingUtils.setGone(calculateText, isLoanTypeEmpty)
            // valueText shows total interest or the tip string, while hintText below shows the
            // total payment value, so the names do not follow the data.
            TextViewBindingAdapter.setText(valueText, monthlyPaymentText)
            valueText.setTextColor(totalInterestColor)
        }
        if ((dirty and 0x184L) != 0L) {
            TextViewBindingAdapter.setText(titleText, firstValue)
        }
        if ((dirty and 0x1C0L) != 0L) {
            TextViewBindingAdapter.setText(unitText, secondValue)
        }
        if ((dirty and 0x190L) != 0L) {
            TextViewBindingAdapter.setText(resultText, thirdValue)
        }
        if ((dirty and 0x1A0L) != 0L) {
            TextViewBindingAdapter.setText(loanTypeText, loanTypeNameVal)
        }
        if ((dirty and 0x182L) != 0L) {
            TextViewBindingAdapter.setText(hintText, totalInterestText)
            hintText.setTextColor(totalPaymentColor)
        }
    }

    /**
     * This stays true from construction until the first executeBindings clears the bits, and
     * becomes true again whenever onFieldChange marks a change.
     */
    override fun hasPendingBindings(): Boolean =
        synchronized(this) { dirtyFlags != 0L }

    /**
     * No binding variables are accepted, since every value is read from the fragment's LiveData
     * instead.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() = requestRebind()

    companion object {
        @JvmField
        val U: SparseIntArray = SparseIntArray().apply {
            put(R.id.firstEdit, 16)
            put(R.id.secondEdit, 17)
            put(R.id.thirdEdit, 18)
        }
    }
}
