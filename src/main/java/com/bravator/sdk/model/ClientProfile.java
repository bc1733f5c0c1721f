/*
 * Groups what is known about a client under an app ID: device profile, device status, application
 * profile, geographic info and demographic info. Three of the five parts are created at
 * construction, while ApplicationProfile and DemographicInfo stay null until set.
 */
package com.bravator.sdk.model;

public class ClientProfile {

    private String AppID;

    /**
     * Built eagerly, so getDeviceProfile returns an object unless null is set later.
     */
    private DeviceProfile DeviceProfile = new DeviceProfile();

    private DeviceStatus DeviceStatus = new DeviceStatus();

    /**
     * Not created here, so getApplicationProfile returns null until a setter supplies one, and
     * callers need a null check before use.
     */
    private ApplicationProfile ApplicationProfile;

    private GeographicInfo GeographicInfo = new GeographicInfo();

    private DemographicInfo DemographicInfo;

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public DeviceProfile getDeviceProfile() {
        return DeviceProfile;
    }

    public void setDeviceProfile(DeviceProfile deviceProfile) {
        DeviceProfile = deviceProfile;
    }

    public DeviceStatus getDeviceStatus() {
        return DeviceStatus;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        DeviceStatus = deviceStatus;
    }

    public ApplicationProfile getApplicationProfile() {
        return ApplicationProfile;
    }

    public void setApplicationProfile(ApplicationProfile applicationProfile) {
        ApplicationProfile = applicationProfile;
    }

    public GeographicInfo getGeographicInfo() {
        return GeographicInfo;
    }

    public void setGeographicInfo(GeographicInfo geographicInfo) {
        GeographicInfo = geographicInfo;
    }

    public DemographicInfo getDemographicInfo() {
        return DemographicInfo;
    }

    public void setDemographicInfo(DemographicInfo demographicInfo) {
        DemographicInfo = demographicInfo;
    }
}
