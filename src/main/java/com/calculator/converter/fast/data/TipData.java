/*
 * Mutable tip-calculation inputs: user, bill, tip and tax as strings, with tip and tax each paired
 * with a boolean check flag. All four strings must be non-null, both in the constructor and in
 * their setters, which throw instead of storing null. The class holds text only; no parsing or
 * calculation happens here, so readers must convert the values themselves.
 */
package com.calculator.converter.fast.data;

import kotlin.jvm.internal.Intrinsics;

public final class TipData {
    private String user, bill, tip;

    /**
     * Flag paired with tip; nothing in this class ties its value to the tip text, so both must be
     * set together by the caller.
     */
    private boolean tipCheck;

    private String tax;

    /**
     * Flag paired with tax, kept independently of the tax string in the same way as tipCheck.
     */
    private boolean taxCheck;

    public TipData(String user, String bill, String tip, boolean tipCheck, String tax, boolean taxCheck) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(bill, "bill");
        Intrinsics.checkNotNullParameter(tip, "tip");
        Intrinsics.checkNotNullParameter(tax, "tax");
        this.user = user;
        this.bill = bill;
        this.tip = tip;
        this.tipCheck = tipCheck;
        this.tax = tax;
        this.taxCheck = taxCheck;
    }

    public final String getBill() {
        return this.bill;
    }

    public final String getTax() {
        return this.tax;
    }

    public final boolean getTaxCheck() {
        return this.taxCheck;
    }

    public final String getTip() {
        return this.tip;
    }

    public final boolean getTipCheck() {
        return this.tipCheck;
    }

    public final String getUser() {
        return this.user;
    }

    public final void setBill(String bill) {
        Intrinsics.checkNotNullParameter(bill, "<set-?>");
        this.bill = bill;
    }

    public final void setTax(String tax) {
        Intrinsics.checkNotNullParameter(tax, "<set-?>");
        this.tax = tax;
    }

    public final void setTaxCheck(boolean taxCheck) {
        this.taxCheck = taxCheck;
    }

    public final void setTip(String tip) {
        Intrinsics.checkNotNullParameter(tip, "<set-?>");
        this.tip = tip;
    }

    public final void setTipCheck(boolean tipCheck) {
        this.tipCheck = tipCheck;
    }

    public final void setUser(String user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }
}
