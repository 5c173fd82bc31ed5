/*
 * Models the settings the server sends: player and feature flags as ints, per-network ad switches,
 * intervals and unit ids, and app strings. Apart from the public apiKey, every field is private
 * with a getter only. Several getters are second names for the same field, so a change to one
 * field shows through every alias. Primitive ints read 0 when never set, so an absent flag and a
 * zero flag look the same.
 */
package com.thaidramapro.data.model.settings;

import java.io.Serializable;

/** The app settings the server sends: player modes, features and ad networks. */
public class Settings implements Serializable {

    /**
     * The only public field and the only one without a getter; code reads it directly.
     */
    public String apiKey;
    /**
     * Player, stream and feature switches stored as ints; callers compare the numbers themselves,
     * since this class gives them no meaning.
     */
    private int autoPlay;
    private int defaultPlayer;
    private int dialogMode;
    private int playerChooserMode;
    private int playerMode;
    private int playerOptions;
    private int qualityChoice;
    private int streamMode;
    private int subtitleSource;
    private int seasonLookupMode;
    private int watchlistMode;
    private int enableDownload;
    private int favoriteOnline;
    /**
     * favoriteOnline, resumeOffline and serverWatchlist are int switches as well; this class only
     * holds them and decides nothing from them.
     */
    private int resumeOffline;
    private int serverWatchlist;
    /**
     * Per-network ad switches follow, each an int flag read back exactly as stored.
     */
    private int interstitialEnabled;
    /**
     * interstitialEvery and the other fields ending in Every are returned as stored; nothing here
     * checks their range, so zero or negative values pass through.
     */
    private int interstitialEvery;
    private int rewardedEnabled;
    private int admobBannerEnabled;
    private int admobNativeEnabled;
    private int facebookBannerEnabled;
    private int facebookNativeEnabled;
    private int appodealBannerEnabled;
    private int appodealInterstitialEnabled;
    private int startAppBannerEnabled;
    private int startAppInterstitialEnabled;
    private int unityBannerEnabled;
    private int unityInterstitialEnabled;
    private int unityInterstitialEvery;
    private int ironSourceBannerEnabled;
    private int ironSourceInterstitialEnabled;
    private int ironSourceInterstitialEvery;
    private int appnextBannerEnabled;
    private int appnextInterstitialEnabled;
    private int appnextInterstitialEvery;
    private int vungleBannerEnabled;
    private int vungleInterstitialEnabled;
    private int vungleInterstitialEvery;
    private int applovinEnabled;
    private int applovinBannerEnabled;
    private int applovinInterstitialEnabled;
    private int applovinInterstitialEvery;
    /**
     * Text settings follow: app details, server and download paths, keys, and per-network unit or
     * placement ids; each is null when never set.
     */
    private String appName;
    private String appUrl;
    private String userAgent;
    private String serverUrl;
    /**
     * Returned as received; nothing here checks that the path exists.
     */
    private String downloadPath;
    private String castSource;
    /**
     * These keys arrive with the settings; the class only stores and returns them.
     */
    private String tmdbApiKey;
    private String hostsApiKey;
    private String nextMovieKey;
    private String adWebViewUrl;
    /**
     * Rewarded and interstitial choices come as a network or type string plus a unit id, and must
     * be read together because neither getter checks the other.
     */
    private String rewardedNetwork;
    private String rewardedType;
    private String rewardedUnitId;
    private String interstitialType;
    private String interstitialUnitId;
    private String admobBannerUnitId;
    private String admobNativeUnitId;
    private String facebookBannerUnitId;
    private String facebookNativeUnitId;
    private String facebookInterstitialId;
    private String unityBannerPlacementId;
    private String unityInterstitialPlacementId;
    private String unityRewardPlacementId;
    /**
     * ironsourceAppKey and ironsourceRewardPlacement use a lower-case s, unlike the other
     * ironSource fields, and their getters keep the same spelling.
     */
    private String ironsourceAppKey;
    private String ironSourceBannerPlacement;
    private String ironSourceInterstitialPlacement;
    private String ironsourceRewardPlacement;
    private String appNextPlacementId;
    private String vungleBannerPlacement;
    private String vungleInterstitialPlacement;
    private String vungleRewardPlacementId;
    private String applovinBannerUnitId;
    private String applovinInterstitialId;
    private String applovinRewardUnitId;
    private String startAppId;

