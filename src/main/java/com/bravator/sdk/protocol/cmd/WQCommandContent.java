/*
 * Carries a CMD message: a one-byte sub-command code, a two-byte content size and a four-byte
 * CRC32 as fixed fields, then variable-length content and a closing split byte. setContent fills
 * size, content and CRC together. getCmd and importCmd extend the base handling to write or
 * extract the content after the fixed fields. doAction dispatches on the sub-command. Ad
 * properties start the handler's ad entity and request part 1 with an RDRCV. A server app setting
 * is stored on the handler, and every waiter on the shared app-setting lock is woken.
 */
package com.bravator.sdk.protocol.cmd;

import com.bravator.sdk.protocol.WQHandler;
import com.bravator.sdk.protocol.entity.WQAdEntity;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class WQCommandContent extends WQCmdContentBase {
	private byte[] cmdContentCode;
	private  byte[] content;
	private  byte[] contentSize;
	private byte[] crcCode;
	
	public WQCommandContent() {
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_CMD.getByteValue();
		m_SplitCode = 0x3f; // ?
		cmdContentCode = new byte[1];
		contentSize = new byte[2];
		crcCode = new byte[4];
		initiParameterList();
	}
	
	/**
	 * content is null until setContent or importCmd has run, so call this only after one of them.
	 */
	public boolean checkContentIntegrality() {
		return WQGlobal.checkCRC(content, crcCode);
	}
	
	@Override
	public boolean checkFormat(byte[] content, int from,
			int to) {
		// The two items beyond the three fixed fields match the content and the trailing split
		// byte that getParamListCMDLength adds.
		return checkFormat(content, m_ParameterList.size()+2, from, to);
	}

	@Override
	public WQCmdContentBase doAction(WQHandler handler){
		if(getCMDContentCode() == WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_AD_PROPERTIES.getByteValue()){
			// Outside FIRST_AD and NEXT_AD an ad-properties command is ignored and null is
			// returned.
			if(handler.mHandlerStatus == WQHandler.HANDLER_STATUS.FIRST_AD ||
					handler.mHandlerStatus == WQHandler.HANDLER_STATUS.NEXT_AD){
				handler.receiveReply();
				if(handler.mCurrAdEntity == null)
					handler.mCurrAdEntity = new WQAdEntity();
				synchronized(handler.mCurrAdEntity){
					// get a ad entity property
					handler.mCurrAdEntity.setAdProperty(getContentString());
					// A fresh 65000-byte array is handed to the entity before any part arrives;
					// the parts are appended later by WQSendContent.doAction.
					byte[] image = new byte[65000];
					handler.mCurrAdEntity.addAdImage(image);
				}
				// The reply asks for part 1; each accepted SEND part then leads to an RDRCV for
				// the next number.
				handler.needReply();
				//send a rdrcv to get the ad image
				return WQCMDGenerator.GenRdrcv(1);
			}
			
		}else if(getCMDContentCode() == WQGlobal.WQ_NET_CMD_CMD_CODE.enum_CMD_SERVER_APP_SETTING.getByteValue()){
			if(handler.mHandlerStatus == WQHandler.HANDLER_STATUS.APPSETTING){
				handler.receiveReply();
				// Storing the setting and calling notifyAll under the same static lock lets any
				// thread waiting on mAppSettingLock read mSrvAppSetting once woken.
				synchronized(WQHandler.mAppSettingLock){
					// get a server setting
					handler.mSrvAppSetting = getContentString();
					// notify the read server setting process
					WQHandler.mAppSettingLock.notifyAll();
				}
			}
		}
		
		return null;
	}
	
	public byte getCMDContentCode() {
		return cmdContentCode[0];
	}

	public long getCRCCode() {
		return WQGlobal.byteArray2LongCRC(crcCode);
	}
	
	@Override
	public byte[] getCmd() {
		// super.getParamListCMDLength covers the fixed fields only, so the content goes right
		// after them. This relies on the array from super.getCmd having room for the content and
		// the final split byte.
		int start = super.getParamListCMDLength();
		byte[] src = super.getCmd();
		if (this.content != null) {
			WQGlobal.copyFromBytes2Bytes(src, start, content, 0, content.length);
		}
		src[src.length - 1] = this.m_SplitCode;
		return src;
	}

	public  byte[] getContent() {
		return content;
	}

	public  int getContentSize() {
		return WQGlobal.byteArray2Int(contentSize);
	}
	/**
	 * get the content decoded as UTF-8, or an empty string if decoding fails
	 */
	public  String getContentString() {
		// content must be non-null here, since new String(null, charset) throws
		// NullPointerException; UTF-8 is a required charset, so the catch does not trigger in
		// practice.
		String ret = "";
		try {
			ret = new String(content, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			ret = "";
		}
		
		return ret;
	}

	@Override
	protected int getParamListCMDLength() {
		// The content length (zero while content is null) and one split byte are added to the base
		// length; for example, base 7 with 10 content bytes gives 18.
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
		// The inclusive range from..to gives the length, e.g. 0 to 29 gives 30, which is returned
		// on success; 0 means failure and m_IsValid is cleared.
		int length = to - from + 1;
		// The result is used as the offset where content begins; 0 is treated as a failed parse of
		// the fixed fields.
		int tmpFrom = super.importCmd(source, from, to);
		if (tmpFrom == 0) {
			this.m_IsValid = false;
			return 0;
		} else {
			// Scans back from the end for the last split byte, so split-byte values inside the
			// content are kept. Example: tmpFrom 10 and split byte at 25 give 15 content bytes. If
			// no split byte lies after tmpFrom, the message is rejected.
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
		
			m_ParameterList.add(cmdContentCode);
			m_ParameterList.add(contentSize);
			m_ParameterList.add(crcCode);
		}


	public void setCMDContentCode(WQGlobal.WQ_NET_CMD_CMD_CODE cmdCode) {
		this.cmdContentCode[0] = cmdCode.getByteValue();
	}

	/**
	 * Encoding is UTF-8, so the stored size counts bytes, not characters: "é" gives size 2.
	 */
	public void setContent(String content) {
		setContent(content.getBytes(StandardCharsets.UTF_8));
	}
	/**
	 * Size, content and CRC are set together so they stay consistent. The content is copied into a
	 * new array, so later changes to the caller's array do not reach it. The CRC32 of the same
	 * bytes fills crcCode.
	 */
	public void setContent(byte[] content) {
		int contentLength = content.length;
		byte[] srcBytes = WQGlobal.int2ByteArray(contentLength, 2);
		WQGlobal.copyFromBytes2Bytes(contentSize, 0, srcBytes, 0, 2);
		this.content = new byte[contentLength];
		WQGlobal.copyFromBytes2Bytes(this.content, 0, content, 0, contentLength);
		
		long crc32Value = WQGlobal.getCRC32Value(content);
		srcBytes = WQGlobal.longCRC2ByteArray(crc32Value);
		WQGlobal.copyFromBytes2Bytes(crcCode, 0, srcBytes, 0, 4);
	}
}
