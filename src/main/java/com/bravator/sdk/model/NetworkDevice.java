/*
 * Describes one network connection: its type, status, speed, and IP and MAC addresses, all stored
 * as unchecked strings through plain accessors.
 */
package com.bravator.sdk.model;

public class NetworkDevice {
	private String ConnectionType;
	private String Status;
	private String Speed;
	/**
	 * No address format is enforced, so any string, including null, is stored as given.
	 */
	private String IP;
	private String MAC;

	public String getConnectionType() {
		return ConnectionType;
	}

	public void setConnectionType(String connectionType) {
		ConnectionType = connectionType;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getSpeed() {
		return Speed;
	}

	public void setSpeed(String speed) {
		Speed = speed;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String iP) {
		IP = iP;
	}

	public String getMAC() {
		return MAC;
	}

	public void setMAC(String mAC) {
		MAC = mAC;
	}

}
