// Stands in for Conceal's native library loader: the stand-in Crypto runs on javax.crypto, so nothing is loaded.
package com.facebook.crypto.util;

public class SystemNativeCryptoLibrary {
}
