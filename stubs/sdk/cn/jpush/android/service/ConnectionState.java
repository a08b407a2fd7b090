// Stand-in for the JPush SDK's ConnectionState.
package cn.jpush.android.service;

public enum ConnectionState {
    CONNECTED, DISCONNECTED
}
