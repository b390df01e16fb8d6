/*
 * Pairs two lists of SpinnerType choices and keeps the references it is given as they are.
 */
package com.valviria.booklibrarymvp.model.bean;

import java.util.List;

public class SpinnerTypeList {
    public List<SpinnerType> spinnerTypes1;
    public List<SpinnerType> spinnerTypes2;

    public SpinnerTypeList(List<SpinnerType> spinnerTypes1, List<SpinnerType> spinnerTypes2) {
        this.spinnerTypes1 = spinnerTypes1;
        this.spinnerTypes2 = spinnerTypes2;
    }

}
