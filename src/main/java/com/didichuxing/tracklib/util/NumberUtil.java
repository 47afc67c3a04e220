/*
 * Scales a number by a power of ten and truncates it toward zero, so -1.57 at scale 1 gives -15.
 */
package com.didichuxing.tracklib.util;

/**
 * 数字工具类
 */
public class NumberUtil {

    /**
     * 乘以10的scale次方后截断取整
     */
    public static int scale(float f, int scale) {
        double d = Math.pow(10, scale);
        return (int) (f * d);
    }

    /**
     * 乘以10的scale次方后截断取整
     */
    public static int scale(double d, int scale) {
        double d1 = Math.pow(10, scale);
        return (int) (d * d1);
    }

}
