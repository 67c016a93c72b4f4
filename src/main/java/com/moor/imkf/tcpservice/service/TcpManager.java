/*
 * Keeps one TCP connection to the chat server open through the bundled Netty client, logs in over
 * it and keeps it alive with periodic heartbeats. login() replaces any existing TcpThread with a
 * new one that connects to RequestUrl's host and port. On success the status goes to CONNECTED, a
 * login line is sent and the status becomes WAIT_LOGIN; on failure it becomes BREAK and a
 * TcpConnectTimeoutEvent is posted. Every status change is broadcast as an "action_tcp" intent,
 * incoming lines go to TcpMessageHandler, and once started, heartbeats run on their own
 * HandlerThread until reset.
 */
package com.moor.imkf.tcpservice.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.moor.imkf.IMChatManager;
import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.eventbus.EventBus;
import com.moor.imkf.netty.bootstrap.ClientBootstrap;
import com.moor.imkf.netty.buffer.ChannelBuffer;
import com.moor.imkf.netty.buffer.ChannelBuffers;
import com.moor.imkf.netty.channel.Channel;
import com.moor.imkf.netty.channel.ChannelFactory;
import com.moor.imkf.netty.channel.ChannelFuture;
import com.moor.imkf.netty.channel.ChannelFutureListener;
import com.moor.imkf.netty.channel.ChannelPipeline;
import com.moor.imkf.netty.channel.ChannelPipelineFactory;
import com.moor.imkf.netty.channel.Channels;
import com.moor.imkf.netty.channel.SimpleChannelHandler;
import com.moor.imkf.netty.channel.socket.nio.NioClientSocketChannelFactory;
import com.moor.imkf.netty.handler.codec.frame.LineBasedFrameDecoder;
import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.tcpservice.event.TcpConnectTimeoutEvent;
import com.moor.imkf.tcpservice.logger.config.PropertyConfigurator;
import com.moor.imkf.utils.LogUtils;
import com.moor.imkf.utils.MoorUtils;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton. The status, the kicked and logged-off flags, and the current TcpThread
 * are shared by callers, the Netty listener thread and the heartbeat thread.
 */
public class TcpManager {
    private Context context;
    private TcpHeartBeatManager heartBeatManager;
    private boolean isLoginOff = false;//退出登录
    private boolean isKicked = false;//被后台踢了
    //Tcp状态值，外界可以获取，也可以进行改变
    enum TcpStatus {NONE, BREAK, CONNECTING, CONNECTED, WAIT_LOGIN, LOGINED, LOGINFAILED, SERVERERROR}

    /**
     * Starts at NONE and is changed inside this class only through setTcpStatus, so each change is
     * also broadcast.
     */
    private TcpStatus tcpStatus = TcpStatus.NONE;
    /**
     * Declared volatile so that double-checked locking in getInstance never hands out a half-built
     * object.
     */
    public static volatile TcpManager instance;

    private TcpThread tcpThread = null;

    /**
     * Creating the heartbeat manager starts its HandlerThread at once, but no packets are sent
     * until startHeartBeat is called.
     */
    private TcpManager(Context context) {
        this.context = context;
        heartBeatManager = new TcpHeartBeatManager();
        PropertyConfigurator.getConfigurator(this.context).configure();
    }

