/*
 * A guidance node that adds a name and an index, zero by default, to BaseNode and implements the
 * GuideInfo stream interface; KIND_ONE to KIND_FOUR name the integer kinds 1 to 4.
 */
package com.didi.hawiinav.guide.appcontext;

import com.didi.hawiinav.common.stream.GuideInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class GuideNode extends BaseNode implements GuideInfo {

  public String name;
  public int index = 0;

  public static final int KIND_ONE = 1;
  public static final int KIND_TWO = 2;
  public static final int KIND_THREE = 3;
  public static final int KIND_FOUR = 4;

  @Override
  public void write(DataOutputStream stream) throws Exception {
  }

  @Override
  public void read(DataInputStream stream) throws Exception {
  }
}
