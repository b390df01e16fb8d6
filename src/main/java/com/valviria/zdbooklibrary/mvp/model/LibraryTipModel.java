/*
 * Wraps a Library so that toString yields its name.
 */
package com.valviria.zdbooklibrary.mvp.model;

import com.valviria.booklibrarymvp.model.bean.Library;

public class LibraryTipModel {
	private Library mLibrary;
	
	public LibraryTipModel(Library library) {
		mLibrary = library;
	}
	
	public Library getLibrary(){
		return mLibrary;
	}
	
	@Override
	public String toString() {
		// Throws NullPointerException if constructed with a null library.
		return mLibrary.name;
	}
}
