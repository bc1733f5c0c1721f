/*
 * Holds battery status, total and remaining capacity and remaining time, all as Strings passed in
 * and out unchanged, with no unit or consistency check between them.
 */
package com.bravator.sdk.model;

public class Battery {

	private String Status;

	private String TotalCapacity;

	/**
	 * Nothing here requires this to stay at or below TotalCapacity.
	 */
	private String RemainingCapacity;

	private String RemainingTime;

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getTotalCapacity() {
		return TotalCapacity;
	}

	public void setTotalCapacity(String totalCapacity) {
		TotalCapacity = totalCapacity;
	}

	public String getRemainingCapacity() {
		return RemainingCapacity;
	}

	public void setRemainingCapacity(String remainingCapacity) {
		RemainingCapacity = remainingCapacity;
	}

	public String getRemainingTime() {
		return RemainingTime;
	}

	public void setRemainingTime(String remainingTime) {
		RemainingTime = remainingTime;
	}

}
