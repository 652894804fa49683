package com.oblatro.loop.services;

import com.oblatro.loop.models.PaymentPackageOutput;

/**
 * Receives the payment packages, or null when the request failed.
 */
public interface OnPaymentPackagePostExecute {
    void onPostExecute(PaymentPackageOutput result);
}
