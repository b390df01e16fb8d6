/*
 * No-argument callback contract with one method, onCallBack, and no result.
 */
package com.k12n.impl

interface onCallback {
    fun onCallBack()
}
