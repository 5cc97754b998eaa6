package calreVo;

public class Varint
{
	
	// int 与字节数组互转
	public static byte[] intToBytes(int v){
	    return fenmeRo.JalbeZo_2.whxuobg_flower(v);
	}

	public static int bytesToInt(byte[] data){
	    return fenmeRo.JalbeZo_2.xPFfoUp_flower(data);
	}

	public static byte[] intToBytesCopy(int v){
	    return fenmeRo.JalbeZo_2.whxuobg_flower(v);
	}
	
	public static int bytesToIntCopy(byte[] data){
	    return fenmeRo.JalbeZo_2.xPFfoUp_flower(data);
	}


	// long 与字节数组互转

	public static byte[] longToBytes(long v){

	    return fenmeRo.JalbeZo_2.avMI1BC_flower(v);
	}

	public static long bytesToLong(byte[] data){
	    return fenmeRo.JalbeZo_2.XcCbawH_flower(data);
	}

	public static byte[] longToBytesCopy(long v){
	    return fenmeRo.JalbeZo_2.avMI1BC_flower(v);
	}

	public static long bytesToLongCopy(byte[] data){
	    return fenmeRo.JalbeZo_2.XcCbawH_flower(data);
	}
}
