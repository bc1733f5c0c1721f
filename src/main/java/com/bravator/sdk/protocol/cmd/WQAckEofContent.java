/*
 * Holds an ACKEOF message: a one-byte file sequence number, a two-byte total part count and a
 * four-byte CRC, registered in that order. The setters convert numbers to bytes through WQGlobal
 * and copy exactly the field width.
 */
package com.bravator.sdk.protocol.cmd;

public class WQAckEofContent extends WQCmdContentBase {
	private byte[] fileSeqNum;
	private byte[] totalPartNum;
	private byte[] crcCode;
	
	public WQAckEofContent() { 
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_ACKEOF.getByteValue();
		m_SplitCode = 0x3f; // ?
		fileSeqNum = new byte[1];
		totalPartNum = new byte[2];
		crcCode = new byte[4];
		initiParameterList();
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
		// The cast keeps only the low 8 bits, so 256 is stored as 0, and getFileSeqNum
		// sign-extends, reading 200 back as -56.
		this.fileSeqNum[0] = (byte)fileSeqNum;
	}

	public void setTotalPartNum(int totalPartNum) {		
		byte[] srcBytes = WQGlobal.int2ByteArray(totalPartNum, 2);
		WQGlobal.copyFromBytes2Bytes(this.totalPartNum, 0, srcBytes, 0, 2);
	}
}
