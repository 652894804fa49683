/*
 * Holds a payout summary decoded from JSON: integer revenue and money totals, a minimum request
 * limit, and the account holder name, IBAN and bank name as plain strings.
 */
package com.oblatro.loop.models;

import com.google.gson.annotations.SerializedName;

public class OwnGirlRevenuePayment {
    @SerializedName("totalRevenue")
    private int totalRevenue;
    @SerializedName("totalRevenueMoney")
    private int totalRevenueMoney;

    /**
     * Nothing here compares totalRevenue with requestCoinValueMinLimit. Both are stored as given,
     * so a totalRevenue of 40 with a limit of 50 is held without complaint.
     */
    @SerializedName("requestCoinValueMinLimit")
    private int requestCoinValueMinLimit;

    @SerializedName("accountNameSurname")
    private String accountNameSurname;

    /**
     * The IBAN is kept as received, with no format or checksum validation in this class.
     */
    @SerializedName("accountIban")
    private String accountIban;

    @SerializedName("accountBankName")
    private String accountBankName;

    /**
     * Gson uses this empty constructor, and the three strings start null.
     */
    public OwnGirlRevenuePayment(){

    }

    public int getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(int totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public int getTotalRevenueMoney() {
        return totalRevenueMoney;
    }

    public void setTotalRevenueMoney(int totalRevenueMoney) {
        this.totalRevenueMoney = totalRevenueMoney;
    }

    public int getRequestCoinValueMinLimit() {
        return requestCoinValueMinLimit;
    }

    public void setRequestCoinValueMinLimit(int requestCoinValueMinLimit) {
        this.requestCoinValueMinLimit = requestCoinValueMinLimit;
    }

    public String getAccountNameSurname() {
        return accountNameSurname;
    }

    public void setAccountNameSurname(String accountNameSurname) {
        this.accountNameSurname = accountNameSurname;
    }

    public String getAccountIban() {
        return accountIban;
    }

    public void setAccountIban(String accountIban) {
        this.accountIban = accountIban;
    }

    public String getAccountBankName() {
        return accountBankName;
    }

    public void setAccountBankName(String accountBankName) {
        this.accountBankName = accountBankName;
    }
}
