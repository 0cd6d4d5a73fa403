// Stand-in for AndroidVideoCache's Md5FileNameGenerator (not served here): a cached file's name is
// the MD5 of its URL, keeping the URL's extension.
package com.danikula.videocache.file;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5FileNameGenerator {
    public String generate(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            String name = String.format("%032x", new BigInteger(1, digest));
            String path = url.replaceAll("[?#].*$", "");
            int dot = path.lastIndexOf('.');
            String extension = dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : "";
            return name + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
