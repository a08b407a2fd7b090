/*
 * Holds the shared error message constant TOKEN_OUT as a public static string.
 */
package com.lanvevo.common;

public class ErrorMsgConstants {

    public static final String TOKEN_OUT="SESSIONINVALID";
}
