/*
 * Tracks the player's current state and decides whether a requested action is allowed in it. canDo
 * maps each action to the set of states that permit it, logs a warning when it refuses and a debug
 * line when it accepts, then returns the verdict. setPlayerState is package-private, so only code
 * in this package moves the state that getPlayerState and canDo read.
 */
package com.aliyun.vodplayer.core;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.PlayerState;

public class PlayerStateChecker {
    private final static String TAG = "PlayerStateChecker";

    /**
     * Starts as Idle, so before any setPlayerState call only Prepare, Stop, Release and NoLimit
     * pass canDo.
     */
    private PlayerState mPlayerState = PlayerState.Idle;

    /**
     * 播放器的操作
     */
    enum PlayerAction{
        Prepare,
        Start,
        Pause,
        Release,
        Stop,
        Seek,
        ChangeQuality,
        NoLimit,
    }

    /**
     * 能否进行该操作
     * @param action 操作
     */
    public boolean canDo(PlayerAction action){
        // Starts refused, so a null action, which matches no branch, is refused.
        boolean canDo = false;
        if(action == PlayerAction.Prepare){
            // Prepare is allowed once playback is idle, stopped or finished, or is being redone,
            // e.g. Completed lets the same player be prepared again.
            canDo = mPlayerState == PlayerState.Idle
                    || mPlayerState == PlayerState.Stopped
                    || mPlayerState == PlayerState.Replay
                    || mPlayerState == PlayerState.ChangeQuality
                    || mPlayerState == PlayerState.Completed
                    || mPlayerState == PlayerState.SeekLive;
        }else if(action == PlayerAction.Start){
            canDo = mPlayerState == PlayerState.Prepared
                    || mPlayerState == PlayerState.Paused
                    || mPlayerState == PlayerState.Started;
        }else if(action == PlayerAction.Seek){
            canDo = mPlayerState == PlayerState.Started
                    || mPlayerState == PlayerState.Paused
                    || mPlayerState == PlayerState.Prepared;
        }else if(action == PlayerAction.ChangeQuality){
            // Unlike Start and Seek, a quality change is also accepted from Stopped and Error.
            canDo = mPlayerState == PlayerState.Prepared
                    || mPlayerState == PlayerState.Started
                    || mPlayerState == PlayerState.Paused
                    || mPlayerState == PlayerState.Stopped
                    || mPlayerState == PlayerState.Error;
        }else if(action == PlayerAction.Pause){
            canDo = mPlayerState == PlayerState.Started;
        } else if (action == PlayerAction.Stop || action == PlayerAction.Release) {
            canDo = true;
        }else if(action == PlayerAction.NoLimit){
            // NoLimit refuses only the Error state.
            canDo = mPlayerState != PlayerState.Error;
        }

        // Logging here has no effect on the returned verdict.
        if(!canDo){
            VcPlayerLog.w(TAG, "播放器无法在" + mPlayerState + "状态下进行" + action + "的操作");
        }else{
            VcPlayerLog.d(TAG, "播放器进行"+action);
        }
        return canDo;
    }

    public PlayerState getPlayerState() {
        return mPlayerState;
    }

    /**
     * No transition check is made here; any state is stored as given, so the caller owns keeping
     * the sequence valid.
     */
    void setPlayerState(PlayerState mPlayerState) {
        this.mPlayerState = mPlayerState;
        VcPlayerLog.d(TAG, "播放器状态" + this.mPlayerState);
    }
}
