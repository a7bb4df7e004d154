/*
 * Opens one WebSocket chat connection when the Android service is created and closes it when the
 * service is destroyed. onCreate builds the socket settings from the user id passed through
 * AESUtils.encrypt2, starts the process-wide WebSocketHandler, then registers a listener. Incoming
 * text frames are reposted on the default EventBus as OnIMMessageEvent; every other callback only
 * logs. onDestroy removes the listener and disconnects, but only when onCreate got far enough to
 * create that listener.
 */
package com.renvavia.yykf.im.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.renvavia.yykf.bean.OnIMMessageEvent;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.utils.LogUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.AESUtils;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketSetting;
import com.zhangke.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.framing.Framedata;

/*
 * 类描述 ：WebSocket 聊天服务类
 *
 */
public class IMService extends Service {

    /**
     * Assigned only after the connection has been started, so it stays null when the user id check
     * fails; onDestroy relies on that null to skip teardown.
     */
    private SocketListener mSocketListener;

    public IMService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound; incoming text reaches
        // other code only through EventBus posts.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        WebSocketSetting setting = new WebSocketSetting();
        String mUid = AESUtils.encrypt2(UserInfoHelp.getUserId());
        // When encrypt2 yields an empty value the method returns after the toast, with no socket
        // and no listener, while the service itself keeps running.
        if (StringUtils.isEmpty(mUid)) {
            ToastUtils.show("聊天初始化失败");
            return;
        }
        setting.setConnectUrl("wss://api.chat-service.example/cat/index?uid=" + mUid);//必填
        // The value is in milliseconds: 30 * 1000 = 30000, or 30 seconds.
        setting.setConnectTimeout(30 * 1000);//设置连接超时时间
        setting.setConnectionLostTimeout(60);//设置心跳间隔时间
        setting.setReconnectFrequency(40);//设置重连频率
        setting.setProcessDataOnBackground(true);//设置后台是否接收推送消息
        setting.setReconnectWithNetworkChanged(true);//网络变化时是否重新连接
        // init installs the handler as the process-wide default, which is why addListener and
        // onDestroy reach it through getDefault rather than a stored reference.
        WebSocketHandler.init(setting).start();
        mSocketListener = new SocketListener() {
            @Override
            public void onConnected() {
                LogUtils.e("onConnected");
            }

            @Override
            public void onConnectFailed(Throwable e) {
                LogUtils.e("onConnectFailed Throwable:" + e.getMessage());
            }

            @Override
            public void onDisconnect() {
                LogUtils.e("onDisconnect");
            }

            @Override
            public void onSendDataError(ErrorResponse errorResponse) {
                LogUtils.e("onDisconnect");
            }

            @Override
            public <T> void onMessage(String message, T data) {
                LogUtils.e("onMessage" + message);
                // Text frames are the only data forwarded: each one is wrapped in an
                // OnIMMessageEvent and posted to the default EventBus for subscribers.
                EventBus.getDefault().post(new OnIMMessageEvent(message));
            }

            @Override
            public <T> void onMessage(ByteBuffer bytes, T data) {
                // Binary frames are logged and then dropped; nothing is posted for them.
                LogUtils.e("onMessage22" + bytes.toString());
            }

            @Override
            public void onPing(Framedata f) {
                LogUtils.e("onPing");
            }

            @Override
            public void onPong(Framedata f) {
                LogUtils.e("onPong");
            }
        };
        WebSocketHandler.getDefault().addListener(mSocketListener);
    }

    @Override
    public void onDestroy() {
        // Teardown runs only if onCreate registered a listener; after an empty user id nothing was
        // started, so nothing is disconnected.
        if (mSocketListener != null) {
            WebSocketHandler.getDefault().removeListener(mSocketListener);
            WebSocketHandler.getDefault().disConnect();
            // Clearing the field turns a second onDestroy call into a no-op.
            mSocketListener = null;
        }
        super.onDestroy();
    }

}
