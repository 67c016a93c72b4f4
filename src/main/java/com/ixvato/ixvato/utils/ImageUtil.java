/*
 * Bitmap helpers for rotating, circular cropping, QR code generation, sampled decoding, JPEG
 * compression, saving to storage or the gallery, Base64 encoding and loading circular images with
 * Glide. encodeImageToBase64 and compressImageFile both decode through decodeSampledBitmap.
 * compressImageFile then straightens the image with getExifRotation and rotateBitmap, while
 * encodeImageToBase64 shrinks it through compressBitmap. createQrCodeWithLogo paints the QR matrix
 * into pixels and hands the result to overlayBitmap when a logo is given. Output folders come from
 * AppConstants paths.
 */
package com.ixvato.ixvato.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.ixvato.ixvato.config.AppConstants;

import io.rong.imkit.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class ImageUtil {

	/** 旋转图片 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		//旋转图片 动作
		if (bitmap != null) {
			// A null bitmap is returned as is; otherwise a new bitmap is built through the
			// rotation matrix with filtering on.
			Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			// 创建新的图片
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		}
		return bitmap;
	}

	/** 转圆形bitmap */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		//圆形图片, 边长取宽高中较小的一个
		int size;
		// The side is the shorter edge, so 300x400 gives a 300x300 output. The source is drawn at
		// the origin, so its top-left square is what remains.
		if (bitmap.getWidth() < bitmap.getHeight()) {
			size = bitmap.getWidth();
		} else {
			size = bitmap.getHeight();
		}
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);
		// The division is done on integers before the float conversion, so size 101 gives a radius
		// of 50.
		float roundPx = size / 2;
		canvas.drawCircle(roundPx, roundPx, roundPx, paint);// 画圆

		// SRC_IN keeps source pixels only where the circle was painted, leaving everything outside
		// it transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return output;
	}

	/**
	 * 将图标覆盖到二维码图片上
	 * 
	 * @param src
	 * @param watermark
	 * @return
	 */
	private static Bitmap overlayBitmap(Bitmap src, Bitmap watermark) {
		// A null source gives null, and a null watermark gives the source unchanged. Below, a
		// zero-sized source gives null and a zero-sized watermark gives the source.
		if (null == src) {
			return null;
		}

		if (null == watermark) {
			return src;
		}

		int w = src.getWidth();
		int h = src.getHeight();
		int ww = watermark.getWidth();
		int wh = watermark.getHeight();

		if (w == 0 || h == 0) {
			return null;
		}

		if (ww == 0 || wh == 0) {
			return src;
		}

		// Scales the watermark to a fifth of the source width: w 500 and ww 200 give 0.5, so it is
		// drawn 100 pixels wide.
		float scaleSize = 1.0f * w / 5.0f / ww;

		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		try {
			Canvas cv = new Canvas(bitmap);
			cv.drawBitmap(src, 0, 0, null);

			// Scaling about the centre, then drawing the watermark centred in unscaled
			// coordinates, keeps it centred after scaling.
			cv.scale(scaleSize, scaleSize, w / 2, h / 2);

			cv.drawBitmap(watermark, (w - ww) / 2, (h - wh) / 2, null);
			cv.save(Canvas.ALL_SAVE_FLAG);
			cv.restore();
		} catch (Exception e) {
			// Any drawing failure makes the result null.
			e.getStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * 压缩采样图片
	 * 
	 * @param pathName 路径
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(String pathName) {
		BitmapFactory.Options opts = new BitmapFactory.Options();

		// The first pass reads only the dimensions into opts, so the sample size can be worked out
		// without decoding pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, opts);
		opts.inPurgeable = true;
		int width = 480;
		int height = 800;
		// The 480x800 target, together with the bounds from the first pass, decides how much the
		// decode is subsampled.
		opts.inSampleSize = Utils.calculateInSampleSize(opts, width, height);
		// ARGB_4444 takes two bytes per pixel instead of four.
		opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
		opts.inJustDecodeBounds = false;
		// Null if the file cannot be decoded.
		Bitmap bitmap = BitmapFactory.decodeFile(pathName, opts);
		return bitmap;
	}

	/**
	 * 创建带有图标的二维码图片
	 * 
	 * @return
	 */
	public static Bitmap createQrCodeWithLogo(final String url,
			final int widthPix, final Bitmap bitmap) {
		try {
			/** 1.设置二维码相关配置 */
			Map<com.google.zxing.EncodeHintType, Object> hst = new HashMap<com.google.zxing.EncodeHintType, Object>();
			hst.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8"); // 字符转码格式
			// Level H keeps the code readable with part of it covered, which the centred logo
			// depends on.
			hst.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H); // 容错级别
			/** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
			com.google.zxing.common.BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(url,
					com.google.zxing.BarcodeFormat.QR_CODE, widthPix,
					widthPix, hst);

			/** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
			int[] pixels = new int[widthPix * widthPix];
			// Row-major order: pixel (x, y) goes to index y*widthPix+x. It is black where the
			// matrix bit is set and white elsewhere.
			for (int y = 0; y < widthPix; y++) {
				for (int x = 0; x < widthPix; x++) {
					if (bitMatrix.get(x, y)) {
						// 往位图中开始画点
						pixels[y * widthPix + x] = 0xff000000;// 顺序是:左到右,上到下依次画点
					} else {
						pixels[y * widthPix + x] = 0xffffffff;
					}
				}
			}

			/** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
			Bitmap bitmapQr = Bitmap.createBitmap(widthPix, widthPix,
					Bitmap.Config.ARGB_8888);
			//pixels每隔widthPix个元素进行换行(分割)
			bitmapQr.setPixels(pixels, 0, widthPix, 0, 0, widthPix, widthPix);

			if (bitmap != null) {
				return overlayBitmap(bitmapQr, bitmap);
			} else {
				return bitmapQr;
			}
		} catch (com.google.zxing.WriterException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 创建指定颜色的二维码图片
	 */
	public static Bitmap createColoredQrCode(final String url,
			final int widthPix, final String color) throws com.google.zxing.WriterException {
		// There is no error-correction hint here, unlike createQrCodeWithLogo, so the library
		// default applies.
		Hashtable<com.google.zxing.EncodeHintType, String> hst = new Hashtable<com.google.zxing.EncodeHintType, String>();
		hst.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8"); // 字符转码格式

		com.google.zxing.MultiFormatWriter multiFormatWriter = new com.google.zxing.MultiFormatWriter();
		com.google.zxing.common.BitMatrix bitMatrix = multiFormatWriter.encode(url,
				com.google.zxing.BarcodeFormat.QR_CODE, widthPix,
				widthPix, hst);

		// The array is sized from the matrix rather than widthPix. Cleared bits keep the array
		// default 0, which is fully transparent, so only the modules take the colour.
		int[] pixels = new int[bitMatrix.getWidth() * bitMatrix.getHeight()];
		for (int y = 0; y < bitMatrix.getHeight(); y++) {
			for (int x = 0; x < bitMatrix.getWidth(); x++) {
				if (bitMatrix.get(x, y)) {
					// 往位图中开始画点
					pixels[y * bitMatrix.getWidth() + x] = Color.parseColor(color);// 顺序是:左到右,上到下依次画点
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(),
				Bitmap.Config.ARGB_8888);
		//pixels每隔widthPix个元素进行换行(分割)
		bitmap.setPixels(pixels, 0, bitMatrix.getWidth(), 0, 0, bitMatrix.getWidth(),
				bitMatrix.getHeight());
		return bitmap;

	}



	/**
	 * 压缩采样图片
	 * 
	 * @param bitmap 图片位图
	 * @return
	 */
	public static ByteArrayOutputStream compressBitmap(
			ByteArrayOutputStream mOutputStream, Bitmap bitmap) {
		// Returns null when either argument is null; otherwise it writes into the given stream and
		// returns that same stream.
		if (mOutputStream == null || bitmap == null) {
			return null;
		}
		int compressScale = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, compressScale, mOutputStream);
		// 质量不能低于0
		while (mOutputStream.toByteArray().length > 1024 && compressScale > 0) {
			compressScale -= 10;
			mOutputStream.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, compressScale, mOutputStream);
		}
		return mOutputStream;
	}

	/**
	 * 保存图片到图库
	 * 
	 * @param mContext
	 * @param _poolBitmap
	 * @param fileName
	 */
	public static void saveBitmapToGallery(Context mContext,
			Bitmap _poolBitmap, String fileName) {
		String imagePath = "";
		// Uses DCIM/Camera for that brand and DCIM otherwise, both under the external storage
		// root.
		if ("Xiaomi".equals(Build.BRAND)) {
			imagePath = Environment.getExternalStorageDirectory().getPath()
					+ "/DCIM/Camera/" + fileName;
		} else {
			imagePath = Environment.getExternalStorageDirectory().getPath()
					+ "/DCIM/" + fileName;
		}
		File file = new File(imagePath);
		// An existing file with the same name is replaced.
		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Only a successful compress leads to insertImage; the finally block closes the
				// stream whichever branch ran.
				if (_poolBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
					out.flush();
					out.close();
					MediaStore.Images.Media.insertImage(
							mContext.getContentResolver(), file.getAbsolutePath(),
							fileName, null);
				}
			} finally {
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 通知图库更新
		Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + imagePath));
		// The scan broadcast is sent even when writing failed.
		mContext.sendBroadcast(scannerIntent);

	}

	/*保存图片到文件夹中*/
	public static void saveBitmapToDir(Bitmap b, String strFileName) {
		// Does nothing unless external storage is mounted. Otherwise ".jpg" is appended to the
		// name and the bitmap is written as JPEG at quality 90.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			String path = AppConstants.SAVE_IMAGE_PATH;
			File folder = new File(AppConstants.SAVE_IMAGE_PATH);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			strFileName = strFileName + ".jpg";
			File myCaptureFile = new File(path, strFileName);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(myCaptureFile);

				b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				System.out
				.println("_________保存到____sd______指定目录文件夹下____________________");

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// Flushing and closing happen outside the try, and only when the stream was opened.
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/*
	 * 加载自定义圆形图片
	 * 
	 * @param imageView
	 * 
	 * @param uri
	 */
	public static void loadCircleImage(ImageView imageView, Uri uri,
			@android.support.annotation.DrawableRes int pHolder) {
		// Glide skips the disk cache and animation, and pHolder shows while loading and on error.
		// The loaded bitmap is wrapped in a circular RoundedBitmapDrawable.
		com.bumptech.glide.Glide.with(imageView.getContext()).load(uri).asBitmap().dontAnimate()
		.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).placeholder(pHolder)
		.error(pHolder)
		.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {

			@Override
			protected void setResource(Bitmap bitmap) {
				android.support.v4.graphics.drawable.RoundedBitmapDrawable roundedBitmapDrawable = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(view.getContext().getResources(), bitmap);
				roundedBitmapDrawable.setCircular(true);
				// Both bounds use the drawable's minimum height, which gives a square.
				roundedBitmapDrawable.setBounds(0, 0, roundedBitmapDrawable.getMinimumHeight(), roundedBitmapDrawable.getMinimumHeight());
				view.setImageDrawable(roundedBitmapDrawable);
			}
		});
	}

	/**
	 * 加載圓形圖片
	 * @param imageView
	 * @param uri
	 * @param pHolder
	 */
	public static void loadCircleImage(ImageView imageView, String uri,
			@android.support.annotation.DrawableRes int pHolder) {

		// Unlike the Uri overload, centerCrop is applied first, so the circle is cut from the
		// cropped image.
		com.bumptech.glide.Glide.with(imageView.getContext()).load(uri).asBitmap().dontAnimate()
		.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).placeholder(pHolder)
		.error(pHolder).centerCrop()
		.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {

			@Override
			protected void setResource(Bitmap bitmap) {
				android.support.v4.graphics.drawable.RoundedBitmapDrawable roundedBitmapDrawable = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(view.getContext().getResources(), bitmap);
				roundedBitmapDrawable.setCircular(true);
				roundedBitmapDrawable.setBounds(0, 0, roundedBitmapDrawable.getMinimumHeight(), roundedBitmapDrawable.getMinimumHeight());
				view.setImageDrawable(roundedBitmapDrawable);
			}
		});
	}
	/*
	 * （保存图片到文件夹）
	 * 
	 * @param b
	 * 
	 * @param strFileName
	 */
	public static File saveBitmapToFile(Bitmap b, String strFileName) {
		// Null when storage is not mounted; otherwise the file reference is returned even if
		// opening or writing failed.
		File target = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			String path = AppConstants.SAVE_IMAGE_PATH;

			File folder = new File(AppConstants.SAVE_FILE_PATH);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			strFileName = strFileName + ".jpg";
			File myCaptureFile = new File(path, strFileName);
			target = myCaptureFile;
			FileOutputStream fos = null;
			try {

				fos = new FileOutputStream(myCaptureFile);

				b.compress(Bitmap.CompressFormat.JPEG, 90, fos);

				System.out
				.println("_________保存到____sd______指定目录文件夹下____________________");

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return target;
	}

	/**
	 * Base64压缩
	 *
	 * @param file
	 * @return
	 */
	public static String encodeImageToBase64(String file) {
		// Returns an empty string when the file cannot be decoded. Otherwise it samples the image,
		// recompresses it toward 1024 bytes through compressBitmap and recycles the bitmap. The
		// bytes are Base64-encoded with DEFAULT flags, which wrap lines.
		Bitmap bitmap = decodeSampledBitmap(file);
		if (bitmap == null) {
			return "";
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bos.reset();
		bos = compressBitmap(bos, bitmap);
		byte[] bytes = bos.toByteArray();
		bitmap.recycle();
		bytes = Base64.encode(bytes, Base64.DEFAULT);
		String result = new String(bytes);
		return result;
	}

	/**
	 * 获取文件类型
	 *
	 * @param path
	 * @return
	 */
	public static String getMimeType(String path) {
		// Guesses from the file name through the JDK's FileNameMap without reading the file;
		// unknown names fall back to octet-stream.
		String contentType = URLConnection.getFileNameMap().getContentTypeFor(path);
		if (contentType == null) {
			return "application/octet-stream";
		}
		return contentType;
	}

	/**
	 * 压缩图片
	 *
	 * @param path
	 * @return
	 */
	public static String compressImageFile(String path) {
		// A null or empty path gives an empty string.
		if (TextUtils.isEmpty(path)) {
			return "";
		}
		File file = new File(path);
		String filePath = file.getPath();
		Bitmap bitmap = decodeSampledBitmap(path);
		// The sampled bitmap is rotated by the EXIF angle so the saved pixels are upright.
		int digree = getExifRotation(path);
		if (digree != 0) {
			bitmap = rotateBitmap(digree, bitmap);
		}
		// Keeps the suffix from the last dot, so "/x/photo.png" gives ".png". With no dot it takes
		// everything from the last slash, so "/x/photo" gives "/photo".
		String extName = filePath.substring(filePath.lastIndexOf(filePath.contains(".") ? "." : "/"), filePath.length());
		// The name is the current millisecond time plus that suffix. The content is always JPEG at
		// quality 50, whatever the suffix says.
		File f = new File(AppConstants.COMPRESS_IMAGE_PATH + System.currentTimeMillis() + extName);
		try {
			if (!f.exists()) {
				f.getParentFile().mkdirs();
			}
			FileOutputStream fos = new FileOutputStream(f);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			// On any failure, including a bitmap that could not be decoded, the partial file is
			// deleted and the original path is returned.
			e.printStackTrace();
			f.delete();
			return path;
		}
		return f.getPath();
	}

	/**
	 * 获取图片的旋转的角度
	 *
	 * @param path 图片绝对路径
	 * @return 图片的旋转角度
	 */
	public static int getExifRotation(String path) {
		int degree = 0;
		ExifInterface exif;
		try {
			exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Only the three rotation tags map to angles. Any other value, including flips, gives
			// 0, and so does an IOException.
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
}
