/*
 * Enumerates how a request relates to an installation: a regular request, a first or upgrade
 * install, or a reinstall with or without a new installation, each with an int code from 0 to 4.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum InstallationCode {
    /**
     * Serialized as the quoted code, so RegularRequest goes out as "0".
     */
    @SerializedName(value = "0") RegularRequest(0),
    @SerializedName(value = "1") FirstInstallation(1),
    @SerializedName(value = "2") UpgradeInstallation(2),
    @SerializedName(value = "3") ReInstallationWithNewInstallation(3),
    @SerializedName(value = "4") ReInstallationWithOutNewInstallation(4),
    ;

    private final int value;

    private InstallationCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a code back, so findByValue(3) returns ReInstallationWithNewInstallation, and anything
     * outside 0 to 4 returns null.
     */
    public static InstallationCode findByValue(int value) {
        switch (value) {
               case 0:
              return RegularRequest;
              case 1:
              return FirstInstallation;
              case 2:
              return UpgradeInstallation;
              case 3:
              return ReInstallationWithNewInstallation;
              case 4:
              return ReInstallationWithOutNewInstallation;
        }
        return null;
    }
}
