/*
 * Holds the session id that every packet carries; copyInfo copies another id into the same buffer,
 * so a lock held on that buffer stays valid.
 */
package com.bravator.sdk.protocol.cmd;

/**
 * Transfer data that every packet carries after its command code: the session id, sent in a
 * fixed-width, zero-padded field.
 */
public class WQTransferData {
	/**
	 * Width in bytes on the wire; ids are written as UTF-8 and cut at this width.
	 */
	public static final int SESSION_ID_LENGTH = 32;

	/**
	 * Changed in place and never replaced, since it also serves as the lock that session waiters
	 * wait on.
	 */
	public final StringBuffer m_SessionID = new StringBuffer();

	public String getSessionID() {
		return m_SessionID.toString();
	}

	public void copyInfo(WQTransferData other) {
		String sessionID = other.getSessionID();
		m_SessionID.setLength(0);
		m_SessionID.append(sessionID);
	}
}
