/*
 * Holds one account journal line: an id, a description string, an amount and a creation time kept
 * as an unparsed string. The class is Serializable with no declared serialVersionUID.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 账户流水
 */
public class TradeBean implements Serializable {
    private long id;
    private String table_name_desc;
    /**
     * Kept as a double, and no sign, unit or rounding rule is applied in this class.
     */
    private double amount;
    private String create_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTable_name_desc() {
        return table_name_desc;
    }

    public void setTable_name_desc(String table_name_desc) {
        this.table_name_desc = table_name_desc;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
