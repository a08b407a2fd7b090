/*
 * One page of invest records with its paging numbers, on top of the shared response fields.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

/**
 * 在投明细 /account/investlist
 */
public class InvestListResultBean extends BaseResponseBean {
    /**
     * page, totalpage and pagecount are stored as given; nothing here checks that page stays
     * within totalpage or that data matches pagecount.
     */
    private int page;
    private int totalpage;
    private int pagecount;
    private ArrayList<InvestRecordBean> data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getPagecount() {
        return pagecount;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
    }

    public ArrayList<InvestRecordBean> getData() {
        return data;
    }

    public void setData(ArrayList<InvestRecordBean> data) {
        this.data = data;
    }
}
