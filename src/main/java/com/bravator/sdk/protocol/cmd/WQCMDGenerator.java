/*
 * GenCmd tries each packet type on the same span and keeps the first whose importCmd accepts it,
 * so the list order decides if two types could accept one span. GenRdrcv builds the request for
 * one image part by its sequence number.
 */
package com.bravator.sdk.protocol.cmd;

/**
 * Builds packets: the RDRCV that asks for an image part, and the packet a received datagram holds.
 */
public class WQCMDGenerator {

	public static WQRDRCVContent GenRdrcv(int seqNum) {
		WQRDRCVContent rdrcv = new WQRDRCVContent();
		rdrcv.setFileSeqNum(seqNum);
		return rdrcv;
	}

	/**
	 * The packet in source[from..to], chosen by its general command code, or null when no type
	 * matches or the span is not well-formed.
	 */
	public static WQCmdContentBase GenCmd(byte[] source, int from, int to) {
		// New instances on every call, because importCmd fills the instance's own fields and
		// parameter arrays.
		WQCmdContentBase[] cmds = { new WQHelloContent(), new WQAckContent(), new WQCommandContent(),
				new WQSendContent(), new WQRDRCVContent(), new WQRDSendContent(), new WQResendContent(),
				new WQEofContent(), new WQAckEofContent(), new WQErrorContent(), new WQByeContent() };
		for (WQCmdContentBase cmd : cmds) {
			if (cmd.importCmd(source, from, to) != 0) {
				return cmd;
			}
		}
		return null;
	}
}
