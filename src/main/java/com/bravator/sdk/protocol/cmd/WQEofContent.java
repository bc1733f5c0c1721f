/*
 * Handles an EOF message with a one-byte file sequence number, a two-byte total part count and a
 * four-byte CRC. On receipt, doAction finishes the handler's current ad entity. Under that
 * entity's lock it completes the image, marks the entity valid and wakes one waiting thread. It
 * returns null, so no follow-up message is produced.
 */
package com.bravator.sdk.protocol.cmd;

import com.bravator.sdk.protocol.WQHandler;

public class WQEofContent extends WQCmdContentBase {
	private byte[] fileSeqNum;
	private byte[] totalPartNum;
	private byte[] crcCode;
	
	public WQEofContent() { 
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_EOF.getByteValue();
		m_SplitCode = 0x3f; // ?
		fileSeqNum = new byte[1];
		totalPartNum = new byte[2];
		crcCode = new byte[4];
		initiParameterList();
	}
	
	@Override
	public WQCmdContentBase doAction(WQHandler handler){
		
		handler.receiveReply();
		//complete the ad entity
		synchronized(handler.mCurrAdEntity){
			handler.mCurrAdEntity.completeImage();
			handler.mCurrAdEntity.setIsValid(true);
			handler.mCurrAdEntity.notify();   
		}
		
		return null;
	}
	
	public byte[] getCRCCode() {
		return crcCode;
	}

	public int getFileSeqNum() {
		return fileSeqNum[0];
	}

	public int getTotalPartNum() {
		return WQGlobal.byteArray2Int(totalPartNum);
	}
	

	@Override
	protected void initiParameterList() {
		m_ParameterList.add(fileSeqNum);
		m_ParameterList.add(totalPartNum);
		m_ParameterList.add(crcCode);
	}
	
	public void setCRCCode(long crcCode) {		
		byte[] srcBytes = WQGlobal.longCRC2ByteArray(crcCode);
		WQGlobal.copyFromBytes2Bytes(this.crcCode, 0, srcBytes, 0, 4);
	}

	public void setFileSeqNum(int fileSeqNum) {
		// Only the low 8 bits are kept, so 256 becomes 0.
		this.fileSeqNum[0] = (byte)fileSeqNum;
	}

	public void setTotalPartNum(int totalPartNum) {		
		byte[] srcBytes = WQGlobal.int2ByteArray(totalPartNum, 2);
		WQGlobal.copyFromBytes2Bytes(this.totalPartNum, 0, srcBytes, 0, 2);
	}
}
