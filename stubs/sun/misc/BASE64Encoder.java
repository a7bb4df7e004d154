/* Stand-in for sun.misc.BASE64Encoder/BASE64Decoder (in neither JDK 17 nor android-all), with the members widget/AESUtils calls, on java.util.Base64. */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
