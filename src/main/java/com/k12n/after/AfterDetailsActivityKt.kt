@file:JvmName("AfterDetailsActivityKt")

package com.k12n.after

/**
 * Shared across screens, and read by none of them: each AfterDetailsAdapter keeps its own
 * screen's order_list_type.
 */
var order_list_type:Int=0
