package com.valviria.booklibrarymvp.ui.adapter.multitype;

import java.util.ArrayList;

/**
 * <p/>
 * DataSet holds data waiting for show in RecyclerView.
 * <p/>
 * We use ArrayList by default.
 *
 * @see ArrayList
 */
public class Items extends ArrayList<Object> {
}
