/*
 * Holds an RDSEND message made of a single one-byte file sequence number.
 */
package com.bravator.sdk.protocol.cmd;

import com.bravator.sdk.protocol.WQHandler;

public class WQRDSendContent extends WQCmdContentBase {
	private byte[] fileSeqNum;
	
	public WQRDSendContent() { 
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_RDSEND.getByteValue();
		m_SplitCode = 0x3f; // ?
		fileSeqNum = new byte[1];
		initiParameterList();
	}
	
	@Override
	public WQCmdContentBase doAction(WQHandler handler){
		// Returns the message itself rather than acting on the handler.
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
		fileSeqNum[0] = (byte)seqNum;
	}
}
