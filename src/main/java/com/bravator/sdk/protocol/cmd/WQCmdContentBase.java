/*
 * Encodes and decodes packets from a layout the subclasses give: the code byte, the split code,
 * and the fixed-size arrays in m_ParameterList that initiParameterList is declared to set up.
 * getCmd writes those arrays into a new buffer and importCmd copies received bytes back into them
 * in place, so the array sizes set both the layout and the expected length. checkFormat guards
 * importCmd, and doAction is the hook that WQHandler's receive thread calls on every decoded
 * packet.
 */
package com.bravator.sdk.protocol.cmd;

import com.bravator.sdk.protocol.WQHandler;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every packet. On the wire a packet is its general command code byte, the transfer data,
 * then each fixed field of m_ParameterList whole, in list order. CMD and SEND add their content and
 * a trailing split code.
 */
public abstract class WQCmdContentBase {
	protected byte m_GenCMDCode;
	/**
	 * Checked as the last byte of the span only when the packet has parts beyond its fixed fields.
	 */
	protected byte m_SplitCode;
	/**
	 * Each array's length is its field's width on the wire; importCmd overwrites the arrays in
	 * place.
	 */
	protected List<byte[]> m_ParameterList = new ArrayList<byte[]>();
	protected boolean m_IsValid = true;
	public WQTransferData m_TransferData = new WQTransferData();

	protected abstract void initiParameterList();

	/**
	 * Handles this packet as received by the client, and returns the packet to send back, if any.
	 */
	public WQCmdContentBase doAction(WQHandler handler) {
		return null;
	}

	/**
	 * For example, fixed fields of 4 bytes give 1 + 32 + 4 = 37 bytes; a session id shorter than
	 * 32 bytes is padded with zeros, and a longer one is cut.
	 */
	public byte[] getCmd() {
		// The length comes from the overridable method, so when a subclass returns more, the bytes
		// past the fixed fields are left zero here.
		byte[] cmd = new byte[getParamListCMDLength()];
		cmd[0] = m_GenCMDCode;
		byte[] sessionID = new byte[WQTransferData.SESSION_ID_LENGTH];
		WQGlobal.copyString2Bytes(sessionID, m_TransferData.getSessionID());
		WQGlobal.copyFromBytes2Bytes(cmd, 1, sessionID, 0, sessionID.length);
		int pos = 1 + sessionID.length;
		for (byte[] param : m_ParameterList) {
			WQGlobal.copyFromBytes2Bytes(cmd, pos, param, 0, param.length);
			pos += param.length;
		}
		return cmd;
	}

	protected int getParamListCMDLength() {
		return getFixedLength();
	}

	/**
	 * Reads the packet from source[from..to] and returns the index just past the fixed fields, or
	 * 0 with m_IsValid false when the span is not a well-formed packet of this type.
	 */
	public int importCmd(byte[] source, int from, int to) {
		// A rejected span leaves every field as it was and returns 0, which GenCmd treats as no
		// match.
		if (!checkFormat(source, from, to)) {
			m_IsValid = false;
			return 0;
		}
		byte[] sessionID = new byte[WQTransferData.SESSION_ID_LENGTH];
		WQGlobal.copyFromBytes2Bytes(sessionID, 0, source, from + 1, sessionID.length);
		// The id is reset in place because m_SessionID is a final buffer.
		m_TransferData.m_SessionID.setLength(0);
		m_TransferData.m_SessionID.append(WQGlobal.convertFromByte2String(sessionID));
		int pos = from + 1 + sessionID.length;
		for (byte[] param : m_ParameterList) {
			WQGlobal.copyFromBytes2Bytes(param, 0, source, pos, param.length);
			pos += param.length;
		}
		m_IsValid = true;
		// For a packet with extra parts this is where the variable part starts; from 0 with 4
		// bytes of fixed fields it is 37.
		return pos;
	}

	/**
	 * Passing the number of fixed fields means no extra parts, so the span length must match
	 * exactly.
	 */
	public boolean checkFormat(byte[] source, int from, int to) {
		return checkFormat(source, m_ParameterList.size(), from, to);
	}

	/**
	 * The span must start with this packet's code and hold the fixed fields. partCount counts the
	 * fields after the transfer data: beyond the fixed ones, each extra part takes at least one
	 * byte and the span ends with the split code; without extra parts the length is exact.
	 */
	public boolean checkFormat(byte[] source, int partCount, int from, int to) {
		// to is inclusive, so to may be at most source.length - 1.
		if (source == null || from < 0 || to >= source.length || from > to || source[from] != m_GenCMDCode) {
			return false;
		}
		int length = to - from + 1;
		int extraParts = partCount - m_ParameterList.size();
		int fixedLength = getFixedLength();
		if (extraParts <= 0) {
			return length == fixedLength;
		}
		// For example, with a fixed length of 37 and two extra parts, the span needs at least 39
		// bytes and must end with m_SplitCode.
		return length >= fixedLength + extraParts && source[to] == m_SplitCode;
	}

	private int getFixedLength() {
		int length = 1 + WQTransferData.SESSION_ID_LENGTH;
		for (byte[] param : m_ParameterList) {
			length += param.length;
		}
		return length;
	}

	/**
	 * The MD5 digest of the text as a signed BigInteger.
	 */
	public BigInteger wqHashString(String src) throws NoSuchAlgorithmException {
		// The digest's first bit gives the sign, so a digest starting with 0x80 or above yields a
		// negative number.
		return new BigInteger(MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8)));
	}
}
