/*
 * Single no-argument hook, upDataStudy, with no result, left to implementers to define.
 */
package com.k12n.impl

interface IOnUPdata {
    fun upDataStudy()
}
