/*
 * Collects one ad as its packets arrive. setAdProperty parses the properties XML, addAdImage
 * places a buffer in the ad's image list, each part is appended at the end of what has been
 * received while mExpectedSeq counts the part that comes next, and completeImage swaps the buffer
 * for a copy trimmed to the bytes received. Validity is set from outside and is what
 * WQHandler.getAd waits for.
 */
package com.bravator.sdk.protocol.entity;

import com.bravator.sdk.model.AdvertisementProperties;
import com.bravator.sdk.pojoxml.core.PojoXml;
import com.bravator.sdk.pojoxml.core.XStreamPojoXml;

import java.util.Arrays;
import java.util.List;

/**
 * One ad while it is fetched: its properties, and the image buffer that the received parts fill.
 */
public class WQAdEntity {
	private final PojoXml mPojoXml = new XStreamPojoXml();
	/**
	 * setAdProperty replaces this object whole, so images added before the properties arrive are
	 * not kept.
	 */
	private AdvertisementProperties mAdProperties = new AdvertisementProperties();
	private byte[] mImage;
	private int mImageLength;
	/**
	 * Parts are numbered from 1.
	 */
	private int mExpectedSeq = 1;
	private boolean mIsValid;

	public void setAdProperty(String xml) {
		mAdProperties = (AdvertisementProperties) mPojoXml.getPojo(xml, AdvertisementProperties.class);
	}

	public AdvertisementProperties getAdProperties() {
		return mAdProperties;
	}

	public void addAdImage(byte[] image) {
		mImage = image;
		mImageLength = 0;
		mAdProperties.addImage(image);
	}

	/**
	 * Appends a received part to the image buffer; the next part is expected after it.
	 */
	public void addAdImageBuffer(byte[] part) {
		// Throws when a part would run past the end of the buffer, whose size is fixed by the
		// array given to addAdImage.
		System.arraycopy(part, 0, mImage, mImageLength, part.length);
		mImageLength += part.length;
		mExpectedSeq++;
	}

	public int getExpectedSeq() {
		return mExpectedSeq;
	}

	/**
	 * Trims the image buffer in the ad's image list to the bytes received.
	 */
	public void completeImage() {
		List<byte[]> images = mAdProperties.getImageList();
		byte[] image = Arrays.copyOf(mImage, mImageLength);
		// indexOf compares arrays by identity, so it finds exactly the buffer added; a 9000-byte
		// buffer holding 8900 received bytes is replaced by an 8900-byte copy.
		images.set(images.indexOf(mImage), image);
		mImage = image;
	}

	public boolean isValid() {
		return mIsValid;
	}

	public void setIsValid(boolean isValid) {
		mIsValid = isValid;
	}
}
