/*
 * Runs one session in the order the handler needs: hello for a session id, then the app setting,
 * two ads, a report of their view and click counts, and bye, printing each answer on the way.
 */
import com.bravator.sdk.model.AD;
import com.bravator.sdk.model.AdvertisementProperties;
import com.bravator.sdk.model.AppSettings;
import com.bravator.sdk.model.OfflineADs;
import com.bravator.sdk.protocol.WQHandler;

/**
 * What an app does with the SDK: one session with the ad server at HOST PORT.
 *
 * java -cp "target/classes:target/lib/*" example/AdClientExample.java HOST PORT
 */
public class AdClientExample {

	public static void main(String[] args) throws Exception {
		// args[0] is the host and args[1] the port; parseInt throws when the port is not a number.
		WQHandler handler = new WQHandler(args[0], Integer.parseInt(args[1]), "demo-publisher", "demo-app");
		System.out.println("session id: " + handler.sayHello());

		// Returns null when no answer came within the wait, so the prints below rely on the server
		// answering.
		AppSettings settings = handler.getServerAppSetting();
		System.out.println("settings: app " + settings.getAppID() + ", publisher " + settings.getPublisherID()
				+ ", refresh rate " + settings.getRefreshRate() + ", size " + settings.getWidth() + "x"
				+ settings.getHeight() + ", next ad count " + settings.getIntNextADCount()
				+ ", offline ad count " + settings.getIntOfflineADCount());

		// The first call asks as FIRST_AD, because sayHello cleared the current ad, and the second
		// asks as NEXT_AD.
		AdvertisementProperties first = handler.getAd();
		AdvertisementProperties next = handler.getAd();
		AD[] shown = new AD[2];
		int i = 0;
		for (AdvertisementProperties ad : new AdvertisementProperties[] { first, next }) {
			System.out.println("ad " + ad.getAdID() + ": image of " + ad.getImageList().get(0).length + " bytes");
			// Each ad is recorded with one view and no clicks; the i++ in the last setter moves to
			// the next slot.
			shown[i] = new AD();
			shown[i].setID(ad.getAdID());
			shown[i].setViewCount(1);
			shown[i++].setClickCount(0);
		}

		OfflineADs offline = new OfflineADs();
		offline.setAD(shown);
		System.out.println("offline counts acknowledged: " + handler.reportOfflineADs(offline));

		handler.sayBye();
		System.out.println("bye");
	}
}
