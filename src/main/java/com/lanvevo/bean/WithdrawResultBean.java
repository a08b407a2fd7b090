/*
 * Holds only a journal id, and unlike the response beans it does not extend BaseResponseBean.
 */
package com.lanvevo.bean;

/**
 * 提现申请结果 (data of /mobileapi/callback for a withdraw)
 */
public class WithdrawResultBean {
    private long journal_id;

    public long getJournal_id() {
        return journal_id;
    }

    public void setJournal_id(long journal_id) {
        this.journal_id = journal_id;
    }
}
