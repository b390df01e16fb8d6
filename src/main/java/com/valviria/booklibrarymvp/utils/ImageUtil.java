/*
 * Static image and screen helpers that share no state. They encode a Bitmap to PNG bytes, and
 * shrink a Bitmap by lowering its JPEG quality until it fits a size limit, then write it to
 * external storage. They also decode an image file with a sample size worked out from a target
 * width, copy a file, convert dp and sp to pixels, tint a drawable, and read the screen size from
 * an Activity.
 */
package com.valviria.booklibrarymvp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

	/**
	 * PNG is lossless, so the quality value of 100 does not change the size of the output.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp) {
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, bOut);
		return bOut.toByteArray();
	}

	/**
	 * 压缩图片，即保证图片不失真的情况下，尽可能的压缩图片大小（不超过200KB），并保存到SD卡
	 * @param bitmap 选中的Bitmap
	 * @return 压缩后的图片文件
	 */
	public static File compressImage(Bitmap bitmap) {
		// Limit in whole kilobytes; sizes are compared after integer division by 1024, so anything
		// under 201 KB passes.
		int size = 200;
		File file = null;
		// 使用字节输出流，它和FileOutputStream的用法基本相同，唯一的不同在于它是直接输出到内存中的

		ByteArrayOutputStream baos = new ByteArrayOutputStream(); // 质量压缩，其中100代表不压缩
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		// Quality starts at 100 and drops by 10 each pass, so there are at most ten re-encodes. A
		// 500 KB image is tried at 90, then 80, and so on, until it is at most 200 KB or quality
		// reaches 0. At quality 0 the result may still be over the limit.
		int options = 100;

		// 当压缩后的图片大小大于size，则循环压缩
		while (baos.toByteArray().length / 1024 > size && options > 0) { 
			// 重置baos即清空baos
			baos.reset(); 
			options -= 10;
			// 每次都减少10，将压缩后的图片保存到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			// 压缩后的图片大小
			int t = baos.toByteArray().length / 1024;
		}
		try {
			// 将baos中的数据写入到FileOutputStream中，并保存到SD卡中
			file = new File(Environment.getExternalStorageDirectory() + "/temp.png"); 
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(baos.toByteArray());
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The File is assigned before the stream opens, so after an IO error it is still returned
		// even though the write did not finish.
		return file;
	}
	
	/**
	 * First decode reads only the bounds, then the real decode uses the sample size. For example,
	 * 4000x3000 with newWidth 1000 gives be=4. For 3000x4000, hh is 1333.3 and
	 * be=(int)(4000/1333.3)=3. A square image matches neither branch and keeps be=1.
	 */
	public static Bitmap compressImageFromFile(String imgPath,float newWidth) {
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(imgPath, newOpts);// 此时返回bitmap为空

		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		// 按原图宽高比计算目标宽度对应的高度
		float hh = newWidth*h/w;
		/**
		 * 缩放比,由于是固定比例缩放,只用高或者宽其中一个数据进行计算即可
		 */
		int be = 1;// be=1表示不缩放
		if (w > h && w >newWidth) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (w / newWidth);
		}else if(w<h&&h>hh){
			be = (int) (newOpts.outHeight / hh);
		}
		// Keeps the sample size at least 1.
		if(be<=0){
			be=1;
		}
		newOpts.inSampleSize = be;// 设置缩放比例
		newOpts.inPurgeable = true;// 当系统内存不够时候图片自动被回收
		newOpts.inInputShareable = true;
		// 重新读入图片，注意这次要把options.inJustDecodeBounds 设为 false哦
		bitmap = BitmapFactory.decodeFile(imgPath, newOpts);
		return bitmap;
	}

	/**
	 * 复制单个文件
	 * 
	 * @param context
	 * @param oldPath
	 *            String 原文件路径 如：c:/fqf.txt
	 * @param newPath
	 *            String 复制后路径 如：f:/fqf.txt
	 */
	public static void copyFile(Context context, String oldPath, String newPath) {
		// A missing source file does nothing and shows no message. Any exception during the copy
		// shows a toast and prints the stack trace.
		try {
			int byteread = 0;
			File oldfile = new File(oldPath);
			if (oldfile.exists()) { // 文件存在时
				InputStream inStream = new FileInputStream(oldPath); // 读入原文件
				FileOutputStream fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444];
				// Copies in chunks of 1444 bytes until read returns -1 at end of stream.
				while ((byteread = inStream.read(buffer)) != -1) {
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			}
		} catch (Exception e) {
			Toast.makeText(context, "复制单个文件操作出错", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}

	/**
	 * 根据设备的density将dip或dp转成px
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dp2px(Context context, int dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
		// gives 27.5+0.5 = 28.
		return (int) (dpValue * scale + 0.5f);
	}

	// 用指定颜色给drawable着色
	public static Drawable tintDrawable(Context mCon, int dId, int tintColorId) {
		Drawable drawable = mCon.getResources().getDrawable(dId);

		// ColorStateList可以是uicolorid的集合,此处使用color对应的对象
		ColorStateList stateList = ColorStateList.valueOf(mCon.getResources().getColor(tintColorId));
		// The tint goes on the wrapped drawable, which is the one returned, so callers must use
		// the return value.
		Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
		DrawableCompat.setTintList(wrappedDrawable, stateList);
		return wrappedDrawable;
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		// The context must be an Activity, or the cast throws ClassCastException.
		Activity a = (Activity) context;
		a.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getScreenHight(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		Activity a = (Activity) context;
		a.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * 根据设备的scaledDensity将sp转成px
	 * 
	 * @param context
	 * @param spValue
	 * @return
	 */
	public static int sp2px(Context context, float spValue) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		// scaledDensity includes the user's font size setting, so the same sp value gives more
		// pixels when that setting is larger.
		return (int) (spValue * scale + 0.5f);
	}

}
