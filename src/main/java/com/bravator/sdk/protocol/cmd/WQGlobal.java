/*
 * Holds the packet command codes and sub-command codes as single bytes, and the helpers that every
 * packet uses to lay out its fields. Text goes into fixed-width byte fields as UTF-8, cut at the
 * width and read back up to the first zero. Numbers are written in a chosen number of bytes, and a
 * CRC-32 over a content is compared with a 4-byte code to check that the content arrived intact.
 */
package com.bravator.sdk.protocol.cmd;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * Command codes of the protocol and the byte helpers the packets share. Numbers go on the wire
 * big-endian and are read back unsigned.
 */
public class WQGlobal {

	/**
	 * General command code, the first byte of every packet.
	 */
	public enum WQ_NET_CMD_CODE {
		enum_HELLO(1), enum_ACK(2), enum_CMD(3), enum_SEND(4), enum_RDRCV(5), enum_RDSEND(6),
		enum_RESEND(7), enum_EOF(8), enum_ACKEOF(9), enum_ERROR(10), enum_BYE(11);

		private final byte byteValue;

		WQ_NET_CMD_CODE(int value) {
			// The values 1 to 11 and 1 to 3 fit a byte, so the cast keeps them as they are.
			byteValue = (byte) value;
		}

		public byte getByteValue() {
			return byteValue;
		}
	}

	/**
	 * Sub-command code of a CMD packet.
	 */
	public enum WQ_NET_CMD_CMD_CODE {
		enum_CMD_AD_PROPERTIES(1), enum_CMD_SERVER_APP_SETTING(2), enum_CMD_OFFLINE_AD_COUNT(3);

		private final byte byteValue;

		WQ_NET_CMD_CMD_CODE(int value) {
			byteValue = (byte) value;
		}

		public byte getByteValue() {
			return byteValue;
		}
	}

	/**
	 * Copies the UTF-8 bytes of the text to the start of dest, cut at dest's length.
	 */
	public static void copyString2Bytes(byte[] dest, String src) {
		byte[] bytes = src.getBytes(StandardCharsets.UTF_8);
		// Bytes of dest past the copied text keep their old values, and a cut can split a
		// multi-byte character.
		copyFromBytes2Bytes(dest, 0, bytes, 0, Math.min(bytes.length, dest.length));
	}

	/**
	 * Writes the digits of a number as text, left-aligned, or right-aligned after '0's.
	 */
	public static void copyNumber2Bytes(byte[] dest, String number, boolean alignRight) {
		if (alignRight && number.length() < dest.length) {
			// For example "42" in 4 bytes becomes "0042"; a number longer than dest keeps its
			// leading digits, so "12345" in 4 bytes becomes "1234".
			number = "0".repeat(dest.length - number.length()) + number;
		}
		copyString2Bytes(dest, number);
	}

	/**
	 * The text up to the first zero byte.
	 */
	public static String convertFromByte2String(byte[] src) {
		int end = 0;
		// An array with no zero byte is read whole.
		while (end < src.length && src[end] != 0) {
			end++;
		}
		return new String(src, 0, end, StandardCharsets.UTF_8);
	}

	public static void setBytesZero(byte[] dest) {
		Arrays.fill(dest, (byte) 0);
	}

	public static void copyFromBytes2Bytes(byte[] dest, int destFrom, byte[] src, int srcFrom, int length) {
		System.arraycopy(src, srcFrom, dest, destFrom, length);
	}

	public static byte[] int2ByteArray(int value, int length) {
		byte[] ret = new byte[length];
		// Fills from the last byte backwards: 300 in 2 bytes gives 0x01 0x2C; higher bytes are
		// dropped, and the unsigned shift makes -1 in 5 bytes give 00 FF FF FF FF.
		for (int i = length - 1; i >= 0; i--) {
			ret[i] = (byte) value;
			value >>>= 8;
		}
		return ret;
	}

	public static int byteArray2Int(byte[] src) {
		// Only the low 32 bits stay, so 0xFFFFFFF0 in 4 bytes comes back as the int -16.
		return (int) byteArray2LongCRC(src);
	}

	public static long getCRC32Value(byte[] src) {
		CRC32 crc = new CRC32();
		crc.update(src);
		// The value lies between 0 and 2^32 - 1, so it needs a long.
		return crc.getValue();
	}

	public static byte[] longCRC2ByteArray(long crc) {
		// The cast keeps the low 32 bits, for example 0xFFFFFFF0L gives FF FF FF F0.
		return int2ByteArray((int) crc, 4);
	}

	public static long byteArray2LongCRC(byte[] src) {
		long ret = 0;
		for (byte b : src) {
			// The mask keeps each byte unsigned, so FF F0 gives 65520 and not a negative number;
			// arrays longer than 8 bytes lose their leading bytes.
			ret = (ret << 8) | (b & 0xff);
		}
		return ret;
	}

	/**
	 * True when the content is there and its CRC-32 equals the 4-byte code.
	 */
	public static boolean checkCRC(byte[] content, byte[] crcCode) {
		return content != null && getCRC32Value(content) == byteArray2LongCRC(crcCode);
	}
}
