/*
 * TextView that draws its own text line by line and stretches wrapped lines to the full view width
 * by spreading the spare space between characters. onDraw walks the layout's lines, advancing a
 * shared baseline by one line height, and sends each wrapped line other than the last to
 * drawAlign. Lines ending in a newline and the last line are drawn left-aligned. onDraw does not
 * call super, so this drawing replaces the default text rendering.
 */
package com.ixvato.ixvato.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {
	private int viewWidth;
	private int baselineY;
	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 是不是有缩进 有缩进说明是段的开头
	 * 
	 * @param _line
	 * @param _lineText
	 * @return true：有缩进 false：无缩进
	 */
	private boolean hasIndent(int _line, String _lineText) {
		// An indent here is a line longer than three characters that starts with two ASCII spaces.
		if (!(_lineText.length() > 3 && _lineText.charAt(0) == ' ' && _lineText
				.charAt(1) == ' ')) {
			return false;
		}
		return true;
	}

	/**
	 * 是不是没结尾标签
	 * @param _lineText
	 * @return true：不以换行符结尾
	 */
	private boolean isWrappedLine(String _lineText) {
		if (_lineText == null || _lineText.length() == 0) {
			return false;
		}
		// True for a non-empty line without a trailing newline, that is a line broken by wrapping.
		return _lineText.charAt(_lineText.length() - 1) == '\n' ? false : true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TextPaint paint = getPaint(); // 获取画笔
		paint.setColor(getCurrentTextColor()); // 设置字体颜色
		paint.drawableState = getDrawableState();
		// The measured width is the target every justified line is stretched to.
		viewWidth = this.getMeasuredWidth(); // 获取控件宽

		Layout layout = null;
		String layoutString = super.getText().toString(); // 全部文本
		int startIndex = 0;// 每行显示的文字的开始处
		float lineDesiredWidth = 0; // 行的宽
		int textHeight = 0;

		this.baselineY = 0; // 基线

		// The first baseline is one text size below the top.
		this.baselineY = (int) (this.baselineY + this.getTextSize()); // 第一行要显示的基线位置

		layout = getLayout();
		if (layout == null) {
			return;
		}

		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		textHeight = (int) Math
				.ceil(fontMetrics.descent - fontMetrics.ascent);
		// Line height follows the layout's spacing: descent 7 and ascent -28 give 35, and
		// multiplier 1.2 with 4 px added gives 46.
		textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout
				.getSpacingAdd()); // 系数 * 行高 ＋ 行间距

		for (int line = 0; line < layout.getLineCount(); line++) {
			startIndex = layout.getLineStart(line); // 每行开始的索引
			int endIndex = layout.getLineEnd(line);
			lineDesiredWidth = StaticLayout.getDesiredWidth(layoutString,
					startIndex, endIndex, getPaint());
			String lineText = layoutString.substring(startIndex,endIndex); // 当前行的文本

			// 是不是最后的一行
			if(line!=layout.getLineCount()-1){
				// Lines ending with a newline close a paragraph and stay left-aligned, like the
				// last line.
				if (this.isWrappedLine(lineText)) {
					drawAlign(canvas, startIndex, lineText,lineDesiredWidth);
				} else {
					canvas.drawText(lineText, 0, baselineY, paint);
				}
			}else {
				canvas.drawText(lineText, 0, baselineY, paint);
			}

			this.baselineY += textHeight; // 加上行高
		}
	}
	private void drawAlign(Canvas canvas, int lineStart, String s,float desiredWidth) {
		float width = 0;
		int k = 0;
		// A two-space ASCII indent is drawn first and stripped, so the gaps below are counted
		// without it.
		boolean flag = this.hasIndent(lineStart, s);
		if (flag) {
			width += StaticLayout.getDesiredWidth("  ", this.getPaint());
			s=s.substring(2);
			canvas.drawText("  ", 0, baselineY, this.getPaint());
		}
		int endIndex = s.length() - 1;
		// 前面有两个字符是全角空格
		// 判断第1个字符和第2个字符是不是全角空格
		if (s.length() > 2 && s.charAt(0) == '\u3000'
				&& s.charAt(1) == '\u3000') {
			String str = s.substring(0, 2);
			float w = StaticLayout.getDesiredWidth(str, this
					.getPaint());
			canvas.drawText(str, width, baselineY, this.getPaint());
			// 把前面的两个全角空格占用的位置去除
			width += w;
			// Two leading full-width spaces are drawn at their natural width and skipped by the
			// loop, which then starts at index 2.
			k=2;
		}
		
		float d = (viewWidth - desiredWidth)	/ (endIndex);
		for (int i = k; i < s.length(); i++) {
			String c = String.valueOf(s.charAt(i));
			float cw = StaticLayout.getDesiredWidth(c, this.getPaint());
			canvas.drawText(c, width, baselineY, this.getPaint());
			width += cw + d;
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
}
