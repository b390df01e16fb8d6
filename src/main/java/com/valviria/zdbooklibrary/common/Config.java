package com.valviria.zdbooklibrary.common;

import org.geometerplus.fbreader.Paths;

/**
 * Storage locations, resolved once from Paths when this class first loads.
 */
public class Config {
	
	// 书籍保存在外存的目录
	public static final String BOOK_SAVE_PATH = Paths.mainBookDirectory();
	
	// 书籍保存在本地缓存的目录(空字符表示本地缓存目录)
	public static final String BOOK_SAVE_LOCAL_PATH = "";
	
	// 知读文件路径
	public static final String ZD_LOCAL_PATH = Paths.defaultDirectory();

}
