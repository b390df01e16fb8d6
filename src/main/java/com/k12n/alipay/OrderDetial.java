/*
 * Declares an empty class with no fields or methods.
 */
package com.k12n.alipay;

public class OrderDetial {
}
