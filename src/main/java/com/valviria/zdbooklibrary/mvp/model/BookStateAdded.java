/*
 * Holder pairing a book with its album list and an int network-error value, using public fields
 * plus an accessor pair for the error.
 */
package com.valviria.zdbooklibrary.mvp.model;

import com.valviria.booklibrarymvp.model.bean.Album;
import com.valviria.booklibrarymvp.model.bean.Book;

import java.util.List;

public class BookStateAdded {
	public Book book;
	
	public List<Album> AlbumList;

	/**
	 * Zero until setNetworkError is called.
	 */
	private int mNetworkError;

	public int getNetworkError() {
		return mNetworkError;
	}

	public void setNetworkError(int isNetworkError) {
		this.mNetworkError = isNetworkError;
		
	}
	
}
