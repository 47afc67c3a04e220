/*
 * Maps integer type codes to fixed padding values and exposes a fixed minimum and maximum height.
 * The constants are private, so callers read them only through the getters and getPaddingForType.
 */
package com.didi.sdk.map.common.base.util;

/**
 * 上下左右 padding 的配置工具类。
 *
 */
public class MarkerPaddingConfig {

    /**
     * Upper height bound returned by getMaxHeight.
     */
    private static final int MAX_HEIGHT = 120;
    /**
     * Lower height bound returned by getMinHeight.
     */
    private static final int MIN_HEIGHT = 30;

    /**
     * Each constant's name repeats its value; getPaddingForType picks among them.
     */
    private static final int PADDING_100 = 100;
    private static final int PADDING_95 = 95;
    private static final int PADDING_90 = 90;
    private static final int PADDING_85 = 85;
    private static final int PADDING_75 = 75;
    private static final int PADDING_74 = 74;
    private static final int PADDING_73 = 73;
    private static final int PADDING_70 = 70;
    private static final int PADDING_68 = 68;
    private static final int PADDING_65 = 65;
    private static final int PADDING_60 = 60;

    /**
     * Type codes accepted by getPaddingForType; 11 to 14 are not defined.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;


    public static int getMinHeight() {
        return MIN_HEIGHT;
    }

    public static int getMaxHeight() {
        return MAX_HEIGHT;
    }

    /**
     * 按类型返回 padding，未知类型返回 0
     */

    public static int getPaddingForType(int type) {
        // Example: TYPE_4 and TYPE_5 share 95, TYPE_15 gives 60 and TYPE_16 gives 68.
        switch (type) {
            case TYPE_1:
                return PADDING_85;

            case TYPE_2:
                return PADDING_90;

            case TYPE_3:
                return PADDING_100;
            case TYPE_4:
            case TYPE_5:
                return PADDING_95;
            case TYPE_6:
                return PADDING_75;
            case TYPE_7:
                return PADDING_70;
            case TYPE_8:
                return PADDING_65;
            case TYPE_9:
                return PADDING_73;
            case TYPE_10:
                return PADDING_74;
            case TYPE_16:
                return PADDING_68;
            case TYPE_15:
                return PADDING_60;
            // Any other code, such as 0, 12 or a negative value, returns 0.
            default:
                return 0;
        }
    }
}
