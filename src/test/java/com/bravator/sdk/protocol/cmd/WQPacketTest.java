/*
 * Encodes each packet type, decodes it through WQCMDGenerator and checks that the type, the
 * session id, every field and the exact bytes come back. It then checks that spans with another
 * code, a missing byte or an empty content part are rejected.
 */
package com.bravator.sdk.protocol.cmd;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WQPacketTest {

	/**
	 * Sends the packet through getCmd() and reads it back through WQCMDGenerator.
	 */
	private static <T extends WQCmdContentBase> T roundTrip(T sent) {
		// The packet's id starts empty, so this sets it to session-1.
		sent.m_TransferData.m_SessionID.append("session-1");
		byte[] bytes = sent.getCmd();
		// The end index is inclusive.
		WQCmdContentBase back = WQCMDGenerator.GenCmd(bytes, 0, bytes.length - 1);
		assertEquals(sent.getClass(), back.getClass());
		assertEquals("session-1", back.m_TransferData.getSessionID());
		// Encoding the decoded packet again gives the same bytes, so padding and every field
		// survive the round trip.
		assertArrayEquals(bytes, back.getCmd());
		@SuppressWarnings("unchecked")
		T ret = (T) back;
		return ret;
	}

	@Test
	void eachPacketComesBackWithItsFields() {
		WQHelloContent hello = new WQHelloContent();
		hello.setVersionNum(1, 2);
		hello.setPublisherID("demo-publisher");
		assertEquals("demo-publisher", roundTrip(hello).getPublisherID());

		WQAckContent ack = new WQAckContent();
		ack.setACKCode(WQGlobal.WQ_NET_CMD_CODE.enum_HELLO);
		ack.SetVariableContent(42);
		WQAckContent ackBack = roundTrip(ack);
		assertEquals(WQGlobal.WQ_NET_CMD_CODE.enum_HELLO.getByteValue(), ackBack.getACKCode());
		// The test expects the number 42 to come back as the text "42".
		assertEquals("42", WQGlobal.convertFromByte2String(ackBack.getVariableContent()));

		// content that holds the split code, also as its last byte, and is long enough that its
		// size reads back wrong when taken as signed
		byte[] content = new byte[200];
		content[10] = 0x3f;
		content[199] = 0x3f;
		WQCommandContent cmd = new WQCommandContent();
		cmd.setCMDContentCode(WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_AD_PROPERTIES);
		cmd.setContent(content);
		WQCommandContent cmdBack = roundTrip(cmd);
		assertArrayEquals(content, cmdBack.getContent());
		assertEquals(200, cmdBack.getContentSize());
		assertTrue(cmdBack.checkContentIntegrality());

		WQSendContent send = new WQSendContent();
		send.setFileSeqNum(3);
		send.setContent("part");
		// The high bit is set, so this checks that the code comes back as an unsigned long and not
		// as a negative number.
		send.setCRCCode(0xFFFFFFF0L);
		WQSendContent sendBack = roundTrip(send);
		assertEquals(3, sendBack.getFileSeqNum());
		assertEquals("part", sendBack.getContentString());
		assertEquals(0xFFFFFFF0L, sendBack.getCRCCode());

		WQEofContent eof = new WQEofContent();
		// 300 needs more than one byte.
		eof.setTotalPartNum(300);
		assertEquals(300, roundTrip(eof).getTotalPartNum());
		WQAckEofContent ackEof = new WQAckEofContent();
		ackEof.setFileSeqNum(4);
		assertEquals(4, roundTrip(ackEof).getFileSeqNum());

		WQErrorContent error = new WQErrorContent();
		error.setStatusCode((byte) 33);
		error.setDetailMessage("unknown session");
		WQErrorContent errorBack = roundTrip(error);
		assertEquals(33, errorBack.getStatusCode());
		assertEquals("unknown session", errorBack.getDetailMessage());
		WQByeContent bye = new WQByeContent();
		bye.setDetailStatusCode(new byte[] { 1, 2 });
		assertArrayEquals(new byte[] { 1, 2 }, roundTrip(bye).getDetailStatusCode());

		assertEquals(5, roundTrip(WQCMDGenerator.GenRdrcv(5)).getFileSeqNum());
		WQRDSendContent rdsend = new WQRDSendContent();
		rdsend.setFileSeqNum(6);
		assertEquals(6, roundTrip(rdsend).getFileSeqNum());
		WQResendContent resend = new WQResendContent();
		resend.setFileSeqNum(7);
		assertEquals(7, roundTrip(resend).getFileSeqNum());
	}

	@Test
	void malformedSpansAreRejected() {
		// an RDRCV span has the length of a RESEND, but another code
		byte[] rdrcv = WQCMDGenerator.GenRdrcv(1).getCmd();
		WQResendContent resend = new WQResendContent();
		assertEquals(0, resend.importCmd(rdrcv, 0, rdrcv.length - 1));
		// One byte short, so no type accepts the span and GenCmd returns null.
		assertNull(WQCMDGenerator.GenCmd(rdrcv, 0, rdrcv.length - 2));

		WQCommandContent empty = new WQCommandContent();
		// Every extra part needs at least one byte, so a CMD with empty content fails checkFormat
		// for every type.
		empty.setContent(new byte[0]);
		byte[] bytes = empty.getCmd();
		assertNull(WQCMDGenerator.GenCmd(bytes, 0, bytes.length - 1));
	}
}
