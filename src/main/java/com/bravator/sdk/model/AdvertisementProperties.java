/*
 * Describes one ad: its ID and type, three detail slots (text, image, media), an action, a list of
 * image byte arrays, a running counter and offline fields. The detail slots, action, image list
 * and counter start filled, so their getters return usable values before any setter runs. The
 * offline expiry is stored as a string and only turned into a Date on demand by
 * getOfflineAdExpireDateTime.
 */
package com.bravator.sdk.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdvertisementProperties {

	private String AdID;

	private String Type;

	private AdvertisementDetail Text = new AdvertisementDetail();

	private AdvertisementDetail Image = new AdvertisementDetail();

	private AdvertisementDetail Media = new AdvertisementDetail();

	private AdvertisementAction Action = new AdvertisementAction();

	/**
	 * The getter hands out this same list, so changes made by callers and by addImage are seen by
	 * both.
	 */
	private List<byte[]> imageList = new ArrayList<byte[]>();

	/**
	 * Starts at 0, not null, so unboxing it right after construction does not throw.
	 */
	private Integer runningCount = 0;

	public String getAdID() {
		return AdID;
	}

	public void setAdID(String adID) {
		AdID = adID;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public AdvertisementDetail getText() {
		return Text;
	}

	public void setText(AdvertisementDetail text) {
		Text = text;
	}

	public AdvertisementDetail getImage() {
		return Image;
	}

	public void setImage(AdvertisementDetail image) {
		Image = image;
	}

	public AdvertisementDetail getMedia() {
		return Media;
	}

	public void setMedia(AdvertisementDetail media) {
		Media = media;
	}

	public AdvertisementAction getAction() {
		return Action;
	}

	public void setAction(AdvertisementAction action) {
		Action = action;
	}

	public List<byte[]> getImageList() {
		return imageList;
	}

	public void setImageList(List<byte[]> imageList) {
		this.imageList = imageList;
	}

	public Integer getRunningCount() {
		return runningCount;
	}

	public void setRunningCount(Integer runningCount) {
		this.runningCount = runningCount;
	}

	/**
	 * Appends to whatever list is current, which after setImageList may be a caller's list;
	 * passing null to setImageList makes this throw.
	 */
	public void addImage(byte[] img) {
		imageList.add(img);
	}

	private String OfflineAdExpireDate;

	public String getOfflineAdExpireDate() {
		return OfflineAdExpireDate;
	}

	public void setOfflineAdExpireDate(String offlineAdExpireDate) {
		OfflineAdExpireDate = offlineAdExpireDate;
	}

	public Date getOfflineAdExpireDateTime() {
		// Returns null when OfflineAdExpireDate does not match "yyyy-MM-dd HH:mm:ss". The
		// ParseException is only printed. A null string is not caught here.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = df.parse(OfflineAdExpireDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	private String IsOffline;

	/**
	 * a offline ad or not
	 */
	public String getIsOffline() {
		return IsOffline;
	}

	public void setIsOffline(String isOffline) {
		IsOffline = isOffline;
	}

}
