package com.payu;

import android.util.Log;

/**
 * Stand-in for the PayU checkout, a billing service that cannot be had here. It takes no money:
 * every payment answers unpaid. Only test code may set it to paid (setPaid); no start, setting,
 * data file or class of the app calls that.
 */
public final class PayUCheckout {

    private static boolean paid;

    private PayUCheckout() {
    }

    /**
     * Asks for the payment of amount under transactionId; true when it was paid.
     */
    public static boolean pay(String transactionId, String amount) {
        Log.d("PAYUCHECKOUT", transactionId + " " + amount + " paid: " + paid);
        return paid;
    }

    /**
     * For tests only.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }
}
