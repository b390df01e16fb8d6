/*
 * Shared fixed values: a zero price rate, a freight value of 6, and two file-result strings.
 */
package com.k12n.global;

public class Constants {

    public final static float PRICERATE=0.0F;

    public final static float FREIGHT=6.0F;


    public final static String FILE_SUCCESS="success";
    public final static String FILE_FAILED="failed";
}
