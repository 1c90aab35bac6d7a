/*
 * Carries one set of update data between callers: int fields checkBy and downloadBy, an apk path,
 * update text, server and local version codes and names, and a force flag. Every member is a plain
 * getter or setter with no checks, so the ints start at 0, the flag at false and the strings at
 * null until set.
 */
package com.cyrano.somnambulist.updateapp;

/**
 * 版本更新信息
 */
public class UpdateBean {

    private int checkBy;
    private int downloadBy;
    private String apkPath;
    private String updateInfo;
    /**
     * Server and local versions are stored side by side but never compared here, so whoever reads
     * them decides whether an update exists.
     */
    private int serverVersionCode;
    private String serverVersionName;
    private int localVersionCode;
    private String localVersionName;
    /**
     * Read through getForce rather than isForce.
     */
    private boolean force;

    public int getCheckBy() {
        return checkBy;
    }

    public void setCheckBy(int checkBy) {
        this.checkBy = checkBy;
    }

    public int getDownloadBy() {
        return downloadBy;
    }

    public void setDownloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public int getServerVersionCode() {
        return serverVersionCode;
    }

    public void setServerVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }

    public String getServerVersionName() {
        return serverVersionName;
    }

    public void setServerVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
    }

    public int getLocalVersionCode() {
        return localVersionCode;
    }

    public void setLocalVersionCode(int localVersionCode) {
        this.localVersionCode = localVersionCode;
    }

    public String getLocalVersionName() {
        return localVersionName;
    }

    public void setLocalVersionName(String localVersionName) {
        this.localVersionName = localVersionName;
    }

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
