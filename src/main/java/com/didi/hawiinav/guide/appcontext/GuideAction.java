/*
 * Holds one guidance maneuver: its action code, length, toll kind and label, display texts, lists
 * of turn, roundabout and straight points, and neighbouring step nodes, together with fixed
 * Chinese maneuver label strings. setTollType keeps tollType and tollText in step. equals decides
 * sameness from the toll type, length, inherited direction fields, four text fields and the next
 * and forward step lists, while every other field, such as the point lists, road, description and
 * index, plays no part in it.
 */
package com.didi.hawiinav.guide.appcontext;

import com.didi.hawiinav.core.model.car.Road;
import com.didi.hawiinav.core.model.car.Roundabout;
import com.didi.hawiinav.core.model.car.Straight;
import com.didi.hawiinav.core.model.car.TurnPoint;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class GuideAction extends BaseGuide {

  public int actionCode;
  public int lengthMeters;
  public int tollType = 0;
  public String tollText = "";
  public String description;
  public boolean hasToll = false;
  public String signText = "";
  public String roadNameText = "";
  public String laneText = "";
  public String extraText = "";
  public ArrayList<TurnPoint> wayPoints;
  public ArrayList<Roundabout> roundabouts;
  public ArrayList<Straight> straightPoints;

  public String exitNumber;

  /**
   * Of these three step lists, only forwardSteps and nextSteps are compared by equals.
   */
  public ArrayList<GuideNode> forwardSteps;
  public ArrayList<GuideNode> prevSteps;
  public ArrayList<GuideNode> nextSteps;
  public ArrayList<TurnPoint> turnPoints;
  private Road road;
  public int index;

  /**
   * tollText is derived from the code: TOLL_ALL gives the whole-route toll label, TOLL_PARTIAL the
   * partial one, and any other value, TOLL_NONE included, clears it; for example setTollType(2)
   * stores 2 and the partial label. hasToll is left as it is.
   */
  public void setTollType(int tollType) {
    this.tollType = tollType;
    if (tollType == TOLL_ALL) {
      tollText = "全路段收费";
    } else if (tollType == TOLL_PARTIAL) {
      tollText = "部分路段收费";
    } else {
      tollText = "";
    }
  }

  public void setRoad(Road road) {
    this.road = road;
  }

  public Road getRoad() {
    return this.road;
  }

  /**
   * Toll codes read by setTollType.
   */
  public static final int TOLL_NONE = 0;
  public static final int TOLL_ALL = 1;
  public static final int TOLL_PARTIAL = 2;

  //左转
  public static final String TURN_LEFT = "左转";
  //向左后方行驶
  public static final String DRIVE_LEFT_BACK = "向左后方行驶";
  //进入右岔路
  public static final String ENTER_RIGHT_FORK = "进入右岔路";
  //出主路
  public static final String EXIT_MAIN_ROAD = "出主路";
  //左转调头
  public static final String TURN_LEFT_UTURN = "左转调头";
  //出环岛
  public static final String EXIT_ROUNDABOUT = "出环岛";
  //向右前方行驶
  public static final String DRIVE_RIGHT_FRONT = "向右前方行驶";
  //进入辅路
  public static final String ENTER_SIDE_ROAD = "进入辅路";
  //靠左
  public static final String KEEP_LEFT = "靠左";
  //进入左岔路
  public static final String ENTER_LEFT_FORK = "进入左岔路";
  //左后转
  public static final String TURN_LEFT_BACK = "左后转";
  //终点
  public static final String DESTINATION = "终点";
  //向左前方行驶
  public static final String DRIVE_LEFT_FRONT = "向左前方行驶";
  //进入环岛
  public static final String ENTER_ROUNDABOUT = "进入环岛";
  //向右后方行驶
  public static final String DRIVE_RIGHT_BACK = "向右后方行驶";
  //右后转
  public static final String TURN_RIGHT_BACK = "右后转";
  //右转
  public static final String TURN_RIGHT = "右转";
  //偏左转
  public static final String BEAR_LEFT = "偏左转";
  //途经点
  public static final String VIA_POINT = "途经点";
  //偏右转
  public static final String BEAR_RIGHT = "偏右转";
  //进入主路
  public static final String ENTER_MAIN_ROAD = "进入主路";
  //直行
  public static final String GO_STRAIGHT = "直行";
  //靠右
  public static final String KEEP_RIGHT = "靠右";
  //起点
  public static final String START_POINT = "起点";
  //进入中间岔路
  public static final String ENTER_MIDDLE_FORK = "进入中间岔路";

  /**
   * A null or non-GuideAction argument goes to the inherited equals. Strings are compared by
   * calling equals on the other object's fields, so its extraText, laneText, roadNameText,
   * signText and directionText must not be null; the first four default to empty strings here,
   * while directionText is inherited.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof GuideAction)) {
      return super.equals(obj);
    }
    GuideAction other = (GuideAction) obj;
    if (other.tollType != tollType
            || other.lengthMeters != lengthMeters
            || other.direction != direction
            || !other.extraText.equals(extraText)
            || !other.laneText.equals(laneText)
            || !other.roadNameText.equals(roadNameText)
            || !other.signText.equals(signText)
            || !other.directionText.equals(directionText)) {
      return false;
    }
    // A step list is compared only when both sides have one; if either is null the list is
    // skipped, so a null list matches any list, empty or not.
    if (other.nextSteps != null && nextSteps != null) {
      if (other.nextSteps.size() != this.nextSteps.size()) {
        return false;
      }
      for (int i = 0; i < other.nextSteps.size(); ++i) {
        GuideNode n1 = other.nextSteps.get(i);
        GuideNode n2 = this.nextSteps.get(i);
        // Two null entries at the same position match and a single null fails; otherwise keys are
        // compared before the full node equals.
        if (n1 != null || n2 != null) {
          if (n1 == null || n2 == null) {
            return false;
          }
          if (!n1.key.equals(n2.key)) {
            return false;
          }
          if (!n1.equals(n2)) {
            return false;
          }
        }
      }
    }
    // forwardSteps follows the same rules as nextSteps; reaching the end with no difference
    // returns true.
    if (other.forwardSteps != null && this.forwardSteps != null) {
      if (other.forwardSteps.size() != this.forwardSteps.size()) {
        return false;
      }
      for (int i = 0; i < other.forwardSteps.size(); ++i) {
        GuideNode n1 = other.forwardSteps.get(i);
        GuideNode n2 = this.forwardSteps.get(i);
        if (n1 != null || n2 != null) {
          if (n1 == null || n2 == null) {
            return false;
          }
          if (!n1.key.equals(n2.key)) {
            return false;
          }
          if (!n1.equals(n2)) {
            return false;
          }
        }
      }
    }
    return true;
  }

  @Override
  public void read(DataInputStream stream) throws Exception {

  }

  @Override
  public void write(DataOutputStream stream) throws Exception {

  }

  public void readExtra(DataInputStream stream) throws Exception {

  }
}
