/*
 * Mutable holder for a payment record: two int identifiers, an int amount and four strings, each
 * with a getter and a setter that store values without checking them. No field depends on another,
 * so a caller may set them in any order. Unset strings read null and unset ints read 0.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqPayCreation {


    /**
     * UserID : 0
     * UserVideoReqID : 0
     * Signature : string
     * TransactionId : string
     * OrderStatus : string
     * Amount : 0
     * PaymentData : string
     */

    private int UserID;
    private int UserVideoReqID;
    private String Signature;
    private String TransactionId;
    private String OrderStatus;
    /**
     * Amount is an int, so only whole values fit; a fractional amount cannot be stored here, and a
     * zero is the same as an amount never set.
     */
    private int Amount;
    private String PaymentData;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getUserVideoReqID() {
        return UserVideoReqID;
    }

    public void setUserVideoReqID(int UserVideoReqID) {
        this.UserVideoReqID = UserVideoReqID;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String TransactionId) {
        this.TransactionId = TransactionId;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public String getPaymentData() {
        return PaymentData;
    }

    public void setPaymentData(String PaymentData) {
        this.PaymentData = PaymentData;
    }
}
