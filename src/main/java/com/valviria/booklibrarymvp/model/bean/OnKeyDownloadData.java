/*
 * Gson model of a batch download reply with two integer counts, Success and Repeat.
 */
package com.valviria.booklibrarymvp.model.bean;

import com.google.gson.annotations.SerializedName;

public class OnKeyDownloadData {

    @SerializedName("Success")
    public int Success;
    @SerializedName("Repeat")
    public int Repeat;
}
