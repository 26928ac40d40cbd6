package com.calculator.converter.fast.data;

import o4.a_2;

/**
 * Every field is mutable. Bill, tip and tax are kept as the strings given, and this class never
 * parses them. tipCheck and taxCheck are separate flags that no setter ties to the tip or tax
 * text.
 */
public final class TipData {
    private String user, bill, tip;

    private boolean tipCheck;

    private String tax;

    private boolean taxCheck;

    public TipData(String user, String bill, String tip, boolean tipCheck, String tax, boolean taxCheck) {
        a_2.g(user, "user");
        a_2.g(bill, "bill");
        a_2.g(tip, "tip");
        a_2.g(tax, "tax");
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
        a_2.g(bill, "<set-?>");
        this.bill = bill;
    }

    public final void setTax(String tax) {
        a_2.g(tax, "<set-?>");
        this.tax = tax;
    }

    public final void setTaxCheck(boolean taxCheck) {
        this.taxCheck = taxCheck;
    }

    public final void setTip(String tip) {
        a_2.g(tip, "<set-?>");
        this.tip = tip;
    }

    public final void setTipCheck(boolean tipCheck) {
        this.tipCheck = tipCheck;
    }

    public final void setUser(String user) {
        a_2.g(user, "<set-?>");
        this.user = user;
    }
}
