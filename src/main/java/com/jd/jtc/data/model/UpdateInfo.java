/*
 * Describes an available app update: the latest version string, a download address, a description,
 * and an upgrade level taken from the three constants.
 */
package com.jd.jtc.data.model;

public class UpdateInfo {
    //0 不强制，1 可选，2 强制
    public static final int IGNORE = 0;
    public static final int OPTIONAL_ = 1;
    public static final int MUST = 2;

    /**
     * These defaults make a fresh instance read as no update: empty version and description, level
     * IGNORE, and a preset download address.
     */
    public String latestVersion = "";
    public String downloadUrl = "http://www.store.example";
    public String updateDescription = "";
    /**
     * setForceUpgrade stores any int, so a value outside 0 to 2 is kept as given.
     */
    public int forceUpgrade = IGNORE;


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    @Override
    public String toString() {
        // forceUpgrade is printed between quotes even though it is an int, for example
        // forceUpgrade='2'.
        return "UpdateInfo{" +
                "latestVersion='" + latestVersion + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", updateDescription='" + updateDescription + '\'' +
                ", forceUpgrade='" + forceUpgrade + '\'' +
                '}';
    }
}
