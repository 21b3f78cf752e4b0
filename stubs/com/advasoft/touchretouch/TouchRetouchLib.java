package com.advasoft.touchretouch;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the maker's native library class, which can't be had and isn't rebuilt. Of it the
 * app calls only GetFileId: here the SHA-256 digest of the file's bytes in hex, so different files
 * get different ids; null when the file can't be read.
 */
public final class TouchRetouchLib {
    private TouchRetouchLib() {
    }

    public static String GetFileId(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