    /**
     * Each getter in this block returns its stored int unchanged, with no default filled in beyond
     * Java's 0.
     */
    public int getAutoPlay() {
        return autoPlay;
    }

    public int getDefaultPlayer() {
        return defaultPlayer;
    }

    public int getDialogMode() {
        return dialogMode;
    }

    public int getPlayerChooserMode() {
        return playerChooserMode;
    }

    public int getPlayerMode() {
        return playerMode;
    }

    public int getPlayerOptions() {
        return playerOptions;
    }

    public int getQualityChoice() {
        return qualityChoice;
    }

    public int getStreamMode() {
        return streamMode;
    }

    public int getSubtitleSource() {
        return subtitleSource;
    }

    public int getSeasonLookupMode() {
        return seasonLookupMode;
    }

    public int getWatchlistMode() {
        return watchlistMode;
    }

    public int getEnableDownload() {
        return enableDownload;
    }

    public int getFavoriteOnline() {
        return favoriteOnline;
    }

    public int getResumeOffline() {
        return resumeOffline;
    }

    public int getServerWatchlist() {
        return serverWatchlist;
    }

    public int getInterstitialEnabled() {
        return interstitialEnabled;
    }

    public int getInterstitialEvery() {
        return interstitialEvery;
    }

    public int getRewardedEnabled() {
        return rewardedEnabled;
    }

    public int getAdmobBannerEnabled() {
        return admobBannerEnabled;
    }

    /**
     * A second name for admobBannerEnabled, so both getters always return the same value.
     */
    public int getBannerEnabled() {
        return admobBannerEnabled;
    }

    public int getAdmobNativeEnabled() {
        return admobNativeEnabled;
    }

    public int getFacebookBannerEnabled() {
        return facebookBannerEnabled;
    }

    public int getFacebookNativeEnabled() {
        return facebookNativeEnabled;
    }

    public int getAppodealBannerEnabled() {
        return appodealBannerEnabled;
    }

    public int getAppodealInterstitialEnabled() {
        return appodealInterstitialEnabled;
    }

    public int getStartAppBannerEnabled() {
        return startAppBannerEnabled;
    }

    /**
     * Reads the same field as getStartAppBannerEnabled with different capitalisation; if the field
     * is renamed, both getters must follow.
     */
    public int getStartappBannerEnabled() {
        return startAppBannerEnabled;
    }

    public int getStartAppInterstitialEnabled() {
        return startAppInterstitialEnabled;
    }

    /**
     * Reads the same field as getStartAppInterstitialEnabled.
     */
    public int getStartappInterstitialEnabled() {
        return startAppInterstitialEnabled;
    }

    public int getUnityBannerEnabled() {
        return unityBannerEnabled;
    }

    public int getUnityInterstitialEnabled() {
        return unityInterstitialEnabled;
    }

    public int getUnityInterstitialEvery() {
        return unityInterstitialEvery;
    }

    public int getIronSourceBannerEnabled() {
        return ironSourceBannerEnabled;
    }

    public int getIronSourceInterstitialEnabled() {
        return ironSourceInterstitialEnabled;
    }

    public int getIronSourceInterstitialEvery() {
        return ironSourceInterstitialEvery;
    }

    public int getAppnextBannerEnabled() {
        return appnextBannerEnabled;
    }

    public int getAppnextInterstitialEnabled() {
        return appnextInterstitialEnabled;
    }

    public int getAppnextInterstitialEvery() {
        return appnextInterstitialEvery;
    }

    public int getVungleBannerEnabled() {
        return vungleBannerEnabled;
    }

    public int getVungleInterstitialEnabled() {
        return vungleInterstitialEnabled;
    }

    public int getVungleInterstitialEvery() {
        return vungleInterstitialEvery;
    }

