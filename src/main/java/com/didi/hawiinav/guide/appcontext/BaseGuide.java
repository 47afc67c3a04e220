/*
 * Abstract GuideInfo base holding a direction code and text; subclasses supply read and write.
 */
package com.didi.hawiinav.guide.appcontext;

import com.didi.hawiinav.common.stream.GuideInfo;

public abstract class BaseGuide implements GuideInfo {
  public int direction;
  public String directionText = "";
}
