/*
 * Bean holding an ID string and two counters, each read and written only through its getter and
 * setter.
 */
package com.bravator.sdk.model;

public class AD {

	private String ID;
	/**
	 * Boxed and never defaulted, so an unset count reads as null, and unboxing it then throws.
	 */
	private Integer ViewCount;
	private Integer ClickCount;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public Integer getViewCount() {
		return ViewCount;
	}

	public void setViewCount(Integer viewCount) {
		ViewCount = viewCount;
	}

	public Integer getClickCount() {
		return ClickCount;
	}

	public void setClickCount(Integer clickCount) {
		ClickCount = clickCount;
	}
}
