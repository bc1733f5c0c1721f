/*
 * Records which input methods a device offers as six independent flags, each read and written
 * through its own getter and setter.
 */
package com.bravator.sdk.model;

public class InputMethods {
	/**
	 * The flags are Boolean objects, so each starts null, which lets a caller tell an unreported
	 * method apart from false. Unboxing a null flag to boolean throws NullPointerException.
	 */
	private Boolean Keys;
	private Boolean Keypad;
	private Boolean Keyboard;
	private Boolean SingleTouch;
	private Boolean MultiTouch;
	private Boolean Mouse;
	public Boolean getKeys() {
		return Keys;
	}
	public void setKeys(Boolean keys) {
		Keys = keys;
	}
	public Boolean getKeypad() {
		return Keypad;
	}
	public void setKeypad(Boolean keypad) {
		Keypad = keypad;
	}
	public Boolean getKeyboard() {
		return Keyboard;
	}
	public void setKeyboard(Boolean keyboard) {
		Keyboard = keyboard;
	}
	public Boolean getSingleTouch() {
		return SingleTouch;
	}
	public void setSingleTouch(Boolean singleTouch) {
		SingleTouch = singleTouch;
	}
	public Boolean getMultiTouch() {
		return MultiTouch;
	}
	public void setMultiTouch(Boolean multiTouch) {
		MultiTouch = multiTouch;
	}
	public Boolean getMouse() {
		return Mouse;
	}
	public void setMouse(Boolean mouse) {
		Mouse = mouse;
	}
	
}
