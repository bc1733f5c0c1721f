/*
 * Turns each public call into a blocking request: it sets mHandlerStatus, marks the next packet as
 * needing a reply, sends it with the current session id and waits up to WAIT_TIMEOUT for a
 * condition on shared state, which is a non-empty session id, a non-null mSrvAppSetting, a valid
 * ad entity or a status other than OFFLINE_AD_COUNTING. The public volatile fields are that state,
 * read by each packet's doAction on the receive thread. Hello comes first, since packets sent
 * before it carry an empty session id, and bye comes last, since it closes the socket.
 */
package com.bravator.sdk.protocol;

import com.bravator.sdk.model.AD;
import com.bravator.sdk.model.AdvertisementProperties;
import com.bravator.sdk.model.AppSettings;
import com.bravator.sdk.model.OfflineADs;
import com.bravator.sdk.pojoxml.core.PojoXml;
import com.bravator.sdk.pojoxml.core.XStreamPojoXml;
import com.bravator.sdk.protocol.cmd.WQByeContent;
import com.bravator.sdk.protocol.cmd.WQCMDGenerator;
import com.bravator.sdk.protocol.cmd.WQCmdContentBase;
import com.bravator.sdk.protocol.cmd.WQCommandContent;
import com.bravator.sdk.protocol.cmd.WQGlobal;
import com.bravator.sdk.protocol.cmd.WQHelloContent;
import com.bravator.sdk.protocol.cmd.WQTransferData;
import com.bravator.sdk.protocol.entity.WQAdEntity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.function.BooleanSupplier;

/**
 * The client side of one session with the ad server over UDP. Each call puts the handler in a
 * state, sends its request and waits for the packet whose doAction answers it; a receive thread
 * started here hands every datagram to its packet's doAction.
 */
public class WQHandler {
	/**
	 * The state the receive thread's packets see; every call except sayBye sets IDLE again once
	 * its wait ends, except a failed offline report.
	 */
	public enum HANDLER_STATUS {
		IDLE, HELLO, APPSETTING, FIRST_AD, NEXT_AD, OFFLINE_AD_COUNTING
	}

	/** How long a request waits for its answer before it is sent again. */
	private static final int RESEND_TIMEOUT = 1000;
	/**
	 * Resends are counted from 0 and stop at 3, so a request goes out at most four times, about
	 * one second apart while no datagram arrives.
	 */
	private static final int MAX_RESEND = 3;
	/** How long a call waits for its answer in all. */
	private static final long WAIT_TIMEOUT = 10000;
	private static final int MAIN_VERSION = 1;
	private static final int SUB_VERSION = 0;

	/**
	 * Static, so all handler instances in the process share this lock and their setting requests
	 * run one at a time.
	 */
	public static final Object mAppSettingLock = new Object();

	/**
	 * Volatile because the caller's thread writes it and the receive thread's packets read and
	 * change it.
	 */
	public volatile HANDLER_STATUS mHandlerStatus = HANDLER_STATUS.IDLE;
	public final WQTransferData mTransferData = new WQTransferData();
	public volatile WQAdEntity mCurrAdEntity;
	/**
	 * The setting as XML text; null means no answer has come yet.
	 */
	public volatile String mSrvAppSetting;

	private final String mPublisherID;
	private final String mAppID;
	private final InetSocketAddress mServer;
	private final DatagramSocket mSocket = new DatagramSocket();
	/**
	 * Created with the fields but started only at the end of the constructor, after the server
	 * address and aliases are set.
	 */
	private final Thread mReceiveThread = new Thread(this::receive, "WQHandler-receive");
	private final PojoXml mPojoXml = new XStreamPojoXml();
	/**
	 * These three are read and written under this object's monitor, by the caller's thread in send
	 * and by the receive thread in resend and receiveReply.
	 */
	private boolean mNeedReply;
	private byte[] mPending;
	private int mResendCount;

