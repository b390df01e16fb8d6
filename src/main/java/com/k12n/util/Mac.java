/*
 * Stores one identifier string in "Yd_UUID.txt" at the root of external storage. write creates the
 * file and stores the string only when the file does not exist yet. readUUID returns the file's
 * first line.
 */
package com.k12n.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Mac
{
  public static String readUUID()
  {
    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator +  "Yd_UUID.txt");
    // A directory at that path returns an empty string. A missing file raises
    // FileNotFoundException, which also ends in an empty string.
    if (file.isDirectory()) {
      return "";
    }
    try
    {
      FileReader fileReader = new FileReader(file);
      BufferedReader bufferedReader = new BufferedReader(fileReader);
    	  //设置fileReader  可以读不到data
    	try {
			// readLine returns null for an empty file, so callers can get null as well as the
			// empty string.
			String uuid =  bufferedReader.readLine();
			fileReader.close();
			return uuid;
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    return "";
  }

  public static void write(String uuid)
  {
    File file = new File(Environment.getExternalStorageDirectory().getPath() +  File.separator + "Yd_UUID.txt");
    // An existing file is left alone, so the first stored value stays even if write is called
    // again with a different string.
    if (!file.exists()) //当文件不存在时重新输入               
    {
      try
      {
        file.createNewFile();         //创建新文件       
        FileWriter fileWriter = new FileWriter(file.getPath());
        fileWriter.write(uuid);
        fileWriter.flush();
        fileWriter.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }
}
