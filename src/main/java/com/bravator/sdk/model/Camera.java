/*
 * Describes one camera through nine String properties, from position and manufacturer to picture
 * format and effects. Each getter returns exactly what its setter stored, or null until set, and
 * no value is checked against the others.
 */
package com.bravator.sdk.model;

public class Camera {

	private String Position;

	private String Manufacturer;

	private String Type;

	/**
	 * Size is one string, not separate width and height numbers, so any split into parts is left
	 * to the caller.
	 */
	private String PictureSize;

	private String ZoomValue;

	private String FlashMode;

	private String FocusMode;

	private String PictureFormat;

	/**
	 * A single string despite the plural name; any list format inside it is up to whoever sets and
	 * reads it.
	 */
	private String Effects;

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	public String getManufacturer() {
		return Manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		Manufacturer = manufacturer;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getPictureSize() {
		return PictureSize;
	}

	public void setPictureSize(String pictureSize) {
		PictureSize = pictureSize;
	}

	public String getZoomValue() {
		return ZoomValue;
	}

	public void setZoomValue(String zoomValue) {
		ZoomValue = zoomValue;
	}

	public String getFlashMode() {
		return FlashMode;
	}

	public void setFlashMode(String flashMode) {
		FlashMode = flashMode;
	}

	public String getFocusMode() {
		return FocusMode;
	}

	public void setFocusMode(String focusMode) {
		FocusMode = focusMode;
	}

	public String getPictureFormat() {
		return PictureFormat;
	}

	public void setPictureFormat(String pictureFormat) {
		PictureFormat = pictureFormat;
	}

	public String getEffects() {
		return Effects;
	}

	public void setEffects(String effects) {
		Effects = effects;
	}
}
