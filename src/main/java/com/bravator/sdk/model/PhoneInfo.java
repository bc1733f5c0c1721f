/*
 * Gathers a phone's identity, maker, model, radio, SIM, base station, registration, network and
 * number details. The nested DeviceID, SimCardState, BaseStation and Network objects are built
 * with each instance, so their getters return a usable object until a setter replaces it. The
 * string fields start null.
 */
package com.bravator.sdk.model;

public class PhoneInfo {
	/**
	 * Building the nested objects at construction lets callers fill nested fields through the
	 * getters, e.g. getSimcardState().setStateCode(...), without first calling a setter. Passing
	 * null to a setter undoes this.
	 */
	private DeviceID DeviceID = new DeviceID();
	private String Manufacturer;
	private String Model;
	private String ProductName;
	private String RadioType;// 无线接入类型
	/**
	 * The field and its accessors spell Simcard with a lower-case c, while the type is
	 * SimCardState.
	 */
	private SimCardState SimcardState = new SimCardState();
	private BaseStation BaseStation = new BaseStation();
	private String RegistrationStatus;
	private Network Network = new Network();
	private String PhoneNumber;

	public DeviceID getDeviceID() {
		return DeviceID;
	}

	public void setDeviceID(DeviceID deviceID) {
		DeviceID = deviceID;
	}

	public String getManufacturer() {
		return Manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		Manufacturer = manufacturer;
	}

	public String getModel() {
		return Model;
	}

	public void setModel(String model) {
		Model = model;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public String getRadioType() {
		return RadioType;
	}

	public void setRadioType(String radioType) {
		RadioType = radioType;
	}

	public SimCardState getSimcardState() {
		return SimcardState;
	}

	public void setSimcardState(SimCardState simcardState) {
		SimcardState = simcardState;
	}

	public BaseStation getBaseStation() {
		return BaseStation;
	}

	public void setBaseStation(BaseStation baseStation) {
		BaseStation = baseStation;
	}

	public String getRegistrationStatus() {
		return RegistrationStatus;
	}

	public void setRegistrationStatus(String registrationStatus) {
		RegistrationStatus = registrationStatus;
	}

	public Network getNetwork() {
		return Network;
	}

	public void setNetwork(Network network) {
		Network = network;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}

}
