/*
 * Pairs a SIM state code with its description. Both are free-form strings that start null, and
 * nothing here checks that they match.
 */
package com.bravator.sdk.model;

public class SimCardState {
	private String StateCode;
	private String Description;
	public String getStateCode() {
		return StateCode;
	}
	public void setStateCode(String stateCode) {
		StateCode = stateCode;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	

}
