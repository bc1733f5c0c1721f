/*
 * Carries one SEND part of an ad image: a one-byte sequence number, a two-byte content size and a
 * four-byte CRC as fixed fields, then variable content and a closing split byte. On receipt,
 * doAction accepts only the part the current ad entity expects. It appends the part when its CRC
 * matches and answers with an RDRCV for the next number, or for the same one if the CRC fails.
 * Unlike WQCommandContent, setContent leaves the CRC alone; it is set through setCRCCode.
 */
package com.bravator.sdk.protocol.cmd;

import com.bravator.sdk.protocol.WQHandler;

import java.nio.charset.StandardCharsets;

public class WQSendContent extends WQCmdContentBase {
	private byte[] fileSeqNum;
	private byte[] content;
	private byte[] contentSize;
	private byte[] crcCode;
	
	public WQSendContent() { 
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_SEND.getByteValue();
		m_SplitCode = 0x3f; // ?
		fileSeqNum = new byte[1];
		contentSize = new byte[2];
		crcCode = new byte[4];
		initiParameterList();
	}
	
	public boolean checkContentIntegrality() {
		return WQGlobal.checkCRC(content, crcCode);
	}
	
	@Override
	public boolean checkFormat(byte[] content, int from,
			int to) {
		// As in WQCommandContent, the content and the split byte count as two items beyond the
		// three fixed fields.
		return checkFormat(content, m_ParameterList.size()+2, from, to);
	}

	@Override
	public WQCmdContentBase doAction(WQHandler handler){
		WQRDRCVContent rdrcv = null;
		//check seqnum, drop this packet if it is not the expected one
		if(handler.mCurrAdEntity.getExpectedSeq() == getFileSeqNum()){
			handler.receiveReply();
			int seqNum = getFileSeqNum();
			// On a CRC mismatch seqNum is not advanced, so the same part is requested again; part
			// 3 passing gives RDRCV(4), failing gives RDRCV(3).
			if(checkContentIntegrality() == true){
				synchronized(handler.mCurrAdEntity){
					//append the received part to the ad image
					handler.mCurrAdEntity.addAdImageBuffer(content);
					seqNum = seqNum+1;
				}
			}
			handler.needReply();
			//send a rdrcv for the next expected part
			rdrcv = WQCMDGenerator.GenRdrcv(seqNum);
		}
		
		return rdrcv;
	}
	
	public long getCRCCode() {
		return WQGlobal.byteArray2LongCRC(crcCode);
	}
	
	@Override
	public byte[] getCmd() {
		int start = super.getParamListCMDLength();
		byte[] src = super.getCmd();
		if (this.content != null) {
			WQGlobal.copyFromBytes2Bytes(src, start, content, 0, content.length);
		}
		src[src.length - 1] = this.m_SplitCode;
		return src;
	}

	public byte[] getContent() {
		return content;
	}

	public int getContentSize() {
		return WQGlobal.byteArray2Int(contentSize);
	}
	
	/**
	 * Decodes through WQGlobal.convertFromByte2String, not through UTF-8 as WQCommandContent does.
	 */
	public String getContentString(){
		return WQGlobal.convertFromByte2String(content);
	}

	public int getFileSeqNum() {
		// The byte is sign-extended, so 200 reads back as -56.
		return fileSeqNum[0];
	}	

	@Override
	protected int getParamListCMDLength() {
		int start = super.getParamListCMDLength();
		//content
		if (this.content != null) {
			start = start + this.content.length;
		}
		//split code
		start += 1;
		return start;
	}
	
	@Override
	public int importCmd(byte[] source, int from, int to) {
		// The parse matches WQCommandContent: content runs from the end of the fixed fields to the
		// last split byte found scanning back from to. Without such a byte after the fixed fields,
		// 0 is returned and m_IsValid is cleared.
		int length = to - from + 1;
		int tmpFrom = super.importCmd(source, from, to);
		if (tmpFrom == 0) {
			this.m_IsValid = false;
			return 0;
		} else {
			int end = to;
			while (source[end] != m_SplitCode && end > 0) {
				end--;
			}
			if (tmpFrom < end && end != 0) {
				int newContentLength = end - tmpFrom;
				content = new byte[newContentLength];
				WQGlobal.copyFromBytes2Bytes(this.content, 0, source, tmpFrom, newContentLength);
			} else {
				this.m_IsValid = false;
				return 0;
			}
		}
		return length;
	}
	
	@Override
	protected void initiParameterList() {
		
			m_ParameterList.add(fileSeqNum);
			m_ParameterList.add(contentSize);
			m_ParameterList.add(crcCode);
		}
	
	public void setCRCCode(long crcCode) {		
		byte[] srcBytes = WQGlobal.longCRC2ByteArray(crcCode);
		WQGlobal.copyFromBytes2Bytes(this.crcCode, 0, srcBytes, 0, 4);
	}

	public void setContent(String content) {
		setContent(content.getBytes(StandardCharsets.UTF_8));
	}
	/**
	 * Only size and content are set; crcCode keeps the value setCRCCode last stored, so it must be
	 * set separately for checkContentIntegrality to hold on this content.
	 */
	public void setContent(byte[] content) {
		int contentLength = content.length;
		byte[] srcBytes = WQGlobal.int2ByteArray(content.length, 2);
		WQGlobal.copyFromBytes2Bytes(contentSize, 0, srcBytes, 0, 2);
		this.content = new byte[contentLength];
		WQGlobal.copyFromBytes2Bytes(this.content, 0, content, 0, contentLength);
	}
	
	public void setFileSeqNum(int seqNum) {
		fileSeqNum[0] = (byte)seqNum;
	}
}
