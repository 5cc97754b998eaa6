/*
 * Provides static conversions between int or long values and byte arrays, each forwarding directly
 * to fenmeRo.ByteUtils. Every Copy method calls the same helper as its plain counterpart, so the
 * two give the same results.
 */
package calreVo;

public class Varint
{
	
	// int 与字节数组互转
	public static byte[] intToBytes(int v){
	    return fenmeRo.ByteUtils.intToBytes(v);
	}

	public static int bytesToInt(byte[] data){
	    // MessageDecoder's readFullTag and peekTag use this to turn four raw bytes into a tag
	    // value.
	    return fenmeRo.ByteUtils.bytesToInt(data);
	}

	public static byte[] intToBytesCopy(int v){
	    return fenmeRo.ByteUtils.intToBytes(v);
	}
	
	public static int bytesToIntCopy(byte[] data){
	    return fenmeRo.ByteUtils.bytesToInt(data);
	}


	// long 与字节数组互转

	public static byte[] longToBytes(long v){

	    return fenmeRo.ByteUtils.longToBytes(v);
	}

	public static long bytesToLong(byte[] data){
	    return fenmeRo.ByteUtils.bytesToLong(data);
	}

	public static byte[] longToBytesCopy(long v){
	    return fenmeRo.ByteUtils.longToBytes(v);
	}

	public static long bytesToLongCopy(byte[] data){
	    return fenmeRo.ByteUtils.bytesToLong(data);
	}
}
