/*
 * Does decimal arithmetic and two-place formatting on doubles. Each operand goes through
 * Double.toString into a BigDecimal, so its shortest decimal form is used rather than its exact
 * binary value. For example, add(0.1, 0.2) returns 0.3 instead of 0.30000000000000004. Arithmetic
 * results are converted back to double, while the format methods return strings. NaN or infinite
 * inputs make the BigDecimal constructor throw NumberFormatException.
 */
package com.example.nyapp.util;

import java.math.BigDecimal;

public class DoubleUtils {

    /**
     * double保留小数点后2位（四舍五入）
     */
    public static String format2decimals(double b) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(b));
        // HALF_UP rounds ties away from zero and always pads to two places: 2.345 gives "2.35",
        // -2.345 gives "-2.35", and 1.0 gives "1.00".
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//保留2位小数
        return bigDecimal.toString();
    }

    /**
     * double小数点后2位截取
     */
    public static String format2decimalsDown(double b) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(b));
        // ROUND_DOWN truncates toward zero: 2.349 gives "2.34" and -2.349 gives "-2.34".
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);//保留2位小数
        return bigDecimal.toString();
    }

    /**
     * double 加法
     */
    public static double add(double b1, double b2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(b1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(b2));
        return bigDecimal1.add(bigDecimal2).doubleValue();
    }

    /**
     * double 减法
     */
    public static double sub(double b1, double b2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(b1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(b2));
        return bigDecimal1.subtract(bigDecimal2).doubleValue();
    }

    /**
     * double 乘法
     */
    public static double mul(double b1, double b2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(b1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(b2));
        return bigDecimal1.multiply(bigDecimal2).doubleValue();
    }

    /**
     * double 除法
     */
    public static double div(double b1, double b2, int scale) {
        // A negative scale is rejected. A zero divisor makes BigDecimal.divide throw
        // ArithmeticException instead.
        if (scale < 0) {
            throw new IllegalArgumentException("error");
        } else {
            BigDecimal bigDecimal1 = new BigDecimal(Double.toString(b1));
            BigDecimal bigDecimal2 = new BigDecimal(Double.toString(b2));
            // For example, div(10, 3, 2) rounds 3.333… to 3.33 and div(2, 3, 2) gives 0.67.
            return bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

}
