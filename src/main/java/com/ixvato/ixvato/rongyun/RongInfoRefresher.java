/*
 * Static helpers that fetch user, group and group-member profiles from the app API and push them
 * into the RongIM user and group info caches, plus two synchronous lookups that build the same
 * RongIM models from the local friend table. Each network call is composed with
 * RxSchedulers.ioMainTransformer() and subscribed with a success and an error consumer, so results
 * arrive asynchronously and errors are only logged. One shared static RefreshListener receives the
 * group-user id from refreshGroupMembers, or -999 when that request fails. Callers set and clear
 * the listener around the screen that needs it.
 */
package com.ixvato.ixvato.rongyun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.ixvato.ixvato.bean.GetGroupInfo;
import com.ixvato.ixvato.bean.GetGroupUserInfo;
import com.ixvato.ixvato.bean.LoginInfo2;
import com.ixvato.ixvato.db.Dao.RongFriendInfoDao;
import com.ixvato.ixvato.db.entity.FriendInfo;
import com.ixvato.ixvato.httplib.ApiClientA;
import com.ixvato.ixvato.httplib.ApiService;
import com.ixvato.ixvato.httplib.codec.RxSchedulers;
import com.ixvato.ixvato.utils.LogHelper;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.net.URLEncoder;

public class RongInfoRefresher {

    /**
     * Shared by all callers, so setting it replaces any earlier listener; it is read in both
     * refreshGroupMembers consumers and may be null.
     */
    private static RefreshListener refreshListener;

    public static void clearRefreshListener() {
        refreshListener = null;
    }

    public static void setRefreshListener(RefreshListener refreshListener) {
        RongInfoRefresher.refreshListener = refreshListener;
    }

    /**
     * 刷新个人信息
     */
    @SuppressLint("CheckResult")
    public static void refreshUserInfo(String userId, Context context) {
        // The id is URL-encoded before it is sent. Nothing is returned; the cache is updated later
        // in the success consumer, and a failure is only logged.
        ApiClientA.getService(context)
                .getUserInfo(URLEncoder.encode(userId))
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new Consumer<LoginInfo2>() {
                    @Override
                    public void accept(LoginInfo2 loginInfo2) {
                        // The cache key depends on the admin flag: is_admin 1 keeps the caller's
                        // userId, anything else uses the server's numeric id. Example: userId
                        // "abc", server id 42, is_admin 0 gives UserInfo("42", nick, head).
                        UserInfo userInfos = loginInfo2.getData().getIs_admin() == 1?
                                new UserInfo(userId,loginInfo2.getData().getNick_name(), Uri.parse(loginInfo2.getData().getHead_url()))
                                : new UserInfo(String.valueOf(loginInfo2.getData().getId()), loginInfo2.getData().getNick_name(), Uri.parse(loginInfo2.getData().getHead_url()));
                        RongIM.getInstance().refreshUserInfoCache(userInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogHelper.logErrorFormat("刷新融云个人信息错误：", throwable, toString());
                    }
                });
    }

    /**
     * 刷新群信息
     */
    @SuppressLint("CheckResult")
    public static void refreshGroupInfo(String groupId, Context context) {
        ApiClientA.getInstance(context).create(ApiService.class).getGroupInfo(groupId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<GetGroupInfo>() {
            @Override
            public void accept(GetGroupInfo getGroupInfo) {
                // A non-zero error_code leaves the group cache untouched, with no log.
                if (getGroupInfo.getError_code() == 0) {
                    RongIM.getInstance().refreshGroupInfoCache(
                            new Group(getGroupInfo.getData().getGroup_id(), getGroupInfo.getData().getGroup_name(), Uri.parse(getGroupInfo.getData().getHead_url())));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogHelper.logErrorFormat("刷新融云群组信息错误：", throwable, toString());
            }
        });
    }

    /**
     * 刷新群对应的人的信息
     */
    @SuppressLint("CheckResult")
    public static void refreshGroupMembers(final String groupId, final Context context) {
        ApiClientA.getInstance(context).create(ApiService.class).getGroupUsers(groupId).compose(RxSchedulers.ioMainTransformer()).subscribe(new Consumer<GetGroupUserInfo>() {
            @Override
            public void accept(final GetGroupUserInfo getGroupUserInfo) {
                // Called before the result code is checked, so the listener gets group_user_id
                // even when the code is non-zero.
                if(refreshListener != null) {
                    refreshListener.onGroupUserIdReceived(getGroupUserInfo.getData().getGroup_user_id());
                }
                if (getGroupUserInfo.getCode() == 0) {
                    // Only on code 0 are member entries written, from a new thread that loops over
                    // user_list and converts each numeric user_id to the String key RongIM uses.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < getGroupUserInfo.getData().getUser_list().size(); i++) {
                                RongIM.getInstance().refreshUserInfoCache(
                                        new UserInfo(String.valueOf(getGroupUserInfo.getData().getUser_list().get(i).getUser_id()),
                                                getGroupUserInfo.getData().getUser_list().get(i).getNick_name(),
                                                Uri.parse(getGroupUserInfo.getData().getUser_list().get(i).getHead_url())));

                            }
                        }
                    }).start();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // -999 is the value listeners receive when the request itself fails rather than
                // returning data.
                if(refreshListener != null) {
                    refreshListener.onGroupUserIdReceived(-999);
                }
                LogHelper.logErrorFormat("刷新融云群组个人信息错误：", throwable, this.toString());
            }
        });
    }

    /**
     * 获取个人信息
     */
    public static UserInfo findUserInfo(String subId, Context context) {
        // A new DAO is built per call and the query runs on the calling thread; a missing subId
        // gives null.
        RongFriendInfoDao dao = new RongFriendInfoDao(context);
        FriendInfo info = dao.findBySubId(subId);
        if (info != null)
            return new UserInfo(info.getSSubId(), info.getNickName(), Uri.parse(info.getHeadIcon()));
        return null;
    }

    /**
     * 获取群信息
     */
    public static Group findGroupInfo(String subId, Context context) {
        // Reads the same friend table as findUserInfo: the group name comes from the nickname and
        // the portrait from the head icon.
        RongFriendInfoDao dao = new RongFriendInfoDao(context);
        FriendInfo info = dao.findBySubId(subId);
        if (info != null)
            return new Group(String.valueOf(info.getSSubId()), info.getNickName(), Uri.parse(info.getHeadIcon()));
        return null;
    }

    /**
     * Single callback used by refreshGroupMembers, with either the returned group_user_id or -999.
     */
    public interface RefreshListener {
        void onGroupUserIdReceived(int groupUserId);
    }
}
