/*
 * Adds one boolean, has_installed, to what BaseResponseBean provides; it reads false until set.
 */
package com.lanvevo.bean;

public class IsAppInstalledBean extends BaseResponseBean {
    private boolean has_installed;

    public boolean isHas_installed() {
        return has_installed;
    }

    public void setHas_installed(boolean has_installed) {
        this.has_installed = has_installed;
    }
}
