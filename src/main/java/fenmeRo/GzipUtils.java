/*
 * Converts strings to and from gzip data carried inside a Java String. Compress gzips the string's
 * bytes and maps each output byte to one char through ISO-8859-1. Decompress reverses that mapping
 * and inflates the bytes back to text.
 */
package fenmeRo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import JalbeZo.StringDecoder;

public class GzipUtils {

    /**
     * 压缩
     * @param str 压缩字符串
     */
    public static String compress(String str) throws IOException {
        String out = str;

        // Null or empty input skips compression and is returned as is, so compress("") gives ""
        // rather than a gzip header.
        if (str != null && str.length() != 0) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            // getBytes() uses the platform default charset. Decompress also decodes with the
            // default charset, so both calls must run under the same default for text to
            // round-trip.
            gzip.write(str.getBytes());
            // Closing finishes the gzip stream and writes its trailer. Reading bos before this
            // would yield incomplete data.
            gzip.close();
            // ISO-8859-1 maps each byte 0–255 to exactly one char, so no compressed byte is lost
            // when held as a String.
            out =  bos.toString(StandardCharsets.ISO_8859_1.name());
        }

        return out;
    }

    /**
     * 解压
     * @param str 解压字符串
     */
    public static String decompress(String str) throws IOException {
        String out = str;

        if (str != null && str.length() != 0) {
            // Turns each char back into its original byte. A string that does not start with a
            // gzip header makes this constructor throw a ZipException, which is an IOException.
            GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(str.getBytes(StandardCharsets.ISO_8859_1)));
            BufferedReader br = new BufferedReader(new InputStreamReader(gzip));
            char[] temp = new char[1024];
            int count;
            out = "";
            // Reads up to 1024 chars per pass and appends them until read returns -1 at end of
            // stream.
            while ((count = br.read(temp)) != -1) {
                out += new String(temp, 0, count);
            }
            br.close();
        }

        return out;
    }

}