    /**
     * A general switch, separate from the banner and interstitial flags below; each getter reads
     * only its own field.
     */
    public int getApplovinEnabled() {
        return applovinEnabled;
    }

    public int getApplovinBannerEnabled() {
        return applovinBannerEnabled;
    }

    public int getApplovinInterstitialEnabled() {
        return applovinInterstitialEnabled;
    }

    public int getApplovinInterstitialEvery() {
        return applovinInterstitialEvery;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns appName, so getName and getAppName always agree.
     */
    public String getName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getCastSource() {
        return castSource;
    }

    /**
     * Returns castSource, the same value as getCastSource.
     */
    public String getDefaultCastOption() {
        return castSource;
    }

    public String getTmdbApiKey() {
        return tmdbApiKey;
    }

    public String getHostsApiKey() {
        return hostsApiKey;
    }

    public String getNextMovieKey() {
        return nextMovieKey;
    }

    public String getAdWebViewUrl() {
        return adWebViewUrl;
    }

    /**
     * An alias of getAdWebViewUrl; both read adWebViewUrl.
     */
    public String getAdUrl() {
        return adWebViewUrl;
    }

    public String getRewardedNetwork() {
        return rewardedNetwork;
    }

    public String getRewardedType() {
        return rewardedType;
    }

    public String getRewardedUnitId() {
        return rewardedUnitId;
    }

    public String getInterstitialType() {
        return interstitialType;
    }

    public String getInterstitialUnitId() {
        return interstitialUnitId;
    }

    public String getAdmobBannerUnitId() {
        return admobBannerUnitId;
    }

    /**
     * An alias of getAdmobBannerUnitId, paired with getBannerEnabled for the banner switch.
     */
    public String getBannerUnitId() {
        return admobBannerUnitId;
    }

    public String getAdmobNativeUnitId() {
        return admobNativeUnitId;
    }

    /**
     * Returns admobNativeUnitId, as getAdmobNativeUnitId does.
     */
    public String getAdmobNativeId() {
        return admobNativeUnitId;
    }

    public String getFacebookBannerUnitId() {
        return facebookBannerUnitId;
    }

    /**
     * A shorter name for the same field as getFacebookBannerUnitId.
     */
    public String getFacebookBannerId() {
        return facebookBannerUnitId;
    }

    public String getFacebookNativeUnitId() {
        return facebookNativeUnitId;
    }

    /**
     * A shorter name for the same field as getFacebookNativeUnitId.
     */
    public String getFacebookNativeId() {
        return facebookNativeUnitId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    public String getUnityBannerPlacementId() {
        return unityBannerPlacementId;
    }

    /**
     * Returns unityBannerPlacementId; the interstitial and reward placements have no short alias.
     */
    public String getUnityBannerId() {
        return unityBannerPlacementId;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public String getIronSourceBannerPlacement() {
        return ironSourceBannerPlacement;
    }

    public String getIronSourceInterstitialPlacement() {
        return ironSourceInterstitialPlacement;
    }

    public String getIronsourceRewardPlacement() {
        return ironsourceRewardPlacement;
    }

    public String getAppNextPlacementId() {
        return appNextPlacementId;
    }

    /**
     * A lower-case-n alias of getAppNextPlacementId over the same field.
     */
    public String getAppnextPlacementId() {
        return appNextPlacementId;
    }

    public String getVungleBannerPlacement() {
        return vungleBannerPlacement;
    }

    public String getVungleInterstitialPlacement() {
        return vungleInterstitialPlacement;
    }

    public String getVungleRewardPlacementId() {
        return vungleRewardPlacementId;
    }

    public String getApplovinBannerUnitId() {
        return applovinBannerUnitId;
    }

    /**
     * An alias of getApplovinBannerUnitId over the same field.
     */
    public String getApplovinBannerId() {
        return applovinBannerUnitId;
    }

    public String getApplovinInterstitialId() {
        return applovinInterstitialId;
    }

    public String getApplovinRewardUnitId() {
        return applovinRewardUnitId;
    }

    public String getStartAppId() {
        return startAppId;
    }
}
