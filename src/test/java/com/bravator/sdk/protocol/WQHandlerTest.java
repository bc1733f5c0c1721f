package com.bravator.sdk.protocol;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravator.sdk.model.AD;
import com.bravator.sdk.model.AdvertisementProperties;
import com.bravator.sdk.model.AppSettings;
import com.bravator.sdk.model.OfflineADs;
import com.bravator.sdk.protocol.cmd.WQCmdContentBase;
import com.bravator.sdk.protocol.cmd.WQCommandContent;
import com.bravator.sdk.protocol.cmd.WQGlobal;
import com.bravator.sdk.protocol.cmd.WQRDRCVContent;
import com.bravator.sdk.protocol.cmd.WQSendContent;
import com.bravator.sdk.stub.AdServerStub;

import java.io.IOException;
import java.net.SocketException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A session on loopback with the ad server stand-in, which serves a three-part image and damages
 * the first copy of part 2.
 */
class WQHandlerTest {
	/**
	 * 100 bytes short of three whole parts, so the last part is shorter than the others.
	 */
	private final byte[] mImage = new byte[3 * AdServerStub.PART_SIZE - 100];
	/**
	 * Copy-on-write because the server thread adds to it while the test thread reads it.
	 */
	private final List<Integer> mAskedParts = new CopyOnWriteArrayList<Integer>();
	private AdServerStub mServer;
	private WQHandler mHandler;

	@BeforeEach
	void start() throws IOException {
		// A fixed seed gives the same image on every run.
		new Random(1).nextBytes(mImage);
		mServer = new AdServerStub("127.0.0.1", 0, Files.readString(Path.of("stubs/settings.xml")),
				Files.readString(Path.of("stubs/ad.xml")), mImage) {
			@Override
			protected WQCmdContentBase part(int seq) {
				mAskedParts.add(seq);
				WQCmdContentBase part = super.part(seq);
				// frequency counts this request too, so only the first request for part 2 gets a
				// zero checksum and the retry is intact.
				if (seq == 2 && Collections.frequency(mAskedParts, 2) == 1) {
					((WQSendContent) part).setCRCCode(0);
				}
				return part;
			}
		};
		new Thread(mServer).start();
		mHandler = new WQHandler("127.0.0.1", mServer.mSocket.getLocalPort(), "demo-publisher", "demo-app");
	}

	@AfterEach
	void stop() {
		mServer.mSocket.close();
	}

	@Test
	void helloBringsSessionId() throws Exception {
		assertEquals("session-1", mHandler.sayHello());
	}

	@Test
	void appSettingArrivesAsModel() throws Exception {
		mHandler.sayHello();
		AppSettings settings = mHandler.getServerAppSetting();
		assertEquals("demo-app", settings.getAppID());
		assertEquals(30, settings.getRefreshRate());
	}

	@Test
	void adsArriveWithTheirWholeImage() throws Exception {
		mHandler.sayHello();
		AdvertisementProperties first = mHandler.getAd();
		assertEquals("demo-ad", first.getAdID());
		assertArrayEquals(mImage, first.getImageList().get(0));
		// the damaged part is asked for again, and the part past the last brings EOF
		assertEquals(List.of(1, 2, 2, 3, 4), mAskedParts);
		// The second call runs as NEXT_AD; the parts it asks for are not checked.
		assertArrayEquals(mImage, mHandler.getAd().getImageList().get(0));

		// ad properties that find no current ad start one and ask for part 1
		mHandler.mCurrAdEntity = null;
		mHandler.mHandlerStatus = WQHandler.HANDLER_STATUS.FIRST_AD;
		WQCommandContent properties = new WQCommandContent();
		properties.setCMDContentCode(WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_AD_PROPERTIES);
		properties.setContent(Files.readString(Path.of("stubs/ad.xml")));
		// doAction is called on the test thread here, and its reply is examined instead of being
		// sent.
		assertEquals(1, ((WQRDRCVContent) properties.doAction(mHandler)).getFileSeqNum());
		assertEquals("demo-ad", mHandler.mCurrAdEntity.getAdProperties().getAdID());
	}

	@Test
	void unknownSessionBringsNewHelloAndOfflineReportIsAcknowledged() throws Exception {
		mHandler.sayHello();
		mServer.mSessions.clear();
		AD shown = new AD();
		shown.setID("demo-ad");
		shown.setViewCount(2);
		shown.setClickCount(1);
		OfflineADs ads = new OfflineADs();
		ads.setAD(new AD[] { shown });
		// The report fails because the status left OFFLINE_AD_COUNTING without reaching IDLE.
		assertFalse(mHandler.reportOfflineADs(ads));
		// Polls up to 100 times 50 ms, five seconds in all, for the id from the new hello, which
		// comes without any call to sayHello.
		for (int i = 0; i < 100 && !"session-2".equals(mHandler.mTransferData.getSessionID()); i++) {
			Thread.sleep(50);
		}
		assertEquals("session-2", mHandler.mTransferData.getSessionID());
		// The same report with the new id is acknowledged.
		assertTrue(mHandler.reportOfflineADs(ads));
	}

	@Test
	void byeEndsSessionAndClosesSocket() throws Exception {
		mHandler.sayHello();
		mHandler.sayBye();
		assertTrue(mServer.mSessions.isEmpty());
		// sayBye closed the socket, so sending the next HELLO throws.
		assertThrows(SocketException.class, mHandler::sayHello);
	}
}
