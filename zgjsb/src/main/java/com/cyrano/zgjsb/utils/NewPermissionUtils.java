/*
 * Decides for each list position whether the current user may read or download a newspaper,
 * magazine or audio item, using entitlement checks and free-item counts from PersonUtil. Positions
 * count from 0, so with a free count of 3, positions 0 to 2 are free and position 3 is not. None
 * of the download checks use position.
 */
package com.cyrano.zgjsb.utils;

//阅读、下载权限：订户或有欣赏权的用户不受限，其他用户只能看免费的前几篇
public class NewPermissionUtils {

    //自有资源(报纸)当期
    public static boolean hasCurrentSelfResourceReadPermission(int position) {
        return PersonUtil.hasNewspaperPermission() || PersonUtil.checkProbationPeriodOrNot()
                || position < toInt(PersonUtil.appSelfResourceConfigInfo.getFreeSelfResourceNum());
    }

    public static boolean hasCurrentSelfResourceDownloadPermission(int position) {
        // Applies the same entitlement checks as reading, but without the free allowance.
        return PersonUtil.hasNewspaperPermission() || PersonUtil.checkProbationPeriodOrNot();
    }

    //自有资源(报纸)往期
    public static boolean hasHistorySelfResourceReadPermission(int position) {
        return PersonUtil.hasNewspaperPermission()
                || position < PersonUtil.appConfigInfo.getFreeNewspaperArticleNum();
    }

    public static boolean hasMagazineResourceReadPermission(int position) {
        return PersonUtil.hasAppreciationPermission()
                || position < PersonUtil.appConfigInfo.getFreeMagazineArticleNum();
    }

    public static boolean hasMagazineResourceDownloadPermission(int position) {
        return PersonUtil.hasAppreciationPermission();
    }

    public static boolean hasListenResourceReadPermission(int position) {
        return PersonUtil.hasAppreciationPermission()
                || position < PersonUtil.appConfigInfo.getFreeAudioSubitemNum();
    }

    public static boolean hasListenResourceDownloadPermission(int position) {
        return PersonUtil.hasAppreciationPermission();
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
