/*
 * Declares an empty public class with no fields or methods.
 */
package com.k12n.presenter.net.bean;

public class studentInfo {}
