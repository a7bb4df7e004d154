/*
 * Parses an incoming JSON message and, only when its key is READY_FOR_ONE, requests camera and
 * audio permission and then opens VideoCallActivity, using the static isOnVideoChatting flag to
 * keep a second call screen from opening.
 */
package com.renvavia.yykf.common;

import android.Manifest;
import android.text.TextUtils;

import com.renvavia.yykf.activity.VideoCallActivity;
import com.renvavia.yykf.bean.CallRespond;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.Executor;
import com.renvavia.yykf.utils.GsonUtil;
import com.renvavia.yykf.utils.RxpermissionsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类注释: 消息处理：解析消息并响应视频通话请求
 */
public class MessageHandler {
    /**
     * Shared by every caller; it is set true before launching the call and is never cleared in
     * this class, so later READY_FOR_ONE messages are ignored until something resets it.
     */
    public static boolean isOnVideoChatting = false;

    public static void handleMessage(final NormalBaseActivity activity, final String messageJson) {
        JSONObject schemaJO = null;
        try {
            schemaJO = new JSONObject(messageJson);
            String key = schemaJO.optString("key");
            if (TextUtils.isEmpty(key)) {
                return;
            }

            switch (key) {
                case "READY_FOR_ONE":
                    // 请求视频通话权限
                    RxpermissionsUtil.applyPermission(activity, "[相机][录音]", "视频问诊", new Executor() {
                        @Override
                        public void execute() {
                            // The raw message is parsed again as a CallRespond only after
                            // permission is granted; the check below reads value.temp directly.
                            CallRespond callRespond = GsonUtil.GsonToBean(messageJson, CallRespond.class);

                            if (!isOnVideoChatting && callRespond.value.temp) {
                                isOnVideoChatting = true;

                                activity.startActivity(VideoCallActivity.getStartIntent(activity, 1, callRespond.value));
                            }
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and no call starts.
            e.printStackTrace();
        }
    }

}
