/*
 * Prepares download info for one item given as a vid source. It asks the download manager's
 * refresh callback for a fresh AliyunVidSource, runs a GetDownloadItemUrlFlowVidSource with it,
 * and reports the result to the listener stored by prepareDownloadInfoOnBackground. The flow is
 * kept in a field so wantStop can stop it while it runs.
 */
package com.aliyun.vodplayer.core.downloader;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.downloader.bean.DownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunVidSource;

public class DownloadThreadItemVidSource extends DownloadThreadItem
{
    private static final String TAG = DownloadThreadItemVidSource.class.getSimpleName();

	/**
	 * Set only once requestDownloadMediaInfo gets past the stop check; until then wantStop has
	 * nothing to stop.
	 */
	GetDownloadItemUrlFlowVidSource getDownloadItemUrlFlow = null;

	private OnPrepareDownloadInfoListener onPrepareDownloadInfoListener;

	public DownloadThreadItemVidSource(AliyunDownloadMediaInfo info, Context context) {
		super(info, context);
	}

	private void requestDownloadMediaInfo(AliyunVidSource vidSource) {
		if (wantStop) {
			return;
		}
		getDownloadItemUrlFlow = new GetDownloadItemUrlFlowVidSource(
				mContextWeak.get(), vidSource, outMediaInfo);
		getDownloadItemUrlFlow.setOnPrepareResultListener(new GetDownloadItemUrlFlowVidSource.OnPrepareStartResultListener() {
			@Override
			public void onFail(int code, String msg, String reqId) {
				onError(code, msg, reqId);
			}

			@Override
			public void onSuccess(DownloadMediaInfo info) {
				if (onPrepareDownloadInfoListener != null) {
					String downloadType = info.getDownloadType();
					// The media info's download type picks the mode passed on: "Encryption"
					// becomes "on-encryption", "Normal" becomes "on-normal", and any other type
					// returns without calling the listener.
					if ("Encryption".equals(downloadType)) {
						onPrepareDownloadInfoListener.onSuccess(info,
								"on-encryption");
					} else if ("Normal".equals(downloadType)){
						onPrepareDownloadInfoListener.onSuccess(info, "on-normal");
					}else {
						return;
					}
				}
			}
		});
		getDownloadItemUrlFlow.prepare();
	}

	@Override
	void prepareDownloadInfoOnBackground(
			OnPrepareDownloadInfoListener downloadInfoPrepareListener) {
		this.onPrepareDownloadInfoListener = downloadInfoPrepareListener;
		VcPlayerLog.d(TAG, "run() vid = " + outMediaInfo.getVid() + " , wantStop  = " + wantStop);
		// The last argument turns the stored encryption flag into a boolean that is true only when
		// the flag equals 1.
		AliyunVidSource vidSource = AliyunDownloadManager.getInstance(mContextWeak.get()).getVidSourceRefreshCallback().refreshVidSource(outMediaInfo.getVid(), outMediaInfo.getQuality(), outMediaInfo.getFormat(), outMediaInfo.getTitle(), outMediaInfo.isEncripted() == 1);
		// A null source from the refresh callback is reported as a request error with an empty
		// request id, and no flow is started.
		if (vidSource == null) {
			onError(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode(),
					AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getDescription(mContextWeak.get()),
					"");
		} else {
			requestDownloadMediaInfo(vidSource);
		}
	}

	@Override
	void wantStop() {
		if (getDownloadItemUrlFlow != null) {
			getDownloadItemUrlFlow.stop();
		}
	}
}
