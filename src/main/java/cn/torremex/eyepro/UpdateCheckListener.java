/*
 * Update-check callback that posts to the main activity's handler, showing the update notice on
 * status 0 and hiding it for any other status.
 */
package cn.torremex.eyepro;

class UpdateCheckListener implements com.umeng.update.UmengUpdateListener{
	final A_Main activity;
	
	UpdateCheckListener(A_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int status, com.umeng.update.UpdateResponse response) {
		if(status==0)
		{//有更新
			//显示更新提示
			activity.handler.post(new ShowBadgeTask(this));
		}
		else
		{//无更新
			activity.handler.post(new HideBadgeTask(this));
		}
	}
}
