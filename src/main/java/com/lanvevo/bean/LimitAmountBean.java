/*
 * Holds a bank name, two amount values and a selection flag, each stored and returned unchanged.
 */
package com.lanvevo.bean;

public class LimitAmountBean {

      private String bankName;

      /**
       * Both amounts are Strings, so they are kept exactly as given and need parsing before any
       * numeric comparison.
       */
      private String amountOneTime;

      private String amountPerDay;

      /**
       * Defaults to false; it is read through isSelected() and written through setIsSelected.
       */
      private boolean isSelected;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAmountOneTime() {
        return amountOneTime;
    }

    public void setAmountOneTime(String amountOneTime) {
        this.amountOneTime = amountOneTime;
    }

    public String getAmountPerDay() {
        return amountPerDay;
    }

    public void setAmountPerDay(String amountPerDay) {
        this.amountPerDay = amountPerDay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
