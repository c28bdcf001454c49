/*
 * Two billing periods, each carrying the lowercase string that getPeriod returns, such as "yearly"
 * for YEARLY.
 */
package com.dradario.guitar.ui.utils;

public enum BillingPeriod {
    MONTHLY("monthly"),
    YEARLY("yearly");
    
    private final String period;

    BillingPeriod(String period) {
        this.period = period;
    }

    public final String getPeriod() {
        return this.period;
    }
}
