/*
 * Serves one page of a shared plugin list: curIndex picks the page and pageSize sets its length.
 * Position p on page i therefore maps to list index p + i*pageSize. Rows are inflated once and
 * reused through a tagged ViewHolder, then filled with the plugin's icon via Glide and its name.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;

import java.util.ArrayList;
import java.util.List;

public class PluginsAdapter extends BaseAdapter {

	private List<ChatPluginBean> mDdata = new ArrayList<>();
	private Context mContext;// 方便获取上下文
	private LayoutInflater inflater;
	private int curIndex; // 当前页卡编号
	private int pageSize; // 每页显示的最大的数量

	public PluginsAdapter(Context mContext, List<ChatPluginBean> mDdata, int curIndex, int pageSize) {
		super();
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
		// A null list keeps the empty default, so the adapter has no items to report instead of
		// failing on a null list.
		if (mDdata != null)
			this.mDdata = mDdata;
		this.curIndex = curIndex;
		this.pageSize = pageSize;
	}

	@Override
	public int getCount() {
		// Full pages report pageSize and the last page reports what remains. For example, 10 items
		// with pageSize 8 give a count of 8 for page 0 and 2 for page 1.
		return mDdata.size() > (curIndex + 1) * pageSize ? pageSize
				: mDdata.size() - curIndex * pageSize;
	}

	@Override
	public Object getItem(int position) {
		return mDdata.get(position + curIndex * pageSize);
	}

	@Override
	public long getItemId(int position) {
		return (position + curIndex * pageSize);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.keyboard_plugin_item, null);
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null entry skips both setters, so the reused view keeps whatever it showed before.
		ChatPluginBean mPlugin = mDdata.get(position + curIndex * pageSize);

		if (mPlugin != null) {
			Glide.with(mContext).load(mPlugin.getPluginUrl()).into(holder.iv_icon);
			holder.tv_name.setText(mPlugin.getPluginName());
		}
		return convertView;
	}

	class ViewHolder {
		public ImageView iv_icon;
		public TextView tv_name;
	}
}
