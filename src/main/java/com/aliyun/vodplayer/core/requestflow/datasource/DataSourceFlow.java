/*
 * Resolves an AliyunDataSource into playable media through two chained requests. requestPlayInfo
 * fetches a VideoPlayInfo holding credentials and video details. On success, requestMediaInfo uses
 * those credentials plus an encrypted client random to fetch a MediaListInfo. Both results are
 * kept in fields that the getters read, and each getter returns null until its step has succeeded.
 * Outcomes go to the BaseFlow listener, and stopInner halts whichever requests were created.
 */
package com.aliyun.vodplayer.core.requestflow.datasource;

import android.content.Context;

import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core.QualityChooser;
import com.aliyun.vodplayer.core.quality.IQualityChooser;
import com.aliyun.vodplayer.core.requestflow.BaseFlow;
import com.aliyun.vodplayer.core.requestflow.datasource.saasrequest.GetVideoPlayInfoRequest;
import com.aliyun.vodplayer.core.requestflow.datasource.saasrequest.bean.SaasPlayInfo;
import com.aliyun.vodplayer.core.requestflow.datasource.saasrequest.bean.VideoInfo;
import com.aliyun.vodplayer.core.requestflow.datasource.saasrequest.bean.VideoPlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.GetPlayInfoRequest;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.MediaListInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfo;
import com.aliyun.vodplayer.core.requestflow.mtsrequest.bean.PlayInfoList;
import com.aliyun.vodplayer.media.AliyunDataSource;
import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.aliyun.vodplayer.utils.BaseRequest;

import java.lang.ref.WeakReference;
import java.util.List;

public class DataSourceFlow extends BaseFlow {
	private static final String TAG = "DataSourceFlow";
	private AliyunDataSource mDataSource;

	private GetPlayInfoRequest mediaListRequest = null;

	private GetVideoPlayInfoRequest videoPlayInfoRequest = null;


	/**
	 * Generated anew for each media request and copied into the stored media list, so
	 * getClientRand returns the value whose encrypted form was sent.
	 */
	protected String mClientRand;

	protected MediaListInfo mMediaListInfo;

	private VideoPlayInfo mVideoPlayInfo;

	/**
	 * Held weakly so a pending flow does not keep the Context alive; get() may return null by the
	 * time a request starts, and that null is passed on as is.
	 */
	private WeakReference<Context> mContextWeak;

	public DataSourceFlow(Context context, AliyunDataSource dataSource) {
		mContextWeak = new WeakReference<Context>(context);
		mDataSource = dataSource;
	}


	/**
	 * The media request starts only from the play-info success callback, because it reads
	 * credentials from mVideoPlayInfo. A failure in either step reaches the outer listener with
	 * its original code, message and request id.
	 */
	@Override
	public void request() {
		requestPlayInfo(mContextWeak.get(), new OnFlowResultListener() {
			@Override
			public void onSuccess(String realUri) {
				requestMediaInfo();
			}

			@Override
			public void onFail(int code, String errorMsg, String requestId) {
				if (mOutFlowListener != null) {
					mOutFlowListener.onFail(code, errorMsg, requestId);
				}
			}
		});
	}

	/**
	 * Either request field is null if its step never started, hence the separate checks.
	 */
	@Override
	public void stopInner() {
		if (videoPlayInfoRequest != null) {
			videoPlayInfoRequest.stop();
		}
		if (mediaListRequest != null) {
			mediaListRequest.stop();
		}
	}
	
	private SaasPlayInfo getPlayInfo() {
		if (mVideoPlayInfo != null) {
			return mVideoPlayInfo.getPlayInfo();
		}
		return null;
	}

	private VideoInfo getVideoInfo() {
		if (mVideoPlayInfo != null) {
			return mVideoPlayInfo.getVideoInfo();
		}

		return null;
	}

