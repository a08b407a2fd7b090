/*
 * Describes an app version with a numeric code, a display name, a download url, a description and
 * a forced-update flag. The primitive fields read 0 and false when never set.
 */
package com.lanvevo.bean;

/**
 * 版本更新 /android/version
 */
public class VersionUpdateBean extends BaseResponseBean {
    /**
     * Stored as an int, so it can be compared numerically with another integer version code
     * without any string parsing.
     */
    private int version_code;
    private String version_name;
    private String url;
    private String description;
    private boolean force_update;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }
}
