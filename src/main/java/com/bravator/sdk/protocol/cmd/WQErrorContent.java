/*
 * Holds an ERROR message: a one-byte status code, a two-byte detail status code and a 256-byte
 * detail message. doAction records the reply and, for status 33 only, asks the handler to say
 * hello again. It always returns null.
 */
package com.bravator.sdk.protocol.cmd;

import com.bravator.sdk.protocol.WQHandler;

public class WQErrorContent extends WQCmdContentBase {
	
	private byte[] statusCode;
	private byte[] detailStatusCode;
	private byte[] detailMessage;
	
	public WQErrorContent() { 
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_ERROR.getByteValue();
		m_SplitCode = 0x3f; // ?
		statusCode = new byte[1];
		detailStatusCode = new byte[2];
		detailMessage = new byte[256];
		initiParameterList();
	}
	
	@Override
	public WQCmdContentBase doAction(WQHandler handler){
		handler.receiveReply();
		if(getStatusCode() == 33){
			//status 33: resay hello
			try {
				handler.reSayHello();
			} catch (Exception e) {
			}
		}
		return null;
	}
	
	public String getDetailMessage() {
		return WQGlobal.convertFromByte2String(detailMessage);
	}

	public byte[] getDetailStatusCode() {
		return detailStatusCode;
	}

	public byte getStatusCode() {
		return statusCode[0];
	}

	@Override
	protected void initiParameterList() {
		m_ParameterList.add(statusCode);
		m_ParameterList.add(detailStatusCode);
		m_ParameterList.add(detailMessage);
	}

	public void setDetailMessage(String detailMessage) {
		WQGlobal.copyString2Bytes(this.detailMessage, detailMessage);
	}

	/**
	 * Works as in BYE: the first byte is always copied, the second is copied or zeroed, and extra
	 * bytes are ignored. An empty array throws.
	 */
	public void setDetailStatusCode(byte[] detailStatusCode) {
		
		this.detailStatusCode[0] = detailStatusCode[0];
		
		if (detailStatusCode.length > 1) {
			this.detailStatusCode[1] = detailStatusCode[1];
		} else {
			this.detailStatusCode[1] = 0;
		}
		
	}

	public void setStatusCode(byte statusCode) {
		this.statusCode[0] = statusCode;
	}
}
