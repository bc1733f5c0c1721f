/*
 * Holds an RDRCV message that carries only a one-byte file sequence number. doAction returns the
 * message itself.
 */
package com.bravator.sdk.protocol.cmd;

import com.bravator.sdk.protocol.WQHandler;

public class WQRDRCVContent extends WQCmdContentBase {
	
	private byte[] fileSeqNum;
	
	public WQRDRCVContent() { 
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_RDRCV.getByteValue();
		m_SplitCode = 0x3f; // ?
		fileSeqNum = new byte[1];
		initiParameterList();
	}
	
	@Override
	public WQCmdContentBase doAction(WQHandler handler){
		return this;
	}
	
	public int getFileSeqNum() {
		return fileSeqNum[0];
	}

	@Override
	protected void initiParameterList() {
		m_ParameterList.add(fileSeqNum);
	}
	
	public void setFileSeqNum(int seqNum) {
		// Only the low 8 bits are kept, so sequence 256 is sent as 0.
		fileSeqNum[0] = (byte)seqNum;
	}
}
