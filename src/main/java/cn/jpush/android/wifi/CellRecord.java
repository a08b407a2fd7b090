/*
 * Holds one CDMA cell reading and renders it as text from a fixed format template, which
 * toJsonArray parses back into a one-element JSON array. The template is built once by the static
 * initializer; setters fill the identifiers and tag before toString or toJsonArray is called.
 */
package cn.jpush.android.wifi;

import cn.jpush.android.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CellRecord {
    /**
     * Format template with seven slots, filled by toString in the order baseStationId, mcc,
     * networkId, systemId, tag, latitude, longitude.
     */
    private static final String FORMAT;
    private int baseStationId;
    private int mcc;
    private int systemId;
    private int networkId;
    private String tag;
    /**
     * No setter exists for latitude or longitude, so both stay 0.0 in every record.
     */
    private double latitude;
    private double longitude;

    static {
        // Builds the template by XOR-ing each character with a key picked by its position mod 5,
        // using this class's own five keys, then interns it.
        char[] chars = ""
                .toCharArray();
        int pos = 0;
        int length = chars.length;
        if (length <= 1 || length > pos) {
            do {
                int keyIndex = pos;
                while (true) {
                    char ch = chars[pos];
                    int key;
                    switch (keyIndex % 5) {
                        case 0:
                            key = 50;
                            break;
                        case 1:
                            key = 114;
                            break;
                        case 2:
                            key = 106;
                            break;
                        case 3:
                            key = 52;
                            break;
                        default:
                            key = 24;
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
            } while (length > pos);
        }
        FORMAT = new String(chars).intern();
    }

    public final int getBaseStationId() {
        return baseStationId;
    }

    public final void setBaseStationId(int baseStationId) {
        this.baseStationId = baseStationId;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        try {
            // Relies on toString producing JSON object text; a formatting failure returns an empty
            // string, which fails to parse here.
            JSONObject jsonObject = new JSONObject(toString());
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            CellRecord.class.getSimpleName();
            e.getMessage();
            Logger.e();
            // Returns null instead of an empty array, so callers get null on a parse failure.
            return null;
        }
        return jsonArray;
    }

    public final void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public final void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public final void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public String toString() {
        try {
            // Arguments follow the template's slot order; reordering them changes which value
            // lands in each JSON field.
            return String.format(FORMAT, new Object[]{Integer.valueOf(baseStationId), Integer.valueOf(mcc), Integer.valueOf(networkId), Integer.valueOf(systemId), tag, Double.valueOf(latitude), Double.valueOf(longitude)});
        } catch (Exception e) {
            // Any formatting failure yields an empty string rather than an exception.
            return "";
        }
    }
}
