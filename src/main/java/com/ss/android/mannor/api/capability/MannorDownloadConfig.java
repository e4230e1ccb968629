/*
 * Plain configuration bag for the download layer. It carries app identity strings, a Context, a
 * downloader instance and many optional listener, checker, factory and settings hooks. No field
 * has a default, and nothing is validated. Each getter returns exactly what its setter last
 * stored, or null if that setter was never called. The object holds no logic, so any rule about
 * which fields are required lives with the code that reads it.
 */
package com.ss.android.mannor.api.capability;

import android.content.Context;

import com.ss.android.download.api.ITTDownloader;
import com.ss.android.download.api.config.AppStatusChangeListener;
import com.ss.android.download.api.config.DownloadActionListener;
import com.ss.android.download.api.config.DownloadAutoInstallInterceptListener;
import com.ss.android.download.api.config.DownloadClearSpaceListener;
import com.ss.android.download.api.config.DownloadNetworkFactory;
import com.ss.android.download.api.config.DownloadPermissionChecker;
import com.ss.android.download.api.config.DownloadSettings;
import com.ss.android.download.api.config.DownloadTLogger;
import com.ss.android.download.api.config.DownloadUIFactory;
import com.ss.android.download.api.config.IDownloadCustomChecker;
import com.ss.android.download.api.config.IOpenAppListener;
import com.ss.android.download.api.config.IUserInfoListener;
import com.ss.android.socialbase.appdownloader.depend.IAppDownloadFileUriProvider;
import com.ss.android.socialbase.appdownloader.depend.IAppDownloadMonitorListener;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;

public final class MannorDownloadConfig {
    /**
     * The app identity strings stay null until set and are kept exactly as given, with no check on
     * format or emptiness.
     */
    private String appId;
    private String appName;
    private String appVersion;
    private String channel;
    /**
     * Keeps a strong reference to the given Context for as long as this config object is
     * reachable.
     */
    private Context context;
    /**
     * The listener, checker and factory slots from here on are all optional from this class's
     * point of view, and none receives a fallback value when left null.
     */
    private DownloadActionListener downloadActionListener;
    private IAppDownloadFileUriProvider downloadAppDownloadFileUriProvider;
    private AppStatusChangeListener downloadAppStatusChangeListener;
    private DownloadAutoInstallInterceptListener downloadAutoInstallInterceptListener;
    private DownloadClearSpaceListener downloadClearSpaceListener;
    private IDownloadCustomChecker downloadCustomChecker;
    private IDownloadInterceptor downloadInterceptor;
    private IAppDownloadMonitorListener downloadMonitorListener;
    private DownloadNetworkFactory downloadNetworkFactory;
    private IOpenAppListener downloadOpenAppListener;
    private DownloadPermissionChecker downloadPermissionChecker;
    private DownloadSettings downloadSettings;
    private DownloadTLogger downloadTLogger;
    private DownloadUIFactory downloadUIFactory;
    private IUserInfoListener downloadUserInfoListener;
    /**
     * Stored as a plain string and never compared with anything inside this class.
     */
    private String fileProviderAuthority;
    /**
     * Downloader instance supplied from outside; this class only stores it and never calls it.
     */
    private ITTDownloader ttDownloader;
    private String versionCode;

