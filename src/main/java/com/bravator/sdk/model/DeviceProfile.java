/*
 * Groups a device's phone, hardware, system and network descriptions into one object. Each part is
 * set and read on its own and starts null, since the no-argument constructor builds none of them.
 */
package com.bravator.sdk.model;

public class DeviceProfile {
	/**
	 * Each field shares its type's name. Java reads the name as the type in declarations and as
	 * the field in expressions, so the setters below assign the field.
	 */
	private PhoneInfo PhoneInfo;
	private HardwareProfile HardwareProfile;
	private SystemProfile SystemProfile;
	private NetworkDevices NetworkDevices;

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

	public SystemProfile getSystemProfile() {
		return SystemProfile;
	}

	public void setSystemProfile(SystemProfile systemProfile) {
		SystemProfile = systemProfile;
	}

	public NetworkDevices getNetworkDevices() {
		return NetworkDevices;
	}

	public void setNetworkDevices(NetworkDevices networkDevices) {
		NetworkDevices = networkDevices;
	}
}
