/*
 * Receives one UDP datagram at a time on a single thread, parses it with WQCMDGenerator.GenCmd and
 * sends any reply back to the sender's address; requests that fail to parse or get no answer are
 * dropped without a reply. A HELLO opens a numbered session, every later request must carry a
 * known session or gets an error, and BYE ends it. Commands return the same settings or ad text
 * each time, and read requests return the image in 1024-byte parts.
 */
package com.bravator.sdk.stub;

import com.bravator.sdk.protocol.cmd.WQAckContent;
import com.bravator.sdk.protocol.cmd.WQByeContent;
import com.bravator.sdk.protocol.cmd.WQCMDGenerator;
import com.bravator.sdk.protocol.cmd.WQCmdContentBase;
import com.bravator.sdk.protocol.cmd.WQCommandContent;
import com.bravator.sdk.protocol.cmd.WQEofContent;
import com.bravator.sdk.protocol.cmd.WQErrorContent;
import com.bravator.sdk.protocol.cmd.WQGlobal;
import com.bravator.sdk.protocol.cmd.WQHelloContent;
import com.bravator.sdk.protocol.cmd.WQRDRCVContent;
import com.bravator.sdk.protocol.cmd.WQSendContent;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the ad server, which cannot be had here: not the real service, only a plain UDP
 * peer that lets the SDK run on one machine. It answers with the project's own packet classes,
 * serving one settings XML, one ad properties XML and one image for every app.
 *
 * java -cp "target/classes:target/lib/*" stubs/com/bravator/sdk/stub/AdServerStub.java \
 *     HOST PORT SETTINGS_XML AD_XML IMAGE
 */
public class AdServerStub implements Runnable {
	public static final int PART_SIZE = 1024;

	public final DatagramSocket mSocket;
	public final Set<String> mSessions = ConcurrentHashMap.newKeySet();
	private final String mSettings;
	private final String mAd;
	private final byte[] mImage;
	private int mSessionCount;

	public AdServerStub(String host, int port, String settings, String ad, byte[] image) throws IOException {
		mSocket = new DatagramSocket(new InetSocketAddress(host, port));
		mSettings = settings;
		mAd = ad;
		mImage = image;
	}

	public static void main(String[] args) throws IOException {
		AdServerStub stub = new AdServerStub(args[0], Integer.parseInt(args[1]), Files.readString(Path.of(args[2])),
				Files.readString(Path.of(args[3])), Files.readAllBytes(Path.of(args[4])));
		System.out.println("ad server stand-in listening on " + stub.mSocket.getLocalSocketAddress());
		stub.run();
	}

	public void run() {
		byte[] buffer = new byte[65536];
		while (!mSocket.isClosed()) {
			try {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				mSocket.receive(packet);
				WQCmdContentBase request = WQCMDGenerator.GenCmd(buffer, 0, packet.getLength() - 1);
				WQCmdContentBase reply = request == null ? null : answer(request);
				if (reply != null) {
					byte[] data = reply.getCmd();
					mSocket.send(new DatagramPacket(data, data.length, packet.getSocketAddress()));
				}
			} catch (Exception e) {
				// the socket closed, or the request could not be answered
			}
		}
	}

	protected WQCmdContentBase answer(WQCmdContentBase request) {
		String session = request.m_TransferData.getSessionID();
		WQCmdContentBase reply;
		if (request instanceof WQHelloContent) {
			session = "session-" + ++mSessionCount;
			mSessions.add(session);
			WQAckContent ack = new WQAckContent();
			ack.setACKCode(WQGlobal.WQ_NET_CMD_CODE.enum_HELLO);
			reply = ack;
		} else if (!mSessions.contains(session)) {
			WQErrorContent error = new WQErrorContent();
			error.setStatusCode((byte) 33);
			error.setDetailMessage("unknown session");
			reply = error;
		} else if (request instanceof WQCommandContent) {
			reply = command((WQCommandContent) request);
		} else if (request instanceof WQRDRCVContent) {
			reply = part(((WQRDRCVContent) request).getFileSeqNum());
		} else if (request instanceof WQByeContent) {
			mSessions.remove(session);
			reply = new WQByeContent();
		} else {
			return null;
		}
		reply.m_TransferData.m_SessionID.append(session);
		return reply;
	}

	private WQCmdContentBase command(WQCommandContent request) {
		byte code = request.getCMDContentCode();
		if (code == WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_OFFLINE_AD_COUNT.getByteValue()) {
			System.out.println("offline ad counts: " + request.getContentString());
			WQAckContent ack = new WQAckContent();
			ack.setACKCode(WQGlobal.WQ_NET_CMD_CODE.enum_CMD);
			return ack;
		}
		WQCommandContent reply = new WQCommandContent();
		if (code == WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_SERVER_APP_SETTING.getByteValue()) {
			reply.setCMDContentCode(WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_SERVER_APP_SETTING);
			reply.setContent(mSettings);
		} else if (code == WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_AD_PROPERTIES.getByteValue()) {
			reply.setCMDContentCode(WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_AD_PROPERTIES);
			reply.setContent(mAd);
		} else {
			return null;
		}
		return reply;
	}

	/**
	 * Part seq of the image (counted from 1) with its CRC, or past the last part, EOF with the
	 * part count and the whole image's CRC.
	 */
	protected WQCmdContentBase part(int seq) {
		int parts = (mImage.length + PART_SIZE - 1) / PART_SIZE;
		if (seq > parts) {
			WQEofContent eof = new WQEofContent();
			eof.setFileSeqNum(seq);
			eof.setTotalPartNum(parts);
			eof.setCRCCode(WQGlobal.getCRC32Value(mImage));
			return eof;
		}
		byte[] content = Arrays.copyOfRange(mImage, (seq - 1) * PART_SIZE, Math.min(seq * PART_SIZE, mImage.length));
		WQSendContent send = new WQSendContent();
		send.setFileSeqNum(seq);
		send.setContent(content);
		send.setCRCCode(WQGlobal.getCRC32Value(content));
		return send;
	}
}
