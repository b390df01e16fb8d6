/*
 * Storage path and file-name constants for books, online-reading cache, images and voice
 * recordings. Most are built from the reader's Paths directories, and the directory values end in
 * a slash so that file names can be appended directly.
 */
package com.valviria.zdbooklibrary.common;

import org.geometerplus.fbreader.Paths;

/**
 * All values are static finals computed once when Config is first loaded, so later changes to the
 * Paths directories are not picked up.
 */
public class Config {
	
	// 书籍保存在外存的目录
	public static final String BOOK_SAVE_PATH = Paths.mainBookDirectory();
	
	// 书籍保存在本地缓存的目录(空字符表示本地缓存目录)
	public static final String BOOK_SAVE_LOCAL_PATH = "";
	
	// 知读文件路径
	public static final String ZD_LOCAL_PATH = Paths.defaultDirectory();

	// 在线阅读书籍的缓存目录
	public static final String BOOK_SAVE_CACHE_PATH = ZD_LOCAL_PATH + "/cache/";

	// 保存图片的目录
	public static final String SAVE_PATH = ZD_LOCAL_PATH + "/image/";

	// 朗读语音的保存目录(文件名直接拼在后面)
	public static final String VOICE_SAVE_PATH = ZD_LOCAL_PATH + "/voice/";

	// 外存根目录下的服务器地址文件, 内容为图书馆服务器地址
	public static final String TEXT_MODE_FILE = "zdbooklibrary_server.txt";

}
