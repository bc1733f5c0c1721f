/*
 * Holds a RESEND message made of a one-byte file sequence number; there is no doAction override
 * here.
 */
package com.bravator.sdk.protocol.cmd;

public class WQResendContent extends WQCmdContentBase {
	
	private byte[] fileSeqNum;
	
	public WQResendContent() { 
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_RESEND.getByteValue();
		m_SplitCode = 0x3f; // ?
		fileSeqNum = new byte[1];
		initiParameterList();
	}
	
	public int getFileSeqNum() {
		return fileSeqNum[0];
	}

	@Override
	protected void initiParameterList() {
		m_ParameterList.add(fileSeqNum);
	}
	
	public void setFileSeqNum(int seqNum) {
		fileSeqNum[0] = (byte)seqNum;
	}
}
