/* Stand-in for sun.misc.BASE64Encoder/BASE64Decoder (in neither JDK 17 nor android-all), with the members widget/AESUtils calls, on java.util.Base64. */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    /** Decodes Base64 text; line breaks are skipped. */
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
