package com.bytedance.sdk.account.information;

import com.bytedance.sdk.account.utils.IProjectMode;

import shared.account.sdk.env.AccountEnv;

public class BDInformationPath {
    public static String OAUTH_PROFILE_PATH = "/user/get/oauth_profile/";
    public static String CAN_MODIFY_USER_PATH = "/user/check/can_modify/";
    public static String UPDATE_USER_INFO_PATH = "/user/update/user_info/";
    public static String CHECK_DEFAULT_INFO_PATH = "/user/check/default_info/";
    public static String UPLOAD_AVATAR_PATH = "/user/update/upload_avatar/";
    public static final String UPLOAD_PIC_PATH = "/user/upload/pic/";
    public static String SCHEME = "https://";
    public static String PROJECT_MODE_SCHEME = "http://";

    public static String host() {
        // The host is asked for on each call, so a change of host provider applies immediately.
        return AccountEnv.getHostProvider().getHost();
    }

    // Project mode builds URLs with the plain http scheme.
    public static String getPath(String str) {
        IProjectMode projectMode = AccountEnv.getProjectMode();
        if (projectMode == null || !projectMode.isProjectMode()) {
            // The parts are concatenated directly, so the host must carry no trailing slash,
            // because each path already starts with one.
            return SCHEME + host() + str;
        }
        return PROJECT_MODE_SCHEME + host() + str;
    }

    public static String getOauthProfilePath() {
        return getPath(OAUTH_PROFILE_PATH);
    }

    public static String getUpdateUserInfoPath() {
        return getPath(UPDATE_USER_INFO_PATH);
    }

    public static String getCanModifyUserPath() {
        return getPath(CAN_MODIFY_USER_PATH);
    }

    public static String getCheckDefaultInfoPath() {
        return getPath(CHECK_DEFAULT_INFO_PATH);
    }

    public static String getUploadAvatarPath() {
        return getPath(UPLOAD_AVATAR_PATH);
    }

    /**
     * The literal equals UPLOAD_PIC_PATH, so changing that constant does not alter this URL.
     */
    public static String getUploadPicUrl() {
        return getPath("/user/upload/pic/");
    }
}