	public WQHandler(String host, int port, String publisherID, String appID) throws IOException {
		mServer = new InetSocketAddress(host, port);
		mPublisherID = publisherID;
		mAppID = appID;
		// Makes receive wake once a second without a datagram, which is when the pending request
		// is sent again.
		mSocket.setSoTimeout(RESEND_TIMEOUT);
		// offline counts go as <OfflineADs><AD>...</AD>...</OfflineADs>
		mPojoXml.addClassAlias(AD.class, "AD");
		// The alias names each item AD, and the implicit collection drops the element that would
		// wrap the field AD.
		mPojoXml.addCollectionClass("AD", OfflineADs.class);
		// A daemon thread does not keep the JVM alive when the app ends without sayBye.
		mReceiveThread.setDaemon(true);
		mReceiveThread.start();
	}

	/**
	 * Opens a session and returns its id, or an empty text when the server did not answer.
	 */
	public String sayHello() throws IOException, InterruptedException {
		mCurrAdEntity = null;
		// waitFor calls wait on this buffer, which needs its monitor to be held; reSayHello runs
		// inside so the answer cannot be waited for before the request is out.
		synchronized (mTransferData.m_SessionID) {
			reSayHello();
			waitFor(mTransferData.m_SessionID, () -> mTransferData.m_SessionID.length() > 0);
		}
		// Set whether or not an id arrived, so a missing answer still leaves the handler idle.
		mHandlerStatus = HANDLER_STATUS.IDLE;
		return mTransferData.getSessionID();
	}

	/**
	 * Sends a new HELLO without waiting for its answer; the ACK brings the new session id.
	 */
	public void reSayHello() throws IOException {
		// Cleared first so that waitFor's condition turns true only with a new id; the HELLO
		// itself then goes out with an empty session id, since send copies this data.
		mTransferData.m_SessionID.setLength(0);
		mHandlerStatus = HANDLER_STATUS.HELLO;
		WQHelloContent hello = new WQHelloContent();
		hello.setVersionNum(MAIN_VERSION, SUB_VERSION);
		hello.setPublisherID(mPublisherID);
		needReply();
		send(hello);
	}

	/**
	 * The server's setting for this app, or null when it did not answer.
	 */
	public AppSettings getServerAppSetting() throws IOException, InterruptedException {
		// The content of the request is the app id.
		WQCommandContent cmd = newCommand(WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_SERVER_APP_SETTING, mAppID);
		synchronized (mAppSettingLock) {
			// Cleared under the lock so that only an answer to this request ends the wait.
			mSrvAppSetting = null;
			mHandlerStatus = HANDLER_STATUS.APPSETTING;
			needReply();
			send(cmd);
			waitFor(mAppSettingLock, () -> mSrvAppSetting != null);
		}
		mHandlerStatus = HANDLER_STATUS.IDLE;
		return mSrvAppSetting == null ? null : (AppSettings) mPojoXml.getPojo(mSrvAppSetting, AppSettings.class);
	}

	/**
	 * The next ad of the session with its image in the image list, or null when it did not arrive
	 * whole.
	 */
	public AdvertisementProperties getAd() throws IOException, InterruptedException {
		WQCommandContent cmd = newCommand(WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_AD_PROPERTIES, mAppID);
		// A fresh entity for every call; it is the lock being waited on, and the handler's packets
		// reach it through mCurrAdEntity.
		WQAdEntity ad = new WQAdEntity();
		synchronized (ad) {
			// The state is chosen from the previous entity before it is replaced: null after
			// sayHello gives FIRST_AD, anything else NEXT_AD.
			mHandlerStatus = mCurrAdEntity == null ? HANDLER_STATUS.FIRST_AD : HANDLER_STATUS.NEXT_AD;
			mCurrAdEntity = ad;
			needReply();
			send(cmd);
			waitFor(ad, ad::isValid);
		}
		mHandlerStatus = HANDLER_STATUS.IDLE;
		// isValid is tested again because the wait can also end by timeout.
		return ad.isValid() ? ad.getAdProperties() : null;
	}

	/**
	 * Reports the view and click counts of ads shown offline; true when the server acknowledged.
	 */
	public boolean reportOfflineADs(OfflineADs ads) throws IOException, InterruptedException {
		WQCommandContent cmd = newCommand(WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_OFFLINE_AD_COUNT, mPojoXml.getXml(ads));
		synchronized (this) {
			mHandlerStatus = HANDLER_STATUS.OFFLINE_AD_COUNTING;
			needReply();
			send(cmd);
			waitFor(this, () -> mHandlerStatus != HANDLER_STATUS.OFFLINE_AD_COUNTING);
		}
		// True only when the status reached IDLE; a timeout leaves it at OFFLINE_AD_COUNTING and
		// any other state the packets set is left as it is, both giving false.
		return mHandlerStatus == HANDLER_STATUS.IDLE;
	}

