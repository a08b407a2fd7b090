// Stand-in for the JPush SDK's cell listener: keeps the CellMonitor's signal strength current.
package cn.jpush.android.wifi;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class CellStateListener extends PhoneStateListener {
    private final CellMonitor monitor;

    CellStateListener(CellMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        monitor.rssi = signalStrength.getGsmSignalStrength();
    }
}
