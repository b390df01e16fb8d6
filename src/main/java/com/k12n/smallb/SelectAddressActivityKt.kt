/*
 * Holds the address-selection type that SelectAddressActivity writes and AddressAdapter reads; it
 * stays null until set.
 */
@file:JvmName("SelectAddressActivityKt")

package com.k12n.smallb

var selectType:String ?= null
