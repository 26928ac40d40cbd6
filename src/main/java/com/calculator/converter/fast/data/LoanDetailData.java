package com.calculator.converter.fast.data;

import o4.a_2;

/**
 * Immutable pair of display strings, both fixed at construction.
 */
public final class LoanDetailData {
    private final String pay, balance;

    public LoanDetailData(String pay, String balance) {
        a_2.g(pay, "pay");
        a_2.g(balance, "balance");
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
