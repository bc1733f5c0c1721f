/*
 * Holds a base station's ID, signal strength, coordinates, GSMCellID and GSMLocationAreCode, each
 * as a String with a plain getter and setter and no parsing or checks.
 */
package com.bravator.sdk.model;

public class BaseStation {

	private String ID;

	/**
	 * Kept as text; no unit or range is enforced here.
	 */
	private String SignalStrength;

	/**
	 * Latitude and longitude are strings, so any numeric use needs the caller to parse them; unset
	 * values are null.
	 */
	private String BaseStationLatitude;

	private String BaseStationLongitude;

	private String GSMCellID;

	private String GSMLocationAreCode;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getSignalStrength() {
		return SignalStrength;
	}

	public void setSignalStrength(String signalStrength) {
		SignalStrength = signalStrength;
	}

	public String getBaseStationLatitude() {
		return BaseStationLatitude;
	}

	public void setBaseStationLatitude(String baseStationLatitude) {
		BaseStationLatitude = baseStationLatitude;
	}

	public String getBaseStationLongitude() {
		return BaseStationLongitude;
	}

	public void setBaseStationLongitude(String baseStationLongitude) {
		BaseStationLongitude = baseStationLongitude;
	}

	public String getGSMCellID() {
		return GSMCellID;
	}

	public void setGSMCellID(String gSMCellID) {
		GSMCellID = gSMCellID;
	}

	public String getGSMLocationAreCode() {
		return GSMLocationAreCode;
	}

	public void setGSMLocationAreCode(String gSMLocationAreCode) {
		GSMLocationAreCode = gSMLocationAreCode;
	}

}
