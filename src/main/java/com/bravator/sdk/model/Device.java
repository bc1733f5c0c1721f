/*
 * Holds one storage device's type, manufacturer and total and free sizes as plain strings, each
 * set and read through its own accessor pair with no checks between them.
 */
package com.bravator.sdk.model;

public class Device {
	private String StorageType;
	private String Manufacturer;
	/**
	 * Sizes stay as text. Nothing here parses them or checks that the free size does not exceed
	 * the total.
	 */
	private String TotalSize;
	private String FreeSize;
	public String getStorageType() {
		return StorageType;
	}
	public void setStorageType(String storageType) {
		StorageType = storageType;
	}
	public String getManufacturer() {
		return Manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		Manufacturer = manufacturer;
	}
	public String getTotalSize() {
		return TotalSize;
	}
	public void setTotalSize(String totalSize) {
		TotalSize = totalSize;
	}
	public String getFreeSize() {
		return FreeSize;
	}
	public void setFreeSize(String freeSize) {
		FreeSize = freeSize;
	}
	
	
}
