/*
 * Empty Serializable type with no fields, so instances carry no data.
 */
package com.k12n.presenter.net.bean;

import java.io.Serializable;

public class StudentCardBean implements Serializable {
}