	/**
	 * Ends the session and closes the socket.
	 */
	public void sayBye() throws IOException, InterruptedException {
		// The BYE is pending like any request, so it is resent on timeouts until the receive loop
		// ends.
		needReply();
		send(new WQByeContent());
		// Waits at most WAIT_TIMEOUT; the socket is closed either way, and closing it also ends a
		// receive loop that is still running.
		mReceiveThread.join(WAIT_TIMEOUT);
		mSocket.close();
	}

	/**
	 * The packet about to be sent expects an answer: it is sent again until the answer comes.
	 */
	public synchronized void needReply() {
		mNeedReply = true;
	}

	/**
	 * The answer came: stop sending the request again.
	 */
	public synchronized void receiveReply() {
		mPending = null;
	}

	private WQCommandContent newCommand(WQGlobal.WQ_NET_CMD_CMD_CODE code, String content) {
		WQCommandContent cmd = new WQCommandContent();
		cmd.setCMDContentCode(code);
		cmd.setContent(content);
		return cmd;
	}

	private void send(WQCmdContentBase cmd) throws IOException {
		cmd.m_TransferData.copyInfo(mTransferData);
		byte[] data = cmd.getCmd();
		synchronized (this) {
			// The flag is taken once, so replies that the receive thread sends without needReply
			// never replace the pending request.
			if (mNeedReply) {
				mNeedReply = false;
				mPending = data;
				// Each new request gets its own three resends.
				mResendCount = 0;
			}
		}
		mSocket.send(new DatagramPacket(data, data.length, mServer));
	}

	/**
	 * Sends the pending request again, a few times at most; a failed send waits for the next turn.
	 */
	private synchronized void resend() {
		// The count is compared before it grows: 0, 1 and 2 pass and 3 fails, so three resends at
		// most; a failed send still uses up a turn, and mPending stays set afterwards.
		if (mPending != null && mResendCount++ < MAX_RESEND) {
			try {
				mSocket.send(new DatagramPacket(mPending, mPending.length, mServer));
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Waits on lock, which the caller holds, until done or the timeout.
	 */
	private static void waitFor(Object lock, BooleanSupplier done) throws InterruptedException {
		// The deadline is fixed once, so wakeups every 50 ms or by notify never extend the ten
		// seconds.
		long end = System.currentTimeMillis() + WAIT_TIMEOUT;
		long left;
		// The condition is tested before the first wait, so an answer that came before this call
		// returns at once.
		while (!done.getAsBoolean() && (left = end - System.currentTimeMillis()) > 0) {
			// the offline report's answer notifies no one, so the state is polled
			lock.wait(Math.min(left, 50));
		}
	}

	private void receive() {
		// 65536 bytes holds any UDP datagram; the buffer is reused, which works because each
		// datagram is parsed before the next receive.
		byte[] buffer = new byte[65536];
		while (!mSocket.isClosed()) {
			try {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				mSocket.receive(packet);
				// The end index is inclusive; an empty datagram gives -1, which every checkFormat
				// rejects, so GenCmd returns null.
				WQCmdContentBase cmd = WQCMDGenerator.GenCmd(buffer, 0, packet.getLength() - 1);
				// doAction runs on this thread, so packets are handled one at a time and in
				// arrival order.
				WQCmdContentBase reply = cmd == null ? null : cmd.doAction(this);
				// A BYE returned by doAction is not sent; it clears the pending request and ends
				// the loop, which lets sayBye's join return.
				if (reply instanceof WQByeContent) {
					receiveReply();
					return;
				} else if (reply != null) {
					// Other replies, such as an RDRCV for the next image part, are sent without
					// needReply and so are never resent.
					send(reply);
				}
			} catch (SocketTimeoutException e) {
				// A second with no datagram sends the pending request again.
				resend();
			} catch (Exception e) {
				// a packet that cannot be handled is dropped
			}
		}
	}
}