    /**
     * Each getter returns the stored reference itself rather than a copy.
     */
    public final String getAppId() {
        return this.appId;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final Context getContext() {
        return this.context;
    }

    public final DownloadActionListener getDownloadActionListener() {
        return this.downloadActionListener;
    }

    public final IAppDownloadFileUriProvider getDownloadAppDownloadFileUriProvider() {
        return this.downloadAppDownloadFileUriProvider;
    }

    public final AppStatusChangeListener getDownloadAppStatusChangeListener() {
        return this.downloadAppStatusChangeListener;
    }

    public final DownloadAutoInstallInterceptListener getDownloadAutoInstallInterceptListener() {
        return this.downloadAutoInstallInterceptListener;
    }

    public final DownloadClearSpaceListener getDownloadClearSpaceListener() {
        return this.downloadClearSpaceListener;
    }

    public final IDownloadCustomChecker getDownloadCustomChecker() {
        return this.downloadCustomChecker;
    }

    public final IDownloadInterceptor getDownloadInterceptor() {
        return this.downloadInterceptor;
    }

    public final IAppDownloadMonitorListener getDownloadMonitorListener() {
        return this.downloadMonitorListener;
    }

    public final DownloadNetworkFactory getDownloadNetworkFactory() {
        return this.downloadNetworkFactory;
    }

    public final IOpenAppListener getDownloadOpenAppListener() {
        return this.downloadOpenAppListener;
    }

    public final DownloadPermissionChecker getDownloadPermissionChecker() {
        return this.downloadPermissionChecker;
    }

    public final DownloadSettings getDownloadSettings() {
        return this.downloadSettings;
    }

    public final DownloadTLogger getDownloadTLogger() {
        return this.downloadTLogger;
    }

    public final DownloadUIFactory getDownloadUIFactory() {
        return this.downloadUIFactory;
    }

    public final IUserInfoListener getDownloadUserInfoListener() {
        return this.downloadUserInfoListener;
    }

    public final String getFileProviderAuthority() {
        return this.fileProviderAuthority;
    }

    public final ITTDownloader getTtDownloader() {
        return this.ttDownloader;
    }

    public final String getVersionCode() {
        return this.versionCode;
    }

    /**
     * Each setter overwrites its field unconditionally, so a later call replaces the earlier value
     * and passing null clears it.
     */
    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setDownloadActionListener(DownloadActionListener downloadActionListener) {
        this.downloadActionListener = downloadActionListener;
    }

    public final void setDownloadAppDownloadFileUriProvider(IAppDownloadFileUriProvider downloadAppDownloadFileUriProvider) {
        this.downloadAppDownloadFileUriProvider = downloadAppDownloadFileUriProvider;
    }

    public final void setDownloadAppStatusChangeListener(AppStatusChangeListener downloadAppStatusChangeListener) {
        this.downloadAppStatusChangeListener = downloadAppStatusChangeListener;
    }

    public final void setDownloadAutoInstallInterceptListener(DownloadAutoInstallInterceptListener downloadAutoInstallInterceptListener) {
        this.downloadAutoInstallInterceptListener = downloadAutoInstallInterceptListener;
    }

    public final void setDownloadClearSpaceListener(DownloadClearSpaceListener downloadClearSpaceListener) {
        this.downloadClearSpaceListener = downloadClearSpaceListener;
    }

    public final void setDownloadCustomChecker(IDownloadCustomChecker downloadCustomChecker) {
        this.downloadCustomChecker = downloadCustomChecker;
    }

    public final void setDownloadInterceptor(IDownloadInterceptor downloadInterceptor) {
        this.downloadInterceptor = downloadInterceptor;
    }

    public final void setDownloadMonitorListener(IAppDownloadMonitorListener downloadMonitorListener) {
        this.downloadMonitorListener = downloadMonitorListener;
    }

    public final void setDownloadNetworkFactory(DownloadNetworkFactory downloadNetworkFactory) {
        this.downloadNetworkFactory = downloadNetworkFactory;
    }

    public final void setDownloadOpenAppListener(IOpenAppListener downloadOpenAppListener) {
        this.downloadOpenAppListener = downloadOpenAppListener;
    }

    public final void setDownloadPermissionChecker(DownloadPermissionChecker downloadPermissionChecker) {
        this.downloadPermissionChecker = downloadPermissionChecker;
    }

    public final void setDownloadSettings(DownloadSettings downloadSettings) {
        this.downloadSettings = downloadSettings;
    }

    public final void setDownloadTLogger(DownloadTLogger downloadTLogger) {
        this.downloadTLogger = downloadTLogger;
    }

    public final void setDownloadUIFactory(DownloadUIFactory downloadUIFactory) {
        this.downloadUIFactory = downloadUIFactory;
    }

    public final void setDownloadUserInfoListener(IUserInfoListener downloadUserInfoListener) {
        this.downloadUserInfoListener = downloadUserInfoListener;
    }

    public final void setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
    }

    public final void setTtDownloader(ITTDownloader ttDownloader) {
        this.ttDownloader = ttDownloader;
    }

    public final void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
