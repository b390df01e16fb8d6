/*
 * Builds a titled page: the root view is the shared title layout, and initView() inflates the
 * subclass layout from getLayout() into its cl_title ConstraintLayout, so initView must run after
 * onCreateView has returned a view.
 */
package com.k12n.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.k12n.R

abstract class BaseQuickTitleFragment : BaseQuickFragment() {
    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.title_layout, null)

    fun addView(): View =
        LayoutInflater.from(activity).inflate(getLayout(), null)

    override fun initView() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_title).addView(addView())
    }
}
