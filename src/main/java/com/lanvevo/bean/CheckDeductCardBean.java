/*
 * Response carrying one deduct_card flag beside the inherited error; being primitive, the flag
 * reads false when unset.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class CheckDeductCardBean extends BaseResponseBean implements Serializable {

    /**
     * deduct_card : true
     */

    private boolean deduct_card;

    public boolean isDeduct_card() {
        return deduct_card;
    }

    public void setDeduct_card(boolean deduct_card) {
        this.deduct_card = deduct_card;
    }
}
