/*
 * Immutable pair of pay and balance text, both required non-null at construction; the values are
 * kept exactly as given, with no parsing or arithmetic.
 */
package com.calculator.converter.fast.data;

import kotlin.jvm.internal.Intrinsics;

public final class LoanDetailData {
    private final String pay, balance;

    public LoanDetailData(String pay, String balance) {
        Intrinsics.checkNotNullParameter(pay, "pay");
        Intrinsics.checkNotNullParameter(balance, "balance");
        this.pay = pay;
        this.balance = balance;
    }

    public final String getBalance() {
        return this.balance;
    }

    public final String getPay() {
        return this.pay;
    }
}
