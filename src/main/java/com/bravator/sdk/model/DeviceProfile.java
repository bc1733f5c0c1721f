package com.bravator.sdk.model;

/**
 * All four parts start null, unlike PhoneInfo, which builds its nested objects up front, so check
 * each getter before use.
 */
public class DeviceProfile {
	private PhoneInfo PhoneInfo;
	private HardwareProfile HardwareProfile;
	/**
	 * The fully qualified types keep each class name distinct from the field of the same name.
	 */
	private com.bravator.sdk.model.SystemProfile SystemProfile;
	private com.bravator.sdk.model.NetworkDevices NetworkDevices;

	public DeviceProfile() {

	}

	public PhoneInfo getPhoneInfo() {
		return PhoneInfo;
	}

	public void setPhoneInfo(PhoneInfo phoneInfo) {
		PhoneInfo = phoneInfo;
	}

	public HardwareProfile getHardwareProfile() {
		return HardwareProfile;
	}

	public void setHardwareProfile(HardwareProfile hardwareProfile) {
		HardwareProfile = hardwareProfile;
	}

	public com.bravator.sdk.model.SystemProfile getSystemProfile() {
		return SystemProfile;
	}

	public void setSystemProfile(com.bravator.sdk.model.SystemProfile systemProfile) {
		SystemProfile = systemProfile;
	}

	public com.bravator.sdk.model.NetworkDevices getNetworkDevices() {
		return NetworkDevices;
	}

	public void setNetworkDevices(com.bravator.sdk.model.NetworkDevices networkDevices) {
		NetworkDevices = networkDevices;
	}
}
