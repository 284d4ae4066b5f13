/*
 * Builds one row of the per-app usage list: the constructor inflates the item_app layout into this
 * view and caches its child views, and bindItem then fills the icon, label and formatted duration
 * from an AppUsageInfo.
 */
package cn.torremex.eyepro;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AppUsageItemView extends RelativeLayout {
	private RelativeLayout container;
	private ImageView icon;
	private TextView nameText;
	private TextView timeText;

	public AppUsageItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R$layout.item_app, this);
		container = (RelativeLayout) this.findViewById(R$id.item_app_container);
		icon = (ImageView) this.findViewById(R$id.item_app_icon);
		nameText = (TextView) this.findViewById(R$id.item_app_name);
		timeText = (TextView) this.findViewById(R$id.item_app_persist);
	}

	public void bindItem(AppUsageInfo aui, int idx) {
		icon.setImageDrawable(aui.icon);
		nameText.setText(aui.label);
		timeText.setText(TimeUtil.formatDuration(aui.persist));
		// Even indices set nothing, so a view earlier bound at an odd index keeps the odd-row
		// background.
		if (idx % 2 == 1) {// 奇数行，应用不同背景
			container.setBackgroundResource(R$drawable.app_stat_odd_item_style);
		}
	}
}
