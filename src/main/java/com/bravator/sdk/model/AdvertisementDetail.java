/*
 * Holds one content variant of an ad as plain bean properties: text, effect and URL strings plus a
 * files object.
 */
package com.bravator.sdk.model;

public class AdvertisementDetail {

	/**
	 * Created eagerly, so getContentFiles returns an object until setContentFiles is passed null.
	 */
	private AdvertisementFiles ContentFiles = new AdvertisementFiles();

	private String Text;

	private String Effect;

	private String Url;

	public AdvertisementFiles getContentFiles() {
		return ContentFiles;
	}

	public void setContentFiles(AdvertisementFiles contentFiles) {
		ContentFiles = contentFiles;
	}

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	public String getEffect() {
		return Effect;
	}

	public void setEffect(String effect) {
		Effect = effect;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}
}
