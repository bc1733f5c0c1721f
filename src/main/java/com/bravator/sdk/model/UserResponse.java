/*
 * Carries one response record keyed by app and ad IDs, with its response type, time, viewing time
 * and count, and extra parameters, all stored through plain accessors.
 */
package com.bravator.sdk.model;

public class UserResponse {
	private String AppID;
	private String AdID;
	private String ResponseType;
	/**
	 * Times are kept as strings, and no format is enforced here.
	 */
	private String ResponseTime;
	private String ResponseViewingTime;
	/**
	 * This Integer count is separate from the string ResponseViewingTime above. It starts null, so
	 * unboxing it before it is set throws NullPointerException.
	 */
	private Integer ResponseViewingTimes;
	private String ResponseParameters;

	public String getAppID() {
		return AppID;
	}

	public void setAppID(String appID) {
		AppID = appID;
	}

	public String getAdID() {
		return AdID;
	}

	public void setAdID(String adID) {
		AdID = adID;
	}

	public String getResponseType() {
		return ResponseType;
	}

	public void setResponseType(String responseType) {
		ResponseType = responseType;
	}

	public String getResponseTime() {
		return ResponseTime;
	}

	public void setResponseTime(String responseTime) {
		ResponseTime = responseTime;
	}

	public String getResponseViewingTime() {
		return ResponseViewingTime;
	}

	public void setResponseViewingTime(String responseViewingTime) {
		ResponseViewingTime = responseViewingTime;
	}

	public Integer getResponseViewingTimes() {
		return ResponseViewingTimes;
	}

	public void setResponseViewingTimes(Integer responseViewingTimes) {
		ResponseViewingTimes = responseViewingTimes;
	}

	public String getResponseParameters() {
		return ResponseParameters;
	}

	public void setResponseParameters(String responseParameters) {
		ResponseParameters = responseParameters;
	}

}
