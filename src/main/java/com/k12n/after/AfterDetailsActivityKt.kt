@file:JvmName("AfterDetailsActivityKt")

package com.k12n.after

/**
 * Shared across screens. It holds the value from the last details response and is read when an
 * AfterDetailsAdapter row is clicked.
 */
var order_list_type:Int=0
