/*
 * Entry point with an empty main; running it does nothing.
 */
package com.lanvevo;

public class TestDensityUtil {
    public static void main(String[] args) {

    }
}
