/*
 * Sets up the chat screen from the intent extras, then runs three flows that share the activity's
 * fields. Sending: sendText writes a JSON record to the default socket and lists it at once.
 * Receiving: onIMMessageEvent filters EventBus events and lists the ones it accepts. Fee
 * confirmation: showCost fetches the fee object once into mCost, and showCostPopup reuses one
 * popup for every prompt. mMyUid and mId set the sender and receiver of outgoing records and
 * decide which incoming records are kept. Messages live only in the adapter, so the list starts
 * empty on every launch.
 */
package com.renvavia.yykf.im.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.DoctorAddPrescripActivity;
import com.renvavia.yykf.activity.VideoCallActivity;
import com.renvavia.yykf.bean.CallUserInfo;
import com.renvavia.yykf.bean.OnIMMessageEvent;
import com.renvavia.yykf.bean.RIMCoastBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.RxpermissionsUtil;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.widget.popup.ChatCostPopup;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * IM chat over the socket that IMService keeps. Text goes out as an "addMessage" record (see
 * ChatRecord: value.id is the sender, temp the receiver, type 1 text) with the text in
 * value.content; incoming "addMessage" records arrive as OnIMMessageEvent and are listed under the
 * ones sent here.
 * <p>
 * type: 1 text consultation, 2 video consultation, 3 chat with the doctor or expert whose member id
 * is id (empty when the caller has none). A patient who knows the other side sees the consultation
 * fee (ChatCostPopup) on entry and before a video call; doctors and dietitians get the
 * prescription entry.
 */
public class ChatActivity extends NormalBaseActivity {
    /**
     * Values of the "type" extra. Any other value, including a missing extra, gets the
     * online-consultation title and, for a patient, the text-consultation fee on entry.
     */
    public static final int TYPE_TEXT_CONSULT = 1;
    public static final int TYPE_VIDEO_CONSULT = 2;
    public static final int TYPE_CHAT = 3;

    private RecyclerView mMessageRv;
    private EditText mInputEt;
    private MessageAdapter mAdapter;
    private ChatCostPopup mCostPopup;

    private int mType;
    private String mId;
    /**
     * Read once in init. It becomes value.id of every outgoing record and is used to drop echoes
     * of this user's own messages.
     */
    private String mMyUid;
    /**
     * Cached after the first successful fetch. It stays null if the fetch fails or returns no
     * data, so the next showCost fetches again.
     */
    private RIMCoastBean mCost;

    /**
     * id may be null or empty. That hides the video button and means incoming messages from any
     * sender other than this user are shown.
     */
    public static Intent getStartIntent(Context context, int type, String id) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_im_chat;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initEventBus(true);
        mType = getIntent().getIntExtra("type", TYPE_CHAT);
        mId = getIntent().getStringExtra("id");
        mMyUid = UserInfoHelp.getUserId();

        mTopBar.setMidText(mType == TYPE_TEXT_CONSULT ? "图文问诊" : mType == TYPE_VIDEO_CONSULT ? "视频问诊" : "在线咨询");
        if (UserInfoHelp.isDoctor() || UserInfoHelp.isDietitian()) {
            mTopBar.setRightTextVisib(true);
            mTopBar.setRightText("开处方");
            mTopBar.setRightTextColor(R.color.colorPrimary);
            mTopBar.setRightTextClickListener(v -> toActivity(DoctorAddPrescripActivity.class));
        }

        mMessageRv = findViewById(R.id.chat_message_rv);
        mInputEt = findViewById(R.id.chat_input_et);
        mAdapter = new MessageAdapter();
        mMessageRv.setLayoutManager(new LinearLayoutManager(this));
        mMessageRv.setAdapter(mAdapter);
        findViewById(R.id.chat_send_tv).setOnClickListener(v -> sendText());

