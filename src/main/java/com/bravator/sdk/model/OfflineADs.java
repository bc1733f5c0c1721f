/*
 * Holds an array of AD entries, which is empty rather than null until the setter replaces it.
 */
package com.bravator.sdk.model;

public class OfflineADs {
	private AD[] AD = new AD[0];

	public OfflineADs() {
	}

	public AD[] getAD() {
		return AD;
	}

	public void setAD(AD[] aD) {
		AD = aD;
	}

}
