package app.common.utils.hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file's contents. The sender puts it in the transfer header and the receiver compares it
 * with the MD5 of the file it saved.
 */
public class Md5Util {

    /**
     * Reads the file in chunks, so large files are never held in memory. The result is 32 lowercase
     * hex digits, for example "d41d8cd98f00b204e9800998ecf8427e" for an empty file.
     */
    public static String getFileMd5(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream is = new FileInputStream(file)) {
            byte[] buffer = new byte[16384];
            int bytesRead;
            // read can fill less than the buffer, so only bytesRead bytes are hashed. A return of
            // -1 marks the end of the file.
            while ((bytesRead = is.read(buffer)) != -1) {
                digest.update(buffer, 0, bytesRead);
            }
        }
        StringBuilder hex = new StringBuilder();
        // MD5 gives 16 bytes, so the result is always 32 digits. b & 0xff turns a negative byte
        // into 0 to 255 before formatting.
        for (byte b : digest.digest()) {
            // Each byte gives two digits, with a leading zero below 0x10.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
