/*
 * Lists expired tickets by setting status and statusText before onCreateView's first load().
 */
package com.lanvevo.fragment;

/**
 * 已过期的券：同已使用的券（RepresentCashUsedFrag），列出状态为EXPIRED的券。
 */
public class RepresentCashOutDataFrag extends RepresentCashUsedFrag {

    public RepresentCashOutDataFrag() {
        status = "EXPIRED";
        statusText = "已过期";
    }
}
