/*
 * Watches an EditText and undoes the parts of each edit that break its rules. If inserted text
 * contains a character flagged by isEmojiCharacter, every such character is stripped from the
 * whole field. If the result is longer than 30 characters, the just-inserted span is dropped. Each
 * case shows a toast, and the cursor is moved to the end.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public class EtitTextChange implements TextWatcher{

	private EditText et;
	private Context context;

	public EtitTextChange(EditText et, Context context){
		this.et = et;
		this.context = context;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		CharSequence thisContent = s.subSequence(start,start + count);
		// A deletion inserts nothing, so there is nothing to check.
		if(count == 0){
			return;
		}
		if(isEmojiCharacter(thisContent)){
			Toast.makeText(context,"请不要输入表情哦",Toast.LENGTH_SHORT).show();
			et.setText(removeEmoji(s));
		}
		if (s.length()>30){
			Toast.makeText(context,"输入超过最大限制",Toast.LENGTH_SHORT).show();
			// Drops only the newly inserted text and keeps what was before and after it.
			et.setText(s.subSequence(0,start).toString() + s.subSequence(start + count, s.length()));
		}
		et.setSelection(et.getText().toString().length());
	}
	@Override
	public void afterTextChanged(Editable s) {
	}
	private String removeEmoji(CharSequence s){
		String str = "";
		for(int a = 0;a < s.length();a++){
			char c = s.charAt(a);
			if(!isEmojiCharacter(c)){
				str = str + c;
			}
		}
		return str;
	}

	private boolean isEmojiCharacter(CharSequence s) {
		for (int i = 0;i < s.length();i++){
			char c = s.charAt(i);
			if(isEmojiCharacter(c)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Flags any char other than 0x0, tab, line feed, carriage return, 0x20–0xD7FF minus one
	 * excluded value, and 0xE000–0xFFFD, so other control characters and every UTF-16 surrogate
	 * half count as emoji.
	 */
	public  static boolean isEmojiCharacter(char codePoint) {
		return !((codePoint == 0x0) ||
				(codePoint == 0x9) ||
				(codePoint == 0xA) ||
				(codePoint == 0xD) ||
				((codePoint >= 0x20) && (codePoint <= 0xD7FF) && (codePoint != 0x263A)) ||
				((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
				((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
	}
	
}
