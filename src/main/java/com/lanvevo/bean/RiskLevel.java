/*
 * Carries a risk level both as an int code and as a descriptive string. The two are set separately
 * and neither is derived from the other, so they can disagree.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class RiskLevel extends BaseResponseBean implements Serializable{
    private String risk_level_desc;

    public String getRisk_level_desc() {
        return risk_level_desc;
    }

    public void setRisk_level_desc(String risk_level_desc) {
        this.risk_level_desc = risk_level_desc;
    }

    private int risk_level;

    public int getRisk_level() {
        return risk_level;
    }

    public void setRisk_level(int risk_level) {
        this.risk_level = risk_level;
    }
}
