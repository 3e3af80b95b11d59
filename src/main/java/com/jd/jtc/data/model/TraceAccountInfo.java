/*
 * Holds the profile of one trace account: the owner's pin, the account name and code, personal
 * contact details, a vendor code and a remark. All are public String fields with getters and
 * setters.
 */
package com.jd.jtc.data.model;

public class TraceAccountInfo {

    /**
     * Shared default instance made by the no-argument constructor, so every field starts null.
     * Because the fields are public and setters exist, a change made through GUESS is seen by
     * every holder of it.
     */
    public static final TraceAccountInfo GUESS = new TraceAccountInfo();

    public String pin; //账户所属的注册人PIN
    public String accountName ; // 账户名称
    public String traceAccount ; //账户编码
    public String userName ;//姓名
    public String userSex ; // 性别
    /**
     * Age, phone and email are all kept as Strings, so no numeric range or format is enforced
     * here.
     */
    public String userAge ;  // 年龄
    public String userTel ; //手机
    public String userEmail ;// 邮箱
    public String userAddress ; //地址
    public String vendorCode ; // 供应商编号
    public String remark ; //备注

    public String getAccountName() {
        return accountName;
    }

    public String getPin() {
        return pin;
    }

    public String getRemark() {
        return remark;
    }

    public String getTraceAccount() {
        return traceAccount;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTraceAccount(String traceAccount) {
        this.traceAccount = traceAccount;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    @Override
    public String toString() {
        // Prints every field, personal details included, and shows null fields as the text null.
        return "TraceAccountInfo{" +
                "pin='" + pin + '\'' +
                ", accountName='" + accountName + '\'' +
                ", traceAccount='" + traceAccount + '\'' +
                ", userName='" + userName + '\'' +
                ", userSex='" + userSex + '\'' +
                ", userAge='" + userAge + '\'' +
                ", userTel='" + userTel + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", userAddress='" + userAddress + '\'' +
                ", vendorCode='" + vendorCode + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