	private void requestMediaInfo() {
		requestMediaInfo(mContextWeak.get(), new OnFlowResultListener() {
			@Override
			public void onSuccess(String realUri) {
				if (mOutFlowListener != null) {
					mOutFlowListener.onSuccess(realUri);
				}
			}

			@Override
			public void onFail(int code, String errorMsg, String requestId) {
				if (mOutFlowListener != null) {
					mOutFlowListener.onFail(code, errorMsg, requestId);
				}
			}
		});
	}

	@Override
	protected boolean hasSource() {
		return mDataSource != null;
	}

	@Override
	public String getSourceSetQuality() {
		if (mDataSource != null) {
			return mDataSource.getQuality();
		}
		return null;
	}

	@Override
	public boolean isForceQuality() {
		return mDataSource.isForceQuality();
	}

	/**
	 * Builds media info from whatever has arrived so far. Each PlayInfo adds a quality label and
	 * size, labelled by a chooser built with an empty rand and the Saas origin. Duration ends as
	 * the last entry's value: entries of 120 and 121 give 121, and an empty list gives 0. Title,
	 * status, id and cover URL come from VideoInfo. Before any success an empty object is
	 * returned.
	 */
	@Override
	public AliyunMediaInfo getAliyunMediaInfo() {
		AliyunMediaInfo aliyunMediaInfo = new AliyunMediaInfo();
		PlayInfoList playInfoList = getPlayInfoList();
		if (playInfoList != null) {
			List<PlayInfo> palyInfos = playInfoList.getPlayInfos();
			int duration = 0;
			if (palyInfos != null) {
				QualityChooser qualityChooser = new QualityChooser(playInfoList,
						"", IQualityChooser.InfoFrom.Saas);
				for (PlayInfo playInfo : palyInfos) {
					String quality = qualityChooser.getQualityStr(playInfo);
					VcPlayerLog.d(TAG,"quality = " + quality);

					aliyunMediaInfo.addQuality(
							quality,
							playInfo.getSize());

					duration = playInfo.getDuration();
				}
			}

			aliyunMediaInfo.setDuration(duration);
		}
		VideoInfo videoInfo = getVideoInfo();
		if (videoInfo != null) {
			aliyunMediaInfo.setTitle(videoInfo.getTitle());
			aliyunMediaInfo.setStatus(videoInfo.getStatus());
			aliyunMediaInfo.setVideoId(videoInfo.getVideoId());
			aliyunMediaInfo.setPostUrl(videoInfo.getCoverURL());
		}
		return aliyunMediaInfo;
	}

	protected PlayInfoList getPlayInfoList() {
		if (mMediaListInfo != null) {
			return mMediaListInfo.getPlayInfoList();
		}
		return null;
	}

	protected String getClientRand() {
		if (mMediaListInfo != null) {
			return mMediaListInfo.getClientRand();
		}
		return null;
	}

	protected String getRegion() {
		SaasPlayInfo playInfo = getPlayInfo();
		if (playInfo != null) {
			return playInfo.getRegion();
		}
		return null;
	}

	protected String getAccessKeyId() {
		SaasPlayInfo playInfo = getPlayInfo();
		if (playInfo != null) {
			return playInfo.getAccessKeyId();
		}
		return null;
	}

	protected String getAccessKeySecret() {
		SaasPlayInfo playInfo = getPlayInfo();
		if (playInfo != null) {
			return playInfo.getAccessKeySecret();
		}
		return null;
	}

	protected String getAuthInfo() {
		SaasPlayInfo playInfo = getPlayInfo();
		if (playInfo != null) {
			return playInfo.getAuthInfo();
		}
		return null;
	}

	protected String getSecurityToken() {
		SaasPlayInfo playInfo = getPlayInfo();
		if (playInfo != null) {
			return playInfo.getSecurityToken();
		}
		return null;
	}

	protected String getPlayDomain() {
		SaasPlayInfo playInfo = getPlayInfo();
		if (playInfo != null) {
			return playInfo.getPlayDomain();
		}
		return null;
	}

	/**
	 * Begins with an empty string, takes the data source's id, then prefers the id reported by the
	 * server once video info has arrived.
	 */
	public String getVideoId() {
		String videoId = "";
		if (mDataSource != null) {
			videoId = mDataSource.getVideoId();
		}

		if(mVideoPlayInfo != null) {
			VideoInfo videoInfo = getVideoInfo();
			if (videoInfo != null) {
				videoId = videoInfo.getVideoId();
			}
		}

		return videoId;
	}