    /**
     * Only the context of the first call is kept; contexts passed on later calls are ignored.
     */
    public static TcpManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TcpManager.class) {
                if (instance == null) {
                    instance = new TcpManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * Returns -1 until a connect attempt has succeeded, because the thread's channel is only set
     * in the success branch of the connect listener.
     */
    public int getChannelId() {
        if (tcpThread == null) {
            return -1;
        }
        Channel channel = tcpThread.getChannel();
        if (channel == null) {
            return -1;
        }
        return channel.getId();
    }


    public TcpStatus getTcpStatus() {
        return tcpStatus;
    }

    public boolean isKicked() {
        return isKicked;
    }

    public boolean isLoginOff() {
        return isLoginOff;
    }


    /*------------------------外部操作-start---------------------------------*/
    public void login() {
        //首先将之前的tcp链接断开
        if (tcpThread != null) {
            // The old connection is closed before it is replaced, so its channel and executor
            // threads are not left running next to the new one.
            tcpThread.close();
            tcpThread = null;
        }
        // The Netty bootstrap is built in the constructor, but the connection is only attempted
        // when start() runs doConnect on the new thread.
        tcpThread = new TcpThread(RequestUrl.baseTcpHost, RequestUrl.baseTcpPort, new TcpMessageHandler(context));
        tcpThread.start();
    }

    public void loginOff() {
        if (tcpThread != null) {
            // "quit\n" is sent only when a thread exists; with no thread, neither the heartbeat
            // nor the logged-off flag is touched.
            tcpThread.sendData("quit\n");
            heartBeatManager.reset();
            setLoginOff(true);
        }
    }

    public void resetHeartBeat() {
        heartBeatManager.reset();
    }

    public void setKicked(boolean kicked) {
        isKicked = kicked;
    }

    public void setLoginOff(boolean loginOff) {
        isLoginOff = loginOff;
    }

    /**
     * Receivers read the enum's name from the "tcpstatus" extra, for example "WAIT_LOGIN".
     */
    public void setTcpStatus(TcpStatus tcpStatus) {
        this.tcpStatus = tcpStatus;

        Intent intent = new Intent();
        intent.putExtra("tcpstatus", this.tcpStatus.name());
        intent.setAction("action_tcp");
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    public void startHeartBeat() {
        heartBeatManager.startHeartBeat();
    }

    /**
     * 心跳
     */
    class TcpHeartBeatManager {
        /**
         * This single message code is used both to schedule heartbeats and to cancel them in
         * reset.
         */
        private static final int MSG_UPDATE_INFO = 0x110;
        boolean isConnected = false;
        /**
         * Interval in milliseconds between heartbeats; the default is 30000.
         */
        private int heartInterval = 30 * 1000;
        private Handler handler;
        private HandlerThread handlerThread = new HandlerThread("heart");

        public TcpHeartBeatManager() {
            handlerThread.start();
        }

        /**
         * Clearing isConnected stops the loop even if a message is already being handled, and
         * removeMessages drops the next queued one.
         */
        public void reset() {
            isConnected = false;
            if (handler != null) {
                handler.removeMessages(MSG_UPDATE_INFO);
            }
        }

        public void sendHeartBeatPacket() {
            // A partial wake lock is held only around the write, so the CPU stays awake while
            // sending; finally releases it even if sendData throws.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "7moor_heartBeat_wakelock");
            wakeLock.acquire();
            try {
                if (tcpThread != null) {
                    tcpThread.sendData("3\n");
                }
            } finally {
                wakeLock.release();
            }
        }

        public void setHeartInterval(int interval) {
            this.heartInterval = interval;
        }

        /**
         * A new Handler is made on the heart thread and its first message is sent at once. Each
         * handled message sends a packet and queues the next one heartInterval later, so with
         * 30000 ms packets go out at 0 s, 30 s, 60 s and so on until reset.
         */
        public void startHeartBeat() {
            isConnected = true;
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (isConnected) {
                        sendHeartBeatPacket();
                        handler.sendEmptyMessageDelayed(MSG_UPDATE_INFO, heartInterval);
                    }
                }
            };
            handler.sendEmptyMessage(MSG_UPDATE_INFO);
        }
    }

    class TcpThread extends Thread {
        private ClientBootstrap clientBootstrap = null;
        private ChannelFactory channelFactory = null;
        private ChannelFuture channelFuture = null;
        private String ipAddress;
        private String name;
        private String password;
        private int ipPort;
        private Channel channel = null;


        /**
         * Only the bootstrap is prepared here; the connection is opened later from run().
         */
        public TcpThread(String ipAddress, int ipPort, SimpleChannelHandler simpleChannelHandler) {
            this.ipAddress = ipAddress;
            this.ipPort = ipPort;
            System.out.println("地址是：" + ipAddress + ", 端口是：" + ipPort);
            init(simpleChannelHandler);
        }

        /**
         * Falls back to "111" if the lookup throws, for example a SecurityException without
         * phone-state permission, or if it returns null.
         */
        private String getDeviceId() {
            String tel = "111";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android8.0及以后设备版本获取 DeviceID 方法
                    tel = telephonyManager.getImei();
                } else {
                    tel = telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tel == null) {
                tel = "111";
            }
            return tel;
        }

        private String getDeviceModel() {
            String deviceModel = "";
            try {
                deviceModel = android.os.Build.MODEL;
            } catch (Exception e) {
                deviceModel = "Android";
                e.printStackTrace();
            }
            return deviceModel;
        }

        private void init(final SimpleChannelHandler simpleChannelHandler) {
            try {
                // One single-thread executor serves as the boss pool and one as the worker pool
                // for the NIO channel factory.
                channelFactory = new NioClientSocketChannelFactory(Executors.newSingleThreadExecutor(),
                        Executors.newSingleThreadExecutor());
                clientBootstrap = new ClientBootstrap(channelFactory);
                // A connect that takes longer than 2000 ms fails and reaches the else branch of
                // the listener in doConnect.
                clientBootstrap.setOption("connectTimeoutMillis", 2000);
                clientBootstrap.setPipelineFactory(new ChannelPipelineFactory() {
                    public ChannelPipeline getPipeline() throws Exception {
                        ChannelPipeline pipeline = Channels.pipeline();
                        // Incoming bytes are split into frames at each newline, up to 1024 bytes
                        // per frame; outgoing messages also end in "\n".
                        pipeline.addLast("decoder", new LineBasedFrameDecoder(1024));
                        pipeline.addLast("handler", simpleChannelHandler);
                        return pipeline;
                    }
                });
                clientBootstrap.setOption("tcpNoDelay", true);
                clientBootstrap.setOption("keepAlive", true);
            } catch (Exception e) {
                Log.d("SocketThread", "netty 初始化失败了");
            }
        }

        /**
         * Runs only in the CONNECTED state, which the connect listener sets just before calling
         * this. User name and id are URL-encoded in UTF-8, while AccessId is sent as is. If
         * building the JSON throws, the fields added so far are still sent.
         */
        private void login() {
            if (TcpStatus.CONNECTED.equals(getTcpStatus())) {
                String loginName = InfoDao.getInstance().getLoginName();
                String userNo = InfoDao.getInstance().getUserId();
                String accessId = InfoDao.getInstance().getAccessId();
                JSONObject object = new JSONObject();
                try {
                    String encodeName = URLEncoder.encode(loginName, "utf-8");
                    String encodeId = URLEncoder.encode(userNo, "utf-8");
                    object.put("Action", "sdkLogin");
                    object.put("UserName", encodeName);
                    object.put("UserId", encodeId);
                    object.put("AccessId", accessId);
                    object.put("Platform", getDeviceModel());
                    object.put("DeviceId", getDeviceId());
                    object.put("NewVersion", "true");
                    object.put("sdkAndroidVersionCode", IMChatManager.getInstance().getSdkVersionCode());
                    object.put("hhDeviceId", IMChatManager.getInstance().getHhDeviceId());
                    object.put("longtitude", IMChatManager.getInstance().getLongtitude());
                    object.put("latitude", IMChatManager.getInstance().getLatitude());
                    object.put("sdkVersionCode", MoorUtils.getVersionName(context));//版本号
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The wire format is "1" followed by the JSON and a newline, for example
                // 1{"Action":"sdkLogin",...} followed by \n.
                String message = "1" + object.toString() + "\n";
                LogUtils.aTag("sendTcp:", message);
                sendData(message);
                // Leaving WAIT_LOGIN is up to whoever handles the server's reply through
                // setTcpStatus.
                setTcpStatus(TcpStatus.WAIT_LOGIN);
            }
        }

        /**
         * If connect was never called, only the factory's executors are released; otherwise the
         * channel is closed, the executors are released and the thread is interrupted.
         */
        public void close() {
            if (channelFuture == null) {
                if (channelFactory != null) {
                    channelFactory.releaseExternalResources();
                }
                return;
            }
            if (channelFuture.getChannel() != null) {
                channelFuture.getChannel().close();
                channelFactory.releaseExternalResources();
            }
            try {
                interrupt();
            } catch (Exception e) {

            }
        }

        /**
         * 启动Socket连接
         */
        public void doConnect() {
            // With no network, no attempt is made and the status drops to NONE.
            if (!MoorUtils.isNetWorkConnected(IMChatManager.getInstance().getAppContext())) {
                setTcpStatus(TcpStatus.NONE);
                return;
            }
            try {
                if (channel != null) {
                    channel = null;
                }
                // connect returns at once; the outcome arrives later in the listener on a Netty
                // thread, after the status has been set to CONNECTING.
                channelFuture = clientBootstrap.connect(new InetSocketAddress(ipAddress, ipPort));
                TcpManager.this.setTcpStatus(TcpStatus.CONNECTING);
                channelFuture.addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture channelFuture) {
                        if (channelFuture.isSuccess()) {
                            channel = channelFuture.getChannel();
                            TcpManager.this.setTcpStatus(TcpStatus.CONNECTED);
                            login();
                        } else {
                            TcpManager.this.setTcpStatus(TcpStatus.BREAK);
                            // A failure both sets BREAK and posts an event, so subscribers can
                            // react without listening for broadcasts.
                            EventBus.getDefault().post(new TcpConnectTimeoutEvent());
                        }
                    }
                });
            } catch (Exception e) {
            }
        }

        public Channel getChannel() {
            return channel;
        }

        @Override
        public void run() {
            // The thread's only job is to start the asynchronous connect, so it ends as soon as
            // doConnect returns.
            doConnect();
        }

        /**
         * 发送数据
         */
        public boolean sendData(String data) {
            // Returns false if connect has not been called, or if the channel is not writable or
            // not connected; true means the write was queued, not that it was delivered.
            if (channelFuture == null) {
                return false;
            }
            Channel channel = channelFuture.getChannel();
            boolean canWrite = channel.isWritable();
            boolean isConnect = channel.isConnected();
            if (canWrite) {
                if (!isConnect) {
                    return false;
                } else//发送数据
                {
                    // getBytes() with no charset uses the platform default encoding.
                    byte[] bytes = data.getBytes();
                    // The buffer is sized to exactly the message's byte count, so writeBytes fills
                    // it completely.
                    ChannelBuffer channelBuffer = ChannelBuffers.buffer(bytes.length);
                    channelBuffer.writeBytes(bytes);
                    if (channel != null) {
                        channel.write(channelBuffer);
                    }
                    return true;
                }
            } else {
                return false;
            }
        }

    }

}
