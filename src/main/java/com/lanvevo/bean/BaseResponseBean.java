/*
 * Base of the response beans: a public error holding name and msg, null unless set.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {
    public static class Error implements Serializable{
        public String name;
        public String msg;
    }

    public Error error;
}
