/*
 * Holds memory total and free sizes as unparsed strings, each starting null until set.
 */
package com.bravator.sdk.model;

public class RAM {
	private String TotalSize;
	private String FreeSize;
	public String getTotalSize() {
		return TotalSize;
	}
	public void setTotalSize(String totalSize) {
		TotalSize = totalSize;
	}
	public String getFreeSize() {
		return FreeSize;
	}
	public void setFreeSize(String freeSize) {
		FreeSize = freeSize;
	}

	
}
