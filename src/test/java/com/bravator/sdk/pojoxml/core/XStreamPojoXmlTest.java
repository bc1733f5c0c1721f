/*
 * Checks that models read from XML text come back the same after being written and read again with
 * the same converter. The ad also checks an image added after reading, a nested image URL and the
 * expiry date.
 */
package com.bravator.sdk.pojoxml.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravator.sdk.model.AdvertisementProperties;
import com.bravator.sdk.model.AppSettings;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;

class XStreamPojoXmlTest {

	@Test
	void modelsComeBackFromXmlText() {
		PojoXml pojoXml = new XStreamPojoXml();
		// This first call also gives AppSettings its simple name as the root element for the
		// getXml that follows.
		AppSettings settings = (AppSettings) pojoXml.getPojo("<AppSettings><AppID>demo-app</AppID>"
				+ "<RefreshRate>30</RefreshRate><UseInternalBrowser>true</UseInternalBrowser></AppSettings>",
				AppSettings.class);
		AppSettings settingsBack = (AppSettings) pojoXml.getPojo(pojoXml.getXml(settings), AppSettings.class);
		assertEquals("demo-app", settingsBack.getAppID());
		assertEquals(30, settingsBack.getRefreshRate());
		assertTrue(settingsBack.getUseInternalBrowser());

		AdvertisementProperties ad = (AdvertisementProperties) pojoXml.getPojo("<AdvertisementProperties>"
				+ "<AdID>demo-ad</AdID><OfflineAdExpireDate>2026-12-14 12:30:00</OfflineAdExpireDate><Image><Url>http://localhost/ad</Url></Image></AdvertisementProperties>",
				AdvertisementProperties.class);
		// what the text leaves out keeps the model's initial values, so an image can be added
		ad.addImage(new byte[] { 1 });
		AdvertisementProperties adBack = (AdvertisementProperties) pojoXml.getPojo(pojoXml.getXml(ad),
				AdvertisementProperties.class);
		assertEquals("demo-ad", adBack.getAdID());
		assertEquals("http://localhost/ad", adBack.getImage().getUrl());
		// The added byte array is written out and read back as one image.
		assertEquals(1, adBack.getImageList().size());
		// a noon expiry stays at noon
		assertEquals(LocalDateTime.of(2026, 12, 14, 12, 30).atZone(ZoneId.systemDefault()).toInstant(),
				adBack.getOfflineAdExpireDateTime().toInstant());
	}
}
