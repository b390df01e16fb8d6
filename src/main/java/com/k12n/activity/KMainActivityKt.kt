/*
 * Integer codes that MainActivity matches in onActivityResult; it also passes STATE_MINE to
 * LoginActivity.start.
 */
package com.k12n.activity

const val STATE_LOGIN_SUCEESS = 100//登录成功
const val STATE_LOGIN_DEFAIL = 200//登录失败
const val STATE_MINE=15
