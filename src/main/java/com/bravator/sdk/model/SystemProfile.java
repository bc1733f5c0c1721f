/*
 * Describes a device's system side: its platform, configuration text, an array of Services groups,
 * and profiles, each set on its own.
 */
package com.bravator.sdk.model;

public class SystemProfile {
	private Platform Platform;
	private String Configuration;
	/**
	 * Unlike the array inside Services, this one starts null, so callers must check it before
	 * iterating. The getter returns the stored array itself.
	 */
	private Services[] Services;
	private Profiles Profiles;

	public SystemProfile() {
	}

	public Platform getPlatform() {
		return Platform;
	}

	public void setPlatform(Platform platform) {
		Platform = platform;
	}

	public Services[] getServices() {
		return Services;
	}

	public void setServices(Services[] services) {
		Services = services;
	}

	public String getConfiguration() {
		return Configuration;
	}

	public void setConfiguration(String configuration) {
		Configuration = configuration;
	}

	/**
	 * @return the profiles
	 */
	public Profiles getProfiles() {
		return Profiles;
	}

	/**
	 * @param profiles the profiles to set
	 */
	public void setProfiles(Profiles profiles) {
		Profiles = profiles;
	}

}
