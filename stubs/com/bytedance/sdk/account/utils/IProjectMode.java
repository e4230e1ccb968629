package com.bytedance.sdk.account.utils;

/**
 * Stand-in for the account SDK's project-mode switch (outside, not rebuilt): a project-mode
 * build talks to its account host over plain http.
 */
public interface IProjectMode {
    boolean isProjectMode();
}
