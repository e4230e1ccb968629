// Stand-in for the adaptive bitrate module's parameters (com.bytedance.vcloud.abrmodule), part of
// the video engine SDK, which is not rebuilt.
package com.bytedance.vcloud.abrmodule;

public interface IInitParams {
    long getStartTime();
}
