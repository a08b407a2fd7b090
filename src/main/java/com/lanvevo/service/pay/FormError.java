/*
 * Serializable holder with public fields and plain getters. Nothing sets defaults, so either field
 * is null until assigned.
 */
package com.lanvevo.service.pay;

import java.io.Serializable;

/**
 * The error of a /mobileapi/ form (Ruiapi.FormResult.error): name is the error key, such as
 * "loan_amount_is_zero", msg the text to show.
 */
public class FormError implements Serializable {
    public String name;
    public String msg;

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
