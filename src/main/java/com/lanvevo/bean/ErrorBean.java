package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 错误信息 (declared by InvestActivity and InvestResultFailureActivity, not read there).
 */
public class ErrorBean implements Serializable {
}
