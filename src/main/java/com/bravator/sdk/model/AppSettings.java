/*
 * Carries an app's IDs, URLs, flags, colours, layout box and counts as plain bean properties. Most
 * values are kept as strings exactly as given; only refresh rate, width, height and top-left
 * position are Integers, and the internal-browser flag is a Boolean. Two counts also have parsing
 * getters that fall back to 1 when the stored text is not a valid integer.
 */
package com.bravator.sdk.model;

public class AppSettings {

	private String AppID;

	private String PublisherID;

	private String URL;

	private String AppStoreURL;

	private String UseLocationInfo;

	/**
	 * Boxed and never defaulted, so it reads null until set; the same holds for Width, Height,
	 * TopLeftX and TopLeftY.
	 */
	private Integer RefreshRate;

	private String TestMode;

	/**
	 * Stored as text; read it through getIntNextADCount to get a number.
	 */
	private String NextADCount;

	private String LoopTimes;

	private String AcceptsOfflineAD;

	private String BackgroundColor;

	private String TextColor;

	private String BackgroundTransparency;

	private Integer Width;

	private Integer Height;

	private Integer TopLeftX;

	private Integer TopLeftY;

	/**
	 * A Boolean that starts null, so auto-unboxing it in a condition throws until
	 * setUseInternalBrowser has been called.
	 */
	private Boolean UseInternalBrowser;

	private String IP;

	private String OfflineADCount;

	private String FittingStrategy;

	public String getAppID() {
		return AppID;
	}

	public void setAppID(String appID) {
		AppID = appID;
	}

	public String getPublisherID() {
		return PublisherID;
	}

	public void setPublisherID(String publisherID) {
		PublisherID = publisherID;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		this.URL = uRL;
	}

	public String getAppStoreURL() {
		return AppStoreURL;
	}

	public void setAppStoreURL(String appStoreURL) {
		AppStoreURL = appStoreURL;
	}

	public String getUseLocationInfo() {
		return UseLocationInfo;
	}

	public void setUseLocationInfo(String useLocationInfo) {
		UseLocationInfo = useLocationInfo;
	}

	public Integer getRefreshRate() {
		return RefreshRate;
	}

	public void setRefreshRate(Integer refreshRate) {
		RefreshRate = refreshRate;
	}

	public String getTestMode() {
		return TestMode;
	}

	public void setTestMode(String testMode) {
		TestMode = testMode;
	}

	public String getNextADCount() {
		return NextADCount;
	}

	/**
	 * Parses NextADCount with Integer.valueOf and keeps 1 on any failure: "3" gives 3, while null,
	 * "abc", " 3" (valueOf does not trim) or "99999999999" (beyond int range) all give 1. Negative
	 * text such as "-2" passes through as -2, since no range is checked.
	 */
	public Integer getIntNextADCount() {
		Integer ret = 1;
		try {
			ret = Integer.valueOf(NextADCount);
		} catch (Exception e) {

		}
		return ret;
	}

	public void setNextADCount(String nextADCount) {
		NextADCount = nextADCount;
	}

	public String getLoopTimes() {
		return LoopTimes;
	}

	public void setLoopTimes(String loopTimes) {
		LoopTimes = loopTimes;
	}

	public String getAcceptsOfflineAD() {
		return AcceptsOfflineAD;
	}

	public void setAcceptsOfflineAD(String acceptsOfflineAD) {
		AcceptsOfflineAD = acceptsOfflineAD;
	}

	public String getBackgroundColor() {
		return BackgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		BackgroundColor = backgroundColor;
	}

	public String getTextColor() {
		return TextColor;
	}

	public void setTextColor(String textColor) {
		TextColor = textColor;
	}

	public String getBackgroundTransparency() {
		return BackgroundTransparency;
	}

	public void setBackgroundTransparency(String backgroundTransparency) {
		BackgroundTransparency = backgroundTransparency;
	}

	public Integer getWidth() {
		return Width;
	}

	public void setWidth(Integer width) {
		Width = width;
	}

	public Integer getHeight() {
		return Height;
	}

	public void setHeight(Integer height) {
		Height = height;
	}

	public Integer getTopLeftX() {
		return TopLeftX;
	}

	public void setTopLeftX(Integer topLeftX) {
		TopLeftX = topLeftX;
	}

	public Integer getTopLeftY() {
		return TopLeftY;
	}

	public void setTopLeftY(Integer topLeftY) {
		TopLeftY = topLeftY;
	}

	public Boolean getUseInternalBrowser() {
		return UseInternalBrowser;
	}

	public void setUseInternalBrowser(Boolean useInternalBrowser) {
		UseInternalBrowser = useInternalBrowser;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String iP) {
		IP = iP;
	}

	public String getOfflineADCount() {
		return OfflineADCount;
	}

	public void setOfflineADCount(String offlineADCount) {
		OfflineADCount = offlineADCount;
	}

	/**
	 * Same parsing and fallback of 1 as getIntNextADCount, but for OfflineADCount and returned as
	 * a primitive int, so callers never get null.
	 */
	public int getIntOfflineADCount() {
		int ret = 1;
		try {
			ret = Integer.valueOf(OfflineADCount);
		} catch (Exception e) {
		}
		return ret;
	}

	public String getFittingStrategy() {
		return FittingStrategy;
	}

	public void setFittingStrategy(String fittingStrategy) {
		FittingStrategy = fittingStrategy;
	}

}
