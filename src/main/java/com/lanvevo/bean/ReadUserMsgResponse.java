package com.lanvevo.bean;

/**
 * /account/message/readUserMesssageByIds
 */
public class ReadUserMsgResponse extends BaseResponseBean {
}
