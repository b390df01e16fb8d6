/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.k12n.presenter.net.bean.datainfobean;

public class IdentityChooseInfo {
}
