package com.k12n.home

import com.k12n.presenter.net.bean.BookClassBean

/**
 * Top-level and mutable, so it is shared across the process. It stays null until something assigns
 * it.
 */
var bookClassBeanData: BookClassBean? = null
