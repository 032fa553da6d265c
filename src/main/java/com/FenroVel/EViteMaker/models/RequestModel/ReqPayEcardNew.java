/*
 * Mutable holder with the payment fields of ReqPayCreation minus Amount, plus a DeviceID string
 * and a TemplateID int. Each getter returns the stored value and each setter overwrites it without
 * checks, so unset strings stay null and unset ints stay 0.
 */
package com.FenroVel.EViteMaker.models.RequestModel;

public class ReqPayEcardNew {


    /**
     * UserID : 0
     * UserVideoReqID : 0
     * Signature : string
     * TransactionId : string
     * OrderStatus : string
     * DeviceID : string
     * TemplateID : 0
     * PaymentData: STRING
     */

    private int UserID;
    private int UserVideoReqID;
    private String Signature;
    private String TransactionId;
    private String OrderStatus;
    private String DeviceID;
    /**
     * Holds a template id that ReqPayCreation has no field for; it sits beside UserVideoReqID
     * rather than replacing it.
     */
    private int TemplateID;
    private String PaymentData;

    public int getUserID() {
        return UserID;
    }

    /**
     * Parameter names equal the field names throughout this class, so every setter needs this. to
     * reach the field; dropping it would leave the field unchanged.
     */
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

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(int TemplateID) {
        this.TemplateID = TemplateID;
    }

    public String getPaymentData() {
        return PaymentData;
    }

    public void setPaymentData(String PaymentData) {
        this.PaymentData = PaymentData;
    }
}
