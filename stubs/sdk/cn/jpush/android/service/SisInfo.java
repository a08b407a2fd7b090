// Stand-in for the JPush SDK's SisInfo: the push server address a lookup returns; there is none here.
package cn.jpush.android.service;

public class SisInfo {
    void configure() {
    }
}
