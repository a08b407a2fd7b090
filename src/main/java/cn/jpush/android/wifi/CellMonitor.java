/*
 * Reads the phone's serving cell through TelephonyManager and turns it into JSON for callers. The
 * constructor checks a permission, fetches the telephony service and registers a listener;
 * collectCells then resets the per-read fields, fills them from a GSM or CDMA cell location, pairs
 * the serving cell with neighbours from getNeighbourCids and emits one JSON object per cell. On
 * CDMA phones the result is instead a single object parsed from CellRecord text made by
 * buildCdmaCellString, and getCdmaCellJson builds the same record directly. All read values live
 * in instance fields, so calls on one instance share state and each read overwrites the last.
 */
package cn.jpush.android.wifi;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.jpush.android.util.DownloadUtil;
import cn.jpush.android.util.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CellMonitor {
    /**
     * Table of 26 texts filled once by the static initializer; index 0 is the permission checked
     * before every telephony read, index 25 is the system service name, and the rest serve as JSON
     * keys, reflected method names, tags and log text.
     */
    private static final String[] STRINGS;
    private PhoneStateListener signalListener;
    /**
     * Stays null when the permission is missing or the constructor's setup throws; the read
     * methods then fail inside their try blocks and return null.
     */
    private TelephonyManager telephonyManager;
    /**
     * Text of the most recent CDMA CellRecord, set by buildCdmaCellString and by the CDMA branch
     * of collectCells.
     */
    private String lastResult;
    /**
     * Package-visible and not assigned in this class beyond its initializer; getNeighbourCids
     * reads it as the serving cell's signal value.
     */
    int rssi = 0;
    private int baseStationId = 0;
    private int cid = 0;
    private boolean cdma = false;
    private boolean gsm = false;
    private int lac = 0;
    private double latitude = 0.0d;
    private double longitude = 0.0d;
    private int mcc = 0;
    private int mnc = 0;
    private int networkId = 0;
    private int systemId = 0;
    private String networkTypeName = "";
    private String carrierInfo = "";
    private String operatorName = "";
    /**
     * Each CDMA read appends one CellRecord here; nothing in this class removes entries.
     */
    private ArrayList<CellRecord> cellList = new ArrayList();
    /**
     * A null context skips the permission checks in the read methods, so reads go ahead without
     * one.
     */
    private Context context = null;

    public CellMonitor(Context context) {
        this.context = context;
        // Without the permission no listener is registered and telephonyManager stays null.
        if (DownloadUtil.hasPermission(context, STRINGS[0])) {
            try {
                this.signalListener = new CellStateListener(this);
                this.telephonyManager = (TelephonyManager) context.getSystemService(STRINGS[25]);
                // The flag 18 is PhoneStateListener.LISTEN_CELL_LOCATION (16) plus
                // LISTEN_SIGNAL_STRENGTH (2), so the listener gets cell changes and signal
                // updates.
                this.telephonyManager.listen(this.signalListener, 18);
            } catch (Exception e) {
                Logger.warn();
            }
        }
    }

    /**
     * Returns the CellRecord text for a CDMA serving cell, or null when the permission is missing,
     * the phone is not CDMA, the location is not a CdmaCellLocation, or any step throws; every
     * success also appends to cellList and sets lastResult.
     */
    private String buildCdmaCellString() {
        String networkOperator;
        int length;
        if (this.context == null || DownloadUtil.hasPermission(this.context, STRINGS[0])) {
            try {
                CellLocation cellLocation = this.telephonyManager.getCellLocation();
                networkOperator = this.telephonyManager.getNetworkOperator();
                length = networkOperator.length();
                // Only a five-character operator code is split, into a three-digit MCC and
                // two-digit MNC: "31026" gives mcc 310 and mnc 26; any other length leaves the old
                // mcc and mnc in place.
                if (length == 5) {
                    this.mcc = Integer.parseInt(networkOperator.substring(0, 3));
                    this.mnc = Integer.parseInt(networkOperator.substring(3, length));
                }
                // Phone type 2 is TelephonyManager.PHONE_TYPE_CDMA; both the type and the location
                // class must agree before the cast.
                if (this.telephonyManager.getPhoneType() == 2 && (cellLocation instanceof CdmaCellLocation) && cellLocation != null) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                    // CDMA base station coordinates come in quarter-seconds of arc, and 14400
                    // quarter-seconds make one degree: 432000 / 14400 gives 30.0 degrees.
                    this.latitude = ((double) cdmaCellLocation.getBaseStationLatitude()) / 14400.0d;
                    this.longitude = ((double) cdmaCellLocation.getBaseStationLongitude()) / 14400.0d;
                    this.systemId = cdmaCellLocation.getSystemId();
                    this.baseStationId = cdmaCellLocation.getBaseStationId();
                    this.networkId = cdmaCellLocation.getNetworkId();
                    new StringBuilder().append(this.systemId);
                    Logger.detail();
                    new StringBuilder().append(this.baseStationId);
                    Logger.detail();
                    new StringBuilder().append(this.networkId);
                    Logger.detail();
                    CellRecord cellRecord = new CellRecord();
                    cellRecord.setBaseStationId(this.baseStationId);
                    cellRecord.setNetworkId(this.networkId);
                    cellRecord.setSystemId(this.systemId);
                    // Parses the operator code again here, so an operator code shorter than three
                    // characters throws and the method returns null.
                    cellRecord.setMcc(Integer.parseInt(networkOperator.substring(0, 3)));
                    cellRecord.setTag(STRINGS[1]);
                    this.cellList.add(cellRecord);
                    new StringBuilder().append(cellRecord.getBaseStationId());
                    Logger.verbose();
                    this.lastResult = cellRecord.toString();
                    return this.lastResult;
                }
                return null;
            } catch (Exception e) {
            }
        }
        return null;
    }

    public final int getBaseStationId() {
        return this.baseStationId;
    }

    /**
     * Same CDMA read as buildCdmaCellString, but returns the record as a one-element JSONArray; it
     * returns null on any failure, and also when toJsonArray cannot parse the record text.
     */
    public final JSONArray getCdmaCellJson() {
        String networkOperator;
        int length;
        if (this.context == null || DownloadUtil.hasPermission(this.context, STRINGS[0])) {
            try {
                CellLocation cellLocation = this.telephonyManager.getCellLocation();
                networkOperator = this.telephonyManager.getNetworkOperator();
                length = networkOperator.length();
                if (length == 5) {
                    this.mcc = Integer.parseInt(networkOperator.substring(0, 3));
                    this.mnc = Integer.parseInt(networkOperator.substring(3, length));
                }
                if (this.telephonyManager.getPhoneType() == 2 && (cellLocation instanceof CdmaCellLocation) && cellLocation != null) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                    this.latitude = ((double) cdmaCellLocation.getBaseStationLatitude()) / 14400.0d;
                    this.longitude = ((double) cdmaCellLocation.getBaseStationLongitude()) / 14400.0d;
                    this.systemId = cdmaCellLocation.getSystemId();
                    this.baseStationId = cdmaCellLocation.getBaseStationId();
                    this.networkId = cdmaCellLocation.getNetworkId();
                    new StringBuilder().append(this.systemId);
                    Logger.detail();
                    new StringBuilder().append(this.baseStationId);
                    Logger.detail();
                    new StringBuilder().append(this.networkId);
                    Logger.detail();
                    CellRecord cellRecord = new CellRecord();
                    cellRecord.setBaseStationId(this.baseStationId);
                    cellRecord.setNetworkId(this.networkId);
                    cellRecord.setSystemId(this.systemId);
                    cellRecord.setMcc(Integer.parseInt(networkOperator.substring(0, 3)));
                    cellRecord.setTag(STRINGS[1]);
                    this.cellList.add(cellRecord);
                    return cellRecord.toJsonArray();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the JSON cell list: returns null when no cell location can be read, a single CDMA
     * object when the CDMA path succeeds and its text parses, and otherwise up to three GSM-style
     * objects from the serving and neighbouring cells.
     */
    public final JSONArray collectCells() {
        CellLocation location = null;
        CellLocation cellLocation;
        try {
            // First probe: a failed or empty location ends the call before any field is reset, so
            // the previous read's values survive.
            cellLocation = this.telephonyManager.getCellLocation();
        } catch (Exception e) {
            Logger.i();
            cellLocation = null;
        }
        if (cellLocation == null) {
            Logger.d(STRINGS[12], STRINGS[13]);
            return null;
        }
        // Resets only the per-read identity and name fields; latitude, longitude, systemId,
        // baseStationId and networkId keep their values from earlier reads.
        this.gsm = false;
        this.cdma = false;
        this.cid = 0;
        this.lac = 0;
        this.mcc = 0;
        this.mnc = 0;
        this.networkTypeName = "";
        this.carrierInfo = "";
        this.operatorName = "";
        // Without the permission the fields stay at their reset values and the JSON below is built
        // from zeros and empty names.
        if (this.context != null && !DownloadUtil.hasPermission(this.context, STRINGS[0])) {
            Logger.d();
        } else {
            try {
                location = this.telephonyManager.getCellLocation();
            } catch (Exception e) {
                Logger.i();
            }
            if (location == null) {
                Logger.trace();
            } else {
                this.operatorName = this.telephonyManager.getNetworkOperatorName();
                this.networkTypeName = DownloadUtil.getNetworkTypeName(this.telephonyManager.getNetworkType());
                this.carrierInfo = DownloadUtil.getCarrierInfo(this.context);
                new StringBuilder(STRINGS[21]).append(this.networkTypeName).append(STRINGS[7]).append(this.operatorName).append(STRINGS[14]).append(this.carrierInfo);
                Logger.trace();
                // Defaults to 0 so that a throwing getPhoneType skips the CDMA branch instead of
                // reusing a stale type.
                int phoneType = 0;
                try {
                    phoneType = this.telephonyManager.getPhoneType();
                    if (location instanceof GsmCellLocation) {
                        this.gsm = true;
                        GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
                        this.cid = gsmCellLocation.getCid();
                        this.lac = gsmCellLocation.getLac();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String networkOperator = this.telephonyManager.getNetworkOperator();
                    int length = networkOperator.length();
                    // Unlike the CDMA-only methods, any code longer than three characters is
                    // split: "310260" gives mcc 310 and mnc 260.
                    if (length > 3) {
                        this.mcc = Integer.parseInt(networkOperator.substring(0, 3));
                        this.mnc = Integer.parseInt(networkOperator.substring(3, length));
                    }
                    if (phoneType == 2) {
                        if (location instanceof CdmaCellLocation) {
                            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
                            this.latitude = ((double) cdmaCellLocation.getBaseStationLatitude()) / 14400.0d;
                            this.longitude = ((double) cdmaCellLocation.getBaseStationLongitude()) / 14400.0d;
                            this.systemId = cdmaCellLocation.getSystemId();
                            this.baseStationId = cdmaCellLocation.getBaseStationId();
                            this.networkId = cdmaCellLocation.getNetworkId();
                            new StringBuilder(STRINGS[15]).append(this.systemId).append(STRINGS[20]).append(this.baseStationId).append(STRINGS[18])
                                    .append(this.networkId);
                            Logger.detail();
                            CellRecord cellRecord = new CellRecord();
                            cellRecord.setBaseStationId(this.baseStationId);
                            cellRecord.setNetworkId(this.networkId);
                            cellRecord.setSystemId(this.systemId);
                            // Guards the MCC parse so a short operator code leaves the record's
                            // mcc unset instead of throwing.
                            if (networkOperator != null && networkOperator.length() >= 3) {
                                cellRecord.setMcc(Integer.parseInt(networkOperator.substring(0, 3)));
                            }
                            cellRecord.setTag(STRINGS[1]);
                            this.cellList.add(cellRecord);
                            new StringBuilder(STRINGS[8]).append(cellRecord.getBaseStationId());
                            Logger.verbose();
                            this.lastResult = cellRecord.toString();
                        } else {
                            // Location class is not a CdmaCellLocation: read its values through reflection
                            Class<?> locationClass = location.getClass();
                            Class<?>[] noParams = new Class[0];
                            // Looks the getters up by the names held in the table; a missing
                            // method or non-Integer result throws into the catch below, which
                            // leaves cdma false.
                            Method baseStationIdGetter = locationClass.getMethod(STRINGS[23], noParams);
                            Method systemIdGetter = locationClass.getMethod(STRINGS[2], noParams);
                            Method networkIdGetter = locationClass.getMethod(STRINGS[17], noParams);
                            Object[] noArgs = new Object[0];
                            this.baseStationId = (Integer) baseStationIdGetter.invoke(location, noArgs);
                            this.systemId = (Integer) systemIdGetter.invoke(location, noArgs);
                            this.networkId = (Integer) networkIdGetter.invoke(location, noArgs);
                            Method latitudeGetter = locationClass.getMethod(STRINGS[9], noParams);
                            Method longitudeGetter = locationClass.getMethod(STRINGS[4], noParams);
                            // The reflected coordinates are stored as the returned integers.
                            this.latitude = ((Integer) latitudeGetter.invoke(location, noArgs)).intValue();
                            this.longitude = ((Integer) longitudeGetter.invoke(location, noArgs)).intValue();
                        }
                        // Set only after a CDMA branch completes, so the JSON step below switches
                        // to CDMA output only for a full CDMA read.
                        this.cdma = true;
                    }
                } catch (Exception e) {
                    Logger.i();
                }
            }
        }
        JSONArray jsonArray = new JSONArray();
        // getNeighbourCids returns either fewer than two values or an even count of cid and signal
        // pairs, so index + 1 below always stays in range.
        int[] cells = getNeighbourCids();
        long lacValue = this.lac;
        int mccValue = this.mcc;
        int mncValue = this.mnc;
        // With no neighbour data the serving cell is paired with -60; that falls outside 0 to 31,
        // so its signal becomes 0 below.
        if (cells.length < 2) {
            cells = new int[]{this.cid, -60};
        }
        // pairs of cid and signal, at most three cells
        for (int index = 0; index < cells.length && index <= 4; index += 2) {
            int asu = cells[index + 1];
            // Converts an ASU reading to dBm: ASU 15 gives 15 * 2 - 113 = -83; values outside 0 to
            // 31, such as 99 or -60, become 0.
            int signal = asu >= 0 && asu <= 31 ? asu * 2 - 113 : 0;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(STRINGS[16], cells[index]);
                jsonObject.put(STRINGS[6], lacValue);
                jsonObject.put(STRINGS[10], mccValue);
                jsonObject.put(STRINGS[19], mncValue);
                jsonObject.put(STRINGS[22], signal);
                jsonObject.put(STRINGS[5], 0);
                jsonObject.put(STRINGS[3], this.networkTypeName);
                jsonObject.put(STRINGS[24], this.carrierInfo);
                jsonObject.put(STRINGS[11], this.operatorName);
                jsonArray.put(jsonObject);
            } catch (Exception e) {
                e.getMessage();
                Logger.e();
            }
        }
        // The CDMA object replaces the array built above; buildCdmaCellString reads the location
        // again and appends another record to cellList.
        if (this.cdma) {
            try {
                JSONObject jsonObject = new JSONObject(buildCdmaCellString());
                return new JSONArray().put(jsonObject);
            } catch (JSONException | NullPointerException e) {
                return jsonArray;
            }
        }
        return jsonArray;
    }

    /**
     * Returns the serving cell and its neighbours as a flat array of cid and signal pairs, with
     * the serving cell first.
     */
    public final int[] getNeighbourCids() {
        // A cid of 0 means no GSM cell was read, so nothing is reported.
        if (cid == 0) {
            return new int[0];
        }
        List<NeighboringCellInfo> neighboringCellInfos = telephonyManager.getNeighboringCellInfo();
        // Here the result has the serving cid alone, with no signal value, which collectCells
        // treats as too short and replaces.
        if (neighboringCellInfos == null || neighboringCellInfos.size() == 0) {
            return new int[]{cid};
        }
        // Sized for every neighbour plus the serving pair, then trimmed to the filled length
        // below.
        int[] rtnCids = new int[((neighboringCellInfos.size() * 2) + 2)];
        rtnCids[0] = cid;
        rtnCids[1] = rssi;
        int pos = 2;
        for (NeighboringCellInfo neighboringCellInfo : neighboringCellInfos) {
            int ncid = neighboringCellInfo.getCid();
            // Neighbours with a cid of 0 or below, or of 65535, are skipped: with two neighbours
            // and one of them skipped, pos ends at 4 and the result is {cid, rssi, ncid, nrssi}.
            if (ncid > 0 && ncid != 65535) {
                int rssiPos = pos + 1;
                rtnCids[pos] = ncid;
                pos = rssiPos + 1;
                rtnCids[rssiPos] = neighboringCellInfo.getRssi();
            }
        }
        int[] retCids = new int[pos];
        System.arraycopy(rtnCids, 0, retCids, 0, pos);
        return retCids;
    }

    public final boolean isCdma() {
        return this.cdma;
    }

    public final boolean isGsm() {
        return this.gsm;
    }

    /**
     * Every branch returns the same constant; the GSM branch also queries the neighbouring cells
     * first.
     */
    public final float getSignalLevel() {
        if (this.cdma) {
            return 1.06535324E9f;
        }
        if (this.gsm) {
            getNeighbourCids();
        }
        return 1.06535324E9f;
    }

    static {
        // Fills the table in order: each pass XORs every character of the current text with a key
        // picked by its position mod 5, interns the result and stores it in the current slot.
        String[] strings = new String[26];
        String encoded = "";
        // The state starts at -1, whose default branch fills slot 0; states 0 through 23 then each
        // fill one slot and advance, so slots 0 to 25 are filled in sequence.
        int state = -1;
        int slot = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int decoding;
            // Text of at most one character is decoded at once; longer text enters the position
            // check first, then alternates between decoding and checking.
            if (length <= 1) {
                pos = 0;
                decoding = 1;
            } else {
                pos = 0;
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // The key repeats every five characters: positions 0, 5, 10 share 17,
                        // positions 1, 6, 11 share 94, and so on.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 17;
                                break;
                            case 1:
                                key = 94;
                                break;
                            case 2:
                                key = 52;
                                break;
                            case 3:
                                key = 9;
                                break;
                            default:
                                key = 99;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decoding = 0;
                    continue;
                }
                // Once every character is decoded, the finished text is stored and the state picks
                // the next slot.
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    switch (state) {
                        case 0:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 2;
                            state = 1;
                            break;
                        case 1:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 3;
                            state = 2;
                            break;
                        case 2:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 4;
                            state = 3;
                            break;
                        case 3:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 5;
                            state = 4;
                            break;
                        case 4:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 6;
                            state = 5;
                            break;
                        case 5:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 7;
                            state = 6;
                            break;
                        case 6:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 8;
                            state = 7;
                            break;
                        case 7:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 9;
                            state = 8;
                            break;
                        case 8:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 10;
                            state = 9;
                            break;
                        case 9:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 11;
                            state = 10;
                            break;
                        case 10:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 12;
                            state = 11;
                            break;
                        case 11:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 13;
                            state = 12;
                            break;
                        case 12:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 14;
                            state = 13;
                            break;
                        case 13:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 15;
                            state = 14;
                            break;
                        case 14:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 16;
                            state = 15;
                            break;
                        case 15:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 17;
                            state = 16;
                            break;
                        case 16:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 18;
                            state = 17;
                            break;
                        case 17:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 19;
                            state = 18;
                            break;
                        case 18:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 20;
                            state = 19;
                            break;
                        case 19:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 21;
                            state = 20;
                            break;
                        case 20:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 22;
                            state = 21;
                            break;
                        case 21:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 23;
                            state = 22;
                            break;
                        case 22:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 24;
                            state = 23;
                            break;
                        case 23:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 25;
                            state = 24;
                            break;
                        // The last state fills slot 25 and only then publishes the table to
                        // STRINGS, so STRINGS is never seen half filled.
                        case 24:
                            strings[slot] = decoded;
                            STRINGS = strings;
                            break outer;
                        default:
                            strings[slot] = decoded;
                            encoded = "";
                            slot = 1;
                            state = 0;
                            break;
                    }
                    break;
                }
                decoding = 1;
            }
        }
    }
}
