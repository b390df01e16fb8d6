package com.k12n.util;

import java.math.BigDecimal;

public class MyBigDecimal {
	/**
	 * 提供精确的乘法运算。
	 * 
	 * @param value1
	 *            被乘数
	 * @param value2
	 *            乘数
	 * @return 两个参数的积
	 */

	public static double mul(double value1, double value2) {
		// Double.toString gives the shortest decimal form of the double. So mul(0.1, 3) returns
		// 0.3 instead of the 0.30000000000000004 of plain double math.
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 提供精确的加法运算。
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @return 两个参数的和
	 */
	public static double sum(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供精确的减法运算。
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */

	public double sub(double v1, double v2) {
		// sub and div are instance methods, unlike the others, so they need an object to call
		// them.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 两个数字字符串相加，结果保留两位小数（四舍五入）。
	 */
	public static double sumString(String v1, String v2) {
		// Both strings must be numeric. null or text that is not a number throws. Example: "1.005"
		// + "2.001" = 3.006, rounded to 3.01.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */

	public double div(double v1, double v2, int scale) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// A zero divisor throws ArithmeticException.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * 
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */

	public static double round(double v, int scale, int type) {
		// Double.toString gives the shortest decimal form of the double. So round(2.675, 2,
		// ROUND_HALF_UP) gives 2.68 even though 2.675 is stored as 2.67499999...
		BigDecimal b = new BigDecimal(Double.toString(v));
		return b.setScale(scale, type).doubleValue();
	}

	/**
	 * 保留两位小数点
	 * 
	 * @param v
	 * @return
	 */
	public static BigDecimal format(double v) {
		// Same decimal-string conversion as round, so format(2.675) gives 2.68.
		BigDecimal b = new BigDecimal(Double.toString(v));
		return b.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

}
