/*
 * Builds a HELLO message from a two-byte version, a 32-byte publisher ID and a 32-byte field
 * holding a hash of that ID as hexadecimal text. setPublisherID is the only writer of both ID and
 * hash, so the two change together.
 */
package com.bravator.sdk.protocol.cmd;

import java.math.BigInteger;

public class WQHelloContent extends WQCmdContentBase {
	private byte[] versionNum;
	private byte[] publisherID;
	private byte[] publisherHash;
	
	public WQHelloContent() { 
		m_GenCMDCode = WQGlobal.WQ_NET_CMD_CODE.enum_HELLO.getByteValue();
		m_SplitCode = 0x3f; // ?
		versionNum = new byte[2];
		publisherID = new byte[32];
		publisherHash = new byte[32];
		initiParameterList();
	}
	
	public String getPublisherID() {
		return WQGlobal.convertFromByte2String(publisherID);
	}
	
	public byte[] getVersionNum(){
		return versionNum;
	}

	@Override
	protected void initiParameterList() {
		m_ParameterList.add(versionNum);
		m_ParameterList.add(publisherID);
		m_ParameterList.add(publisherHash);
	}

	public void setPublisherID(String publisherID) {
		try {
			// An ID of exactly 32 characters still passes this check.
			if (publisherID.length() > this.publisherID.length) {
				throw new Exception("The length of Publisher ID must be less than " + this.publisherID.length);				
			} else {
				// Zeroing first clears bytes left over from a longer earlier ID; the hash field is
				// cleared the same way below.
				WQGlobal.setBytesZero(this.publisherID);
				WQGlobal.copyString2Bytes(this.publisherID, publisherID);
				
				BigInteger bigHash = wqHashString(publisherID);

				WQGlobal.setBytesZero(publisherHash);				
				// BigInteger.toString(16) gives lowercase hex with no leading zeros, and a minus
				// sign if the value is negative.
				WQGlobal.copyString2Bytes(publisherHash, bigHash.toString(16));				

			}					
				
		} catch (Exception e) {
			// The checked Exception is rethrown unchanged even though the method declares none.
			throw WQHelloContent.<RuntimeException>sneakyThrow(e);
		}
	}
	
	public void setVersionNum(int mainVer, int subVer){
		// Each part is cast to one byte, keeping only its low 8 bits.
		versionNum[0] = (byte) mainVer;
		versionNum[1] = (byte) subVer;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so this cast does nothing at run time and the original Throwable is thrown
		// as is; the RuntimeException return type only lets callers write throw before the call.
		throw (T) thrown;
	}
}