        // The peer id is the video call's target and the key of the fee lookup. Without one, the
        // video button is hidden and no fee is shown on entry.
        boolean knowsPeer = !StringUtils.isEmpty(mId);
        View videoTv = findViewById(R.id.chat_video_tv);
        videoTv.setVisibility(knowsPeer ? View.VISIBLE : View.GONE);
        // A patient sees the video fee first and starts the call only on confirming; anyone else
        // starts it directly through showCost's non-patient path.
        videoTv.setOnClickListener(v -> showCost(TYPE_VIDEO_CONSULT, this::startVideoCall));
        if (knowsPeer && UserInfoHelp.isPatient()) {
            // The entry prompt passes no onOk, so confirming only closes the popup; sending does
            // not depend on that confirmation.
            showCost(mType == TYPE_VIDEO_CONSULT ? TYPE_VIDEO_CONSULT : TYPE_TEXT_CONSULT, null);
        }
    }

    /**
     * Shows the fee of the consultation type, loading the fees once; confirming runs onOk (if any).
     * Non-patients skip the fee and go straight on.
     */
    private void showCost(final int chatType, final Runnable onOk) {
        if (!UserInfoHelp.isPatient()) {
            if (onOk != null) {
                onOk.run();
            }
            return;
        }
        if (mCost != null) {
            showCostPopup(chatType, onOk);
            return;
        }
        // DialogCallback shows a loading dialog during the request. If the answer carries no data,
        // no popup appears and onOk does not run.
        ApiHelp.getConsultCost(mId, new DialogCallback<BaseResponseBean<RIMCoastBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RIMCoastBean>> response) {
                mCost = response.body().data;
                if (mCost != null) {
                    showCostPopup(chatType, onOk);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RIMCoastBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void showCostPopup(int chatType, final Runnable onOk) {
        // One popup is created lazily and reused. Each call rewrites its type, texts and OK
        // listener, so an earlier onOk is replaced, not kept.
        if (mCostPopup == null) {
            mCostPopup = new ChatCostPopup(this);
        }
        boolean video = chatType == TYPE_VIDEO_CONSULT;
        BigDecimal money = video ? mCost.getVideoMoney() : mCost.getTeletextMoney();
        mCostPopup.setType(chatType);
        // A null amount shows as 0.00. toPlainString avoids exponent notation, so an amount of
        // 1E+2 prints as 100.
        mCostPopup.setTitleText(String.format("%s年费 ¥%s", video ? "视频问诊" : "图文问诊", money == null ? "0.00" : money.toPlainString()));
        mCostPopup.setOkText(video ? "开始视频" : "开始咨询");
        mCostPopup.setCancleText("取消");
        mCostPopup.setOkOnListener(v -> {
            mCostPopup.dismissWithOutAnimate();
            if (onOk != null) {
                onOk.run();
            }
        });
        mCostPopup.showPopupWindow();
    }

    private void startVideoCall() {
        // The call starts only once camera and microphone are granted. The callee's uid is the
        // peer id, and the other CallUserInfo fields keep their defaults.
        RxpermissionsUtil.applyPermission(this, "[相机][录音]", "视频问诊", () -> {
            CallUserInfo userInfo = new CallUserInfo();
            userInfo.uid = mId;
            startActivity(VideoCallActivity.getStartIntent(ChatActivity.this, 0, userInfo));
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private void sendText() {
        // Trimmed first, so input that is only whitespace sends nothing.
        String text = mInputEt.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        WebSocketManager socket = WebSocketHandler.getDefault();
        // Without a default socket nothing is sent and the typed text stays in the box.
        if (socket == null) {
            showError("咨询连接失败");
            return;
        }
        // The same timestamp goes into the record and into the local row, so both carry one time.
        long time = System.currentTimeMillis();
        try {
            JSONObject value = new JSONObject();
            value.put("id", mMyUid);
            value.put("type", 1);
            value.put("time", time);
            value.put("content", text);
            JSONObject message = new JSONObject();
            message.put("key", "addMessage");
            message.put("value", value);
            // Without a peer id, temp goes out as an empty string.
            message.put("temp", mId == null ? "" : mId);
            socket.send(message.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Reached only after the record was handed to socket.send; a JSON failure returns early
        // and keeps the text in the box.
        mInputEt.setText("");
        addMessage(new ChatMessage(true, text, time));
    }

    /**
     * Every socket text message comes here (MainActivity gets it too); only "addMessage" records
     * from the other side, and from this chat's peer when it is known, are listed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMMessageEvent(OnIMMessageEvent event) {
        try {
            JSONObject message = new JSONObject(event.message);
            JSONObject value = message.optJSONObject("value");
            if (!"addMessage".equals(message.optString("key")) || value == null) {
                return;
            }
            String from = value.optString("id");
            // Drops this user's own records and, when a peer is known, records from anyone else.
            // With mId "7", a record from "7" is listed and one from "8" is not.
            if (from.equals(mMyUid) || (!StringUtils.isEmpty(mId) && !from.equals(mId))) {
                return;
            }
            // A record without a time is stamped with its arrival time.
            long time = value.optLong("time", System.currentTimeMillis());
            addMessage(new ChatMessage(false, value.optString("content"), time));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addMessage(ChatMessage message) {
        mAdapter.addData(message);
        // Scrolls to the last row after each add so the newest message stays in view.
        mMessageRv.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    protected void onDestroy() {
        // Closes a fee popup that is still open when the activity is destroyed.
        if (mCostPopup != null) {
            mCostPopup.dismissWithOutAnimate();
        }
        super.onDestroy();
    }

    /**
     * One list row; mine chooses its side, bubble and text colour in MessageAdapter.
     */
    private static class ChatMessage {
        final boolean mine;
        final String content;
        final long time;

        ChatMessage(boolean mine, String content, long time) {
            this.mine = mine;
            this.content = content;
            this.time = time;
        }
    }

    private class MessageAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {
        MessageAdapter() {
            super(R.layout.item_im_chat_message, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatMessage item) {
            ((LinearLayout) helper.getView(R.id.message_ll)).setGravity(item.mine ? Gravity.END : Gravity.START);
            helper.setText(R.id.message_time_tv, TimeUtils.milliseconds2String(item.time, TimeUtils.DEFAULT_SDF4));
            helper.setText(R.id.message_content_tv, item.content);
            helper.setBackgroundRes(R.id.message_content_tv, item.mine ? R.drawable.shape_blue_corner_5dp : R.drawable.shape_white_10round_bg);
            ((TextView) helper.getView(R.id.message_content_tv)).setTextColor(ContextCompat.getColor(ChatActivity.this,
                    item.mine ? R.color.white : R.color.text_black_33));
        }
    }
}
