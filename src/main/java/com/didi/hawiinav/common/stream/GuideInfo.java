/*
 * Declares the two stream hooks for guidance data; both may throw any exception, which every
 * caller must catch or declare.
 */
package com.didi.hawiinav.common.stream;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Guidance data that is read from and written to a binary stream.
 */
public interface GuideInfo {
  void read(DataInputStream stream) throws Exception;

  void write(DataOutputStream stream) throws Exception;
}
