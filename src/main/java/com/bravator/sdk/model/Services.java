/*
 * Holds a service count, a configuration string and an array of Service entries that starts empty.
 */
package com.bravator.sdk.model;

public class Services {
	/**
	 * The count is stored on its own, and nothing here keeps it equal to the array's length, so
	 * the two can disagree.
	 */
	private Integer ServiceCount;
	private String Configuration;
	Service[] Services = new Service[0];

	public Integer getServiceCount() {
		return ServiceCount;
	}

	public void setServiceCount(Integer serviceCount) {
		ServiceCount = serviceCount;
	}

	public Service[] getServices() {
		return Services;
	}

	public void setServices(Service[] services) {
		Services = services;
	}

	public String getConfiguration() {
		return Configuration;
	}

	public void setConfiguration(String configuration) {
		Configuration = configuration;
	}

}