	@Override
	public String getCustomId() {
		VideoInfo videoInfo = getVideoInfo();
		if (videoInfo != null) {
			return videoInfo.getCustomerId();
		}
		return null;
	}

	/**
	 * Pairs the fetched play info list with the client random kept with it; both are null before
	 * the media request succeeds.
	 */
	@Override
	public QualityChooser getQualityChooser() {
		PlayInfoList playInfoList = getPlayInfoList();
		String rand = getClientRand();
		VcPlayerLog.w("devtag1022", "getQualityChooser = otherFlow");
		return new QualityChooser(playInfoList, rand);
	}

	/**
	 * Credentials are read at call time, so all are null unless the play-info step succeeded
	 * first. Only the encrypted rand goes into the request. The request is stored before get() so
	 * stopInner can reach it, and isRunAsync decides whether get() runs on a thread.
	 */
	protected void requestMediaInfo(Context context, final OnFlowResultListener listener) {
		final String region = getRegion();
		final String accessKeyId = getAccessKeyId();
		final String accessKeySecret = getAccessKeySecret();
		final String authInfo = getAuthInfo();
		final String securityToken = getSecurityToken();
		final String playDomain = getPlayDomain();

		final String videoId = getVideoId();
		mClientRand = TBMPlayer.getClientRand();
		String encryptRand = TBMPlayer.getEncryptRand(mClientRand);
		GetPlayInfoRequest request = new GetPlayInfoRequest(context, region, videoId, authInfo, accessKeyId, accessKeySecret, securityToken, playDomain, encryptRand, new BaseRequest.OnRequestListener<MediaListInfo>() {
			@Override
			public void onSuccess(MediaListInfo mediaListInfo, String requestId) {
				VcPlayerLog.e(TAG, "MediaInfoRequest onSuccess : mediaListInfo = " + mediaListInfo);
				mMediaListInfo = mediaListInfo;
				// Must follow the assignment, since getClientRand reads the rand from this stored
				// object.
				mMediaListInfo.setClientRand(mClientRand);
				if (listener != null) {
					listener.onSuccess(requestId);
				}
			}

			@Override
			public void onFail(int code, String errorMsg, String requestId) {
				VcPlayerLog.e(TAG, "MediaInfoRequest fail : code = " + code + ", msg = " + errorMsg);
				if (listener != null) {
					listener.onFail(code, errorMsg, requestId);
				}
			}
		});

		mediaListRequest = request;
		request.setRuninThread(isRunAsync());
		request.get();
	}

	protected void requestPlayInfo(Context context, final OnFlowResultListener listener) {
		// The stop flag is checked only here, before the first request; if set, the listener gets
		// code -1 with empty message and id, and nothing is sent.
		if (wantStop) {
			VcPlayerLog.e(TAG, "VideoPlayInfoRequest fail : stop..");
			if (listener != null) {
				listener.onFail(-1, "", "");
			}
			return;
		}
		GetVideoPlayInfoRequest request = new GetVideoPlayInfoRequest(context, mDataSource, new BaseRequest.OnRequestListener<VideoPlayInfo>() {
			@Override
			public void onSuccess(VideoPlayInfo playInfo, String requestId) {
				// Stored before notifying, because the success path goes on to requestMediaInfo,
				// which reads credentials from this object.
				mVideoPlayInfo = playInfo;

				if (listener != null) {
					listener.onSuccess(requestId);
				}
			}

			@Override
			public void onFail(int code, String errorMsg, String requestId) {
				VcPlayerLog.e(TAG, "VideoPlayInfoRequest fail : code = " + code + ", msg = " + errorMsg);
				if (listener != null) {
					listener.onFail(code, errorMsg, requestId);
				}
			}
		});

		videoPlayInfoRequest = request;
		request.setRuninThread(isRunAsync());
		request.get();
	}
}
