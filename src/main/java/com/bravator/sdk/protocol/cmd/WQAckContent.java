/*
 * Builds and reads an ACK message made of a one-byte ack code and a 16-byte variable field, both
 * registered in m_ParameterList. doAction acts in two handler states only. In HELLO, when a
 * session ID arrived, it copies the received transfer data into the handler and wakes one thread
 * waiting on the handler's session-ID object. In OFFLINE_AD_COUNTING it returns the handler to
 * IDLE. It always returns null, so no follow-up message is produced.
 */
package com.bravator.sdk.protocol.cmd;

import com.bravator.sdk.protocol.WQHandler;

public class WQAckContent extends WQCmdContentBase {
	private byte[] ackCode;
	private byte[] variableContent; 
	
	public WQAckContent() {
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_ACK.getByteValue();
		m_SplitCode = 0x3f; // ?
		ackCode = new byte[1];
		variableContent = new byte[16];
		initiParameterList();
	}
	
	public void SetVariableContent(int code) {
		WQGlobal.copyNumber2Bytes(variableContent, String.valueOf(code), false);
	}
	public void SetVariableContent(String code) {
		WQGlobal.copyString2Bytes(variableContent, code);
	}
	
	@Override
	public WQCmdContentBase doAction(WQHandler handler){
		if(handler.mHandlerStatus == WQHandler.HANDLER_STATUS.HELLO){
			//get a session id
			if(m_TransferData.getSessionID().length() > 0){
				handler.receiveReply();
				// The copy and the notify happen while holding the lock on this same m_SessionID
				// object; notify throws IllegalMonitorStateException without it, and the woken
				// thread sees the copied data.
				synchronized(handler.mTransferData.m_SessionID){
					handler.mTransferData.copyInfo(m_TransferData);
					handler.mTransferData.m_SessionID.notify();   
				}
			}
		}else if(handler.mHandlerStatus == WQHandler.HANDLER_STATUS.OFFLINE_AD_COUNTING){
			handler.mHandlerStatus = WQHandler.HANDLER_STATUS.IDLE;
			handler.receiveReply();			
		}
		
		return null;
	}
	
	public byte getACKCode(){
		return ackCode[0];
	}
	
	public byte[] getVariableContent(){
		return variableContent;
	}

	@Override
	protected void initiParameterList() {
		m_ParameterList.add(ackCode);
		m_ParameterList.add(variableContent);
	}

	public void setACKCode(WQGlobal.WQ_NET_CMD_CODE code) {
		ackCode[0] = code.getByteValue();
	}
	
}
