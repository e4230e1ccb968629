/*
 * Builds random version-4 UUID strings from 16 bytes of a per-thread SecureRandom.
 */
package com.bytedance.sdk.gabadn.utils;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * @Description : 生成版本4(随机)的UUID字符串
 */
public class PangleUUID {

  /**
   * Each thread lazily gets its own SecureRandom, created on its first call.
   */
  private static final ThreadLocal<SecureRandom> sRandomThreadLocalStore = new ThreadLocal<>();

  public static String randomUUIDString() {
    byte[] buf = new byte[16];

    SecureRandom rng = sRandomThreadLocalStore.get();
    if (rng == null) {
      rng = new SecureRandom();
      sRandomThreadLocalStore.set(rng);
    }
    rng.nextBytes(buf);
    // The high nibble of byte 6 becomes 4 (version 4), and the top two bits of byte 8 become
    // binary 10 (RFC 4122 variant).
    buf[6] &= 0x0f;
    buf[6] |= 0x40;
    buf[8] &= 0x3f;
    buf[8] |= 0x80;
    long msb = 0;
    long lsb = 0;
    // Bytes 0 to 7 pack big-endian into msb and bytes 8 to 15 into lsb; the & 0xff stops sign
    // extension of negative bytes.
    for (int i = 0; i < 8; i++) {
      msb = (msb << 8) | (buf[i] & 0xff);
    }
    for (int i = 8; i < 16; i++) {
      lsb = (lsb << 8) | (buf[i] & 0xff);
    }
    return new UUID(msb, lsb).toString();
  }

}
