/*
 * Runs a one-to-one video call over WebRTC, with a shared WebSocket connection carrying call setup
 * and signalling. init builds the camera capturer, the local audio and video tracks and the two
 * renderers. The caller sends a call request at once, and the callee replies through the accept or
 * refuse button. After an acceptance the caller creates an offer, the callee returns an answer,
 * ICE candidates are sent and received, and a one-second timer counts the call length. The
 * end-call button's label acts as the call state (cancel, refuse or hang up). onDestroy tears
 * everything down and sends a close message only for a connected call, and the remote view can
 * move into a floating window while the task goes to the background.
 */
package com.renvavia.yykf.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.AnswerRespond;
import com.renvavia.yykf.bean.CallRespond;
import com.renvavia.yykf.bean.CallUserInfo;
import com.renvavia.yykf.bean.Candidate;
import com.renvavia.yykf.bean.ChatRecord;
import com.renvavia.yykf.bean.ConsultIdRespond;
import com.renvavia.yykf.bean.EndCallRequest;
import com.renvavia.yykf.bean.MyBalance;
import com.renvavia.yykf.bean.OfferRequest;
import com.renvavia.yykf.bean.OfferRespond;
import com.renvavia.yykf.common.AppManager;
import com.renvavia.yykf.common.MessageHandler;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.float_view.FloatViewListener;
import com.renvavia.yykf.float_view.FloatWindowManager;
import com.renvavia.yykf.float_view.FloatWindowView;
import com.renvavia.yykf.float_view.IFloatView;
import com.renvavia.yykf.fw_permission.FloatWinPermissionCompat;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.GsonUtil;
import com.renvavia.yykf.utils.LogUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.Util;
import com.renvavia.yykf.widget.RoundImageView;
import com.zhangke.websocket.SimpleListener;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;
import com.zhangke.websocket.response.ErrorResponse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class VideoCallActivity extends NormalBaseActivity {
    private static final String TAG = "VideoCallActivity";

    //视频采集尺寸
    private static final int VIDEO_RESOLUTION_WIDTH = 1280;
    private static final int VIDEO_RESOLUTION_HEIGHT = 720;
    //视频采集帧率
    private static final int VIDEO_FPS = 30;

    /**
     * Track ids given to createVideoTrack and createAudioTrack in init; both tracks are added to
     * every peer connection that createPeerConnection builds.
     */
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";
    /**
     * Values for the "type" intent extra read in init, where a missing extra counts as TYPE_CALL;
     * any other value makes this side the callee and shows the accept and refuse buttons.
     */
    public static final int TYPE_CALL = 0;
    public static final int TYPE_ANSWER = 1;

    /**
     * Shared GL context: both renderers, the capture SurfaceTextureHelper and the codec factories
     * are built on it, so onDestroy releases it after all of them.
     */
    private EglBase mRootEglBase;
    private VideoCapturer mVideoCapturer;
    private VideoSource mVideoSource;
    private AudioSource mAudioSource;
    /**
     * Accepts an incoming call; it is hidden on the caller side in init and again by
     * updateCallState once the call connects.
     */
    @BindView(R.id.StartCallButton)
    TextView mStartCallBtn;
    @BindView(R.id.EndCallButton)
    TextView mEndCallBtn;
    @BindView(R.id.start_call_fl)
    View mStartCallFl;
    @BindView(R.id.end_call_fl)
    View mEndCallFl;
    @BindView(R.id.RemoteSurfaceView)
    SurfaceViewRenderer mRemoteSurfaceView;
    @BindView(R.id.LocalSurfaceView)
    SurfaceViewRenderer mLocalSurfaceView;
    @BindView(R.id.LogcatView)
    TextView mLogcatView;
    @BindView(R.id.record_time_tv)
    TextView mRecordTimeTv;
    @BindView(R.id.root_fl)
    FrameLayout mRootFl;
    @BindView(R.id.small_screen_fl)
    View mSmallScreenFl;
    @BindView(R.id.switch_fl)
    View mSwitchFl;
    @BindView(R.id.btn_ll)
    View mBtnLl;
    @BindView(R.id.user_info_rl)
    View mUserInfoRl;
    @BindView(R.id.avatar_iv)
    RoundImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;

    private AudioTrack mAudioTrack;
    private VideoTrack mVideoTrack;
    /**
     * Subscription of the call-length timer created in startCount; it stays null until a call
     * connects and is disposed in doEndCall.
     */
    private Disposable mDisposable;
    private SurfaceTextureHelper mSurfaceTextureHelper;
    /**
     * Whole seconds of the connected call, written by the timer tick and turned into minutes in
     * doEndCall.
     */
    private long mRecordTimeSecond;

    private PeerConnectionFactory mPeerConnectionFactory;
    /**
     * Created lazily by doCreateOffer, doAnswerCall or onRemoteOfferReceived and set back to null
     * by hanup; onRemoteAnswerReceived and onRemoteCandidateReceived expect it to exist already.
     */
    private PeerConnection mPeerConnection;

    /**
     * Labels shown on the end-call button; onViewClicked and doEndCall compare its text against
     * these exact strings, so the button text doubles as the call state.
     */
    private static final String STR_HAN_UP = "挂断";
    private static final String STR_CANCEL = "取消";
    private static final String STR_REFUSE = "拒绝";

    private FloatWindowManager mFloatWindowManager;
    private WebSocketManager mWebSocketManager;
    private int mType;
    private String mToUid;
    /**
     * Filled from an incoming CALL_TYPE message in mSocketListener and sent with
     * ONE_CHANNEL_CLOSE; it stays null if that message never arrives.
     */
    private String mConsultId;
    private String mMyUid;
    /**
     * Set by onRemoteHangup so that a later doEndCall, including the one from onDestroy, does not
     * send ONE_CHANNEL_CLOSE back to a peer that already closed.
     */
    private boolean mRemoteHangup;


    /**
     * Packs the call type and the peer's CallUserInfo as extras; init casts the latter back and
     * reads its uid, so init can only proceed when it is non-null.
     */
    public static Intent getStartIntent(Context context, int type, CallUserInfo userInfo) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("call_user_info", userInfo);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        // requestWindowFeature has to run before the content view is set, so the no-title and
        // fullscreen flags are applied together with picking the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_video_call;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mMyUid = UserInfoHelp.getUserId();
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", TYPE_CALL);
        CallUserInfo userInfo = (CallUserInfo) intent.getSerializableExtra("call_user_info");
        mToUid = userInfo.uid;
        Glide.with(this).load(userInfo.headimgUrl).apply(GlideUtils.getDefaultOptions()).into(mAvatarIv);
        mNameTv.setText(userInfo.memberName);
        mWebSocketManager = WebSocketHandler.getDefault();
        // Without the shared socket no signalling is possible, so the activity closes before any
        // WebRTC object exists; onDestroy checks the same field to skip their disposal.
        if (mWebSocketManager == null) {
            showError("咨询连接失败");
            finish();
            return;
        }
        // Registered before the call request goes out, so the peer's replies reach
        // mSocketListener; it is removed again in onDestroy.
        mWebSocketManager.addListener(mSocketListener);
        // Create video renderers
        mRootEglBase = EglBase.create();

        mLocalSurfaceView.init(mRootEglBase.getEglBaseContext(), null);
        mLocalSurfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        mLocalSurfaceView.setMirror(true);
        // The media-overlay Z order lets the small local preview draw above the full-screen remote
        // surface.
        mLocalSurfaceView.setZOrderMediaOverlay(true);
        mLocalSurfaceView.setEnableHardwareScaler(false /* enabled */);

        // Create video renderers
        mRemoteSurfaceView.init(mRootEglBase.getEglBaseContext(), null);
        mRemoteSurfaceView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        mRemoteSurfaceView.setMirror(true);
        mRemoteSurfaceView.setEnableHardwareScaler(true /* enabled */);
        mRemoteSurfaceView.setZOrderMediaOverlay(false);

        // Local preview sink
        ProxyVideoSink localRenderer = new ProxyVideoSink();
        localRenderer.setTarget(mLocalSurfaceView);

        // Create PeerConnectionFactory
        mPeerConnectionFactory = createPeerConnectionFactory(this);
        Logging.enableLogToDebugOutput(Logging.Severity.LS_VERBOSE);
        mVideoCapturer = createVideoCapturer();
        // The capturer draws into a texture owned by this helper on its own thread, which is why
        // onDestroy disposes the capturer before the helper.
        mSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", mRootEglBase.getEglBaseContext());
        // false marks the source as a camera rather than a screencast.
        mVideoSource = mPeerConnectionFactory.createVideoSource(false);
        // This only wires the capturer to the source's observer; frames start flowing when
        // onResume calls startCapture.
        mVideoCapturer.initialize(mSurfaceTextureHelper, getApplicationContext(),
                mVideoSource.getCapturerObserver());
        mVideoTrack = mPeerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, mVideoSource);
        mVideoTrack.setEnabled(true);
        mVideoTrack.addSink(localRenderer);

        mAudioSource = mPeerConnectionFactory.createAudioSource(new MediaConstraints());
        mAudioTrack = mPeerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, mAudioSource);
        mAudioTrack.setEnabled(true);

        // Caller: the call request goes out at once, the accept control is hidden and the balance
        // is fetched. Callee: nothing is sent until the accept or refuse button is pressed.
        if (mType == TYPE_CALL) {
            sendOrCancelCallRequest(true);
            mStartCallFl.setVisibility(View.GONE);
            mStatusTv.setText("正在等待对方接受邀请");
            mEndCallBtn.setText(STR_CANCEL);
            getMyBalance();
        } else {
            mStatusTv.setText("邀请您视频问诊");
            mEndCallBtn.setText(STR_REFUSE);
        }

        // The keep-screen-on flag stays for the activity's lifetime and is cleared in onDestroy.
        keepScreenOn();
        mFloatWindowManager = new FloatWindowManager();
    }

    /**
     * Shows the floating window, moves the remote renderer into it, then sends the whole task to
     * the background; the activity is not finished, so the call keeps running.
     */
    private void showFloatWindow() {
        mFloatWindowManager.showFloatWindow(this);
        addFloatWindowClickListener();
        moveTaskToBack(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mFloatWindowManager != null) {
            IFloatView floatView = mFloatWindowManager.getFloatView();
            if (floatView instanceof FloatWindowView) {
                FloatWindowView floatWindowView = (FloatWindowView) floatView;
                floatWindowView.removeContentView();
                View contentView = floatWindowView.getContentView();
                if (contentView != null) {
                    contentView.setClickable(true);
                    mRootFl.addView(contentView, 0);
                }
            }
        }
        closeFloatWindow();
    }

    /**
     * Moves mRemoteSurfaceView from its parent into the float window; a view can have only one
     * parent, so it is removed first. It is made non-clickable so it no longer handles taps itself
     * while floating.
     */
    private void addFloatWindowClickListener() {
        IFloatView floatView = mFloatWindowManager.getFloatView();
        if (floatView == null) {
            return;
        }
        if (floatView instanceof FloatWindowView) {
            FloatWindowView floatWindowView = (FloatWindowView) floatView;
            mRemoteSurfaceView.setClickable(false);
            ((ViewGroup) mRemoteSurfaceView.getParent()).removeView(mRemoteSurfaceView);
            floatWindowView.addContentView(mRemoteSurfaceView);
        }
        floatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onClose() {
                // Finishing the activity ends the call through onDestroy.
                VideoCallActivity.this.finish();
            }

            @Override
            public void onClick() {
                AppManager.getAppManager().getActivity(0).startActivity(VideoCallActivity.getStartIntent(VideoCallActivity.this, TYPE_CALL, null));
            }
        });
    }

    protected void closeFloatWindow() {
        if (null != mFloatWindowManager) {
            mFloatWindowManager.dismissFloatWindow();
        }
    }

    /**
     * Fetched only on the caller side; the balance is shown with two decimals, so 12.5 appears as
     * 12.50. Errors go to the base callback and then to handleThrowable.
     */
    private void getMyBalance() {
        ApiHelp.getMyBalance(new DialogCallback<BaseResponseBean<MyBalance>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<MyBalance>> response) {
                double balance = response.body().data.balance;
                mBalanceTv.setText(String.format(Locale.getDefault(), "剩余余额%.2f元", balance));
            }

            @Override
            public void onError(Response<BaseResponseBean<MyBalance>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @OnClick({R.id.StartCallButton, R.id.EndCallButton, R.id.small_screen_tv, R.id.switch_tv, R.id.RemoteSurfaceView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.StartCallButton:
                // The callee accepts: the acceptance is sent, the timer starts here at once, and
                // the layout switches to the connected state before any SDP has been exchanged.
                answer(true);
                startCount();
                updateCallState();
                break;
            case R.id.EndCallButton:
                // Cancel and refuse send their message here. A hang-up sends nothing directly,
                // because finish leads to onDestroy, whose doEndCall sends ONE_CHANNEL_CLOSE.
                CharSequence text = mEndCallBtn.getText();
                if (TextUtils.equals(text, STR_CANCEL)) {
                    sendOrCancelCallRequest(false);
                } else if (TextUtils.equals(text, STR_REFUSE)) {
                    answer(false);
                }
                finish();
                break;
            case R.id.RemoteSurfaceView:
                // Tapping the remote view flips the controls, the balance and the timer together,
                // based on the button row's current visibility.
                setViewsVisibility(mBtnLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.small_screen_tv:
                checkPermissionAndShow();
                break;
            case R.id.switch_tv:
                // Only camera capturers can switch; the null handler means the switch result is
                // not observed.
                if (mVideoCapturer == null) {
                    return;
                }
                if (mVideoCapturer instanceof CameraVideoCapturer) {
                    CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) mVideoCapturer;
                    cameraVideoCapturer.switchCamera(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * With the overlay permission granted the window is shown at once. Otherwise the dialog only
     * starts the permission request, and the user has to tap the small-screen control again
     * afterwards.
     */
    protected void checkPermissionAndShow() {
        if (FloatWinPermissionCompat.getInstance().check(this)) {
            showFloatWindow();
        } else {
            new AlertDialog.Builder(this).setTitle("悬浮窗权限未开启").setMessage("你的手机没有授权" + getString(R.string.app_name) +
                    "获得悬浮窗权限，视频悬浮窗功能将无法正常使用").setPositiveButton("开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        FloatWinPermissionCompat.getInstance().apply(VideoCallActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setNegativeButton("取消", null).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Capture restarts on every resume with the requested 1280x720 at 30 fps. onPause does not
        // stop it, so the camera keeps feeding the call while the task is in the background.
        mVideoCapturer.startCapture(VIDEO_RESOLUTION_WIDTH, VIDEO_RESOLUTION_HEIGHT, VIDEO_FPS);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageHandler.isOnVideoChatting = false;
        // Ends the peer connection and, for a connected call, sends ONE_CHANNEL_CLOSE before any
        // track, source or factory it uses is disposed.
        doEndCall();
        mLocalSurfaceView.release();
        mRemoteSurfaceView.release();
        // Reached when init returned early, in which case no capturer, source, factory or listener
        // was created.
        if (mWebSocketManager == null) {
            return;
        }

        // Each object is disposed before whatever it depends on: the capturer before its texture
        // helper, the sources before the factory that made them, and the EGL context after
        // everything built on it.
        if (mVideoCapturer != null) {
            mVideoCapturer.dispose();
        }
        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
        }
        if (mVideoSource != null) {
            mVideoSource.dispose();
        }
        if (mAudioSource != null) {
            mAudioSource.dispose();
        }
        if (mPeerConnectionFactory != null) {
            mPeerConnectionFactory.dispose();
        }
        // Pairs with setEnableInternalTracer(true) in createPeerConnectionFactory.
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        if (mRootEglBase != null) {
            mRootEglBase.release();
        }

        mWebSocketManager.removeListener(mSocketListener);
        clearScreenOn();

        closeFloatWindow();
        if (mFloatWindowManager != null) {
            mFloatWindowManager.resetPosition();
        }
    }

    /**
     * The call and its cancellation both use key READY_FOR_ONE. temp is true to ring the peer and
     * false to withdraw, and the peer's onMessage closes its screen on false. A JSONException is
     * only printed, and then nothing is sent.
     */
    private void sendOrCancelCallRequest(boolean call) {
        try {
            JSONObject reqObj = new JSONObject();
            reqObj.put("key", "READY_FOR_ONE");
            reqObj.put("value", mToUid);
            reqObj.put("uid", mMyUid);
            reqObj.put("temp", call);
            LogUtils.d(TAG, "sendOrCancelCallRequest " + reqObj.toString());
            mWebSocketManager.send(reqObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The callee's reply to READY_FOR_ONE. The caller's onMessage reads it as AnswerRespond,
     * starts the offer when its status is true and shows a refusal message otherwise.
     */
    private void answer(boolean answer) {
        try {
            JSONObject reqObj = new JSONObject();
            reqObj.put("key", "READY_FOR_ONE_RESPONSE");
            reqObj.put("value", answer);
            reqObj.put("uid", mMyUid);
            LogUtils.d(TAG, "answer " + reqObj.toString());
            mWebSocketManager.send(reqObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to the connected layout. The hang-up label set here is what later makes doEndCall
     * send ONE_CHANNEL_CLOSE. The local preview shrinks to a 75 by 134 dp view placed 5 dp from
     * the left and 20 dp from the top, and the controls are hidden until the remote view is
     * tapped.
     */
    private void updateCallState() {
        mStartCallFl.setVisibility(View.GONE);
        mUserInfoRl.setVisibility(View.GONE);
        mEndCallBtn.setText(STR_HAN_UP);
        mRemoteSurfaceView.setVisibility(View.VISIBLE);
        mSmallScreenFl.setVisibility(View.VISIBLE);
        mSwitchFl.setVisibility(View.VISIBLE);
        mBalanceTv.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLocalSurfaceView.getLayoutParams();
        params.width = Util.dp2px(this, 75);
        params.height = Util.dp2px(this, 134);
        params.leftMargin = Util.dp2px(this, 5);
        params.topMargin = Util.dp2px(this, 20);
        setViewsVisibility(View.GONE);

    }

    /**
     * Shared by updateCallState and the remote-view tap toggle; the toggle decides from mBtnLl
     * alone, so all three views change together.
     */
    public void setViewsVisibility(int visibility) {
        mBtnLl.setVisibility(visibility);
        mBalanceTv.setVisibility(visibility);
        mRecordTimeTv.setVisibility(visibility);
    }

    // Call Client
    public void doCreateOffer() {
        // The caller side, triggered by a positive READY_FOR_ONE_RESPONSE, reuses an existing peer
        // connection. The offer asks to receive both audio and video. If creation fails,
        // SimpleSdpObserver only logs it and nothing is sent.
        logcatOnUI("Start Call, Wait ...");
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection();
        }

        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        sdpMediaConstraints.optional.add(
                new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

        mPeerConnection.createOffer(new SimpleSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                // 有了offer文件后，开始设置本地描述文件
                Log.i(TAG, "Create local offer success: \n" + sessionDescription.description);
                // Setting the local description starts ICE gathering, so onIceCandidate messages
                // follow this offer. The offer itself is sent as SIGNALLING_OFFER with event
                // _offer.
                mPeerConnection.setLocalDescription(new SimpleSdpObserver(), sessionDescription);

                OfferRequest request = new OfferRequest();
                request.key = "SIGNALLING_OFFER";
                request.uid = mMyUid;
                request.value = new OfferRequest.ValueBean();
                request.value.event = "_offer";
                request.value.data = new OfferRequest.ValueBean.DataBean();
                request.value.data.sdp = new OfferRequest.ValueBean.DataBean.SdpBean();
                request.value.data.sdp.sdp = sessionDescription.description;
                request.value.data.sdp.type = "offer";
                String requestStr = GsonUtil.GsonString(request);
                mWebSocketManager.send(requestStr);
                LogUtils.d(TAG, "send sdp offer->" + requestStr);
            }
        }, sdpMediaConstraints);
    }

    // Hanup Call, has 2 invoke entry
    public void doEndCall() {
        // Called both from onRemoteHangup and from onDestroy, and after a remote hang-up it runs
        // again on destroy. The peer connection is always closed first, whatever the button state.
        logcatOnUI("End Call, Wait ...");
        hanup();
        // The button reads the hang-up label only after updateCallState has run, so
        // ONE_CHANNEL_CLOSE is sent only for a call that actually connected and was not closed
        // by the peer. Cancel and refuse send their own messages before finish().
        if (TextUtils.equals(mEndCallBtn.getText(), STR_HAN_UP) && !mRemoteHangup) {
            EndCallRequest request = new EndCallRequest();
            request.key = "ONE_CHANNEL_CLOSE";
            request.uid = mMyUid;
            request.value = new EndCallRequest.ValueBean();
            request.value.consultId = mConsultId;
            request.value.id = mToUid;
            request.value.time = System.currentTimeMillis();
            // Minutes as a float: 90 seconds gives 1.5, and a timer that never ticked gives 0.
            request.value.minute = mRecordTimeSecond / 60f;
            String requestStr = GsonUtil.GsonString(request);
            mWebSocketManager.send(requestStr);
            LogUtils.d(TAG, "发送结束通话->" + requestStr);
        }
        // Stops the timer; disposing it again in the second doEndCall has no effect in RxJava.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    // Receive Remote Call, and Answer()
    public void doAnswerCall() {
        // The callee side, called right after onRemoteOfferReceived sets the remote offer, uses
        // empty constraints. The answer goes out with the same SIGNALLING_OFFER key as an offer,
        // told apart by event _answer and sdp type "answer".
        logcatOnUI("Answer Call, Wait ...");
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection();
        }

        MediaConstraints sdpMediaConstraints = new MediaConstraints();

        Log.i(TAG, "Create answer ...");
        mPeerConnection.createAnswer(new SimpleSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                Log.i(TAG, "Create answer success !");
                mPeerConnection.setLocalDescription(new SimpleSdpObserver(), sessionDescription);

                OfferRequest request = new OfferRequest();
                request.key = "SIGNALLING_OFFER";
                request.uid = mMyUid;
                request.value = new OfferRequest.ValueBean();
                request.value.event = "_answer";
                request.value.data = new OfferRequest.ValueBean.DataBean();
                request.value.data.sdp = new OfferRequest.ValueBean.DataBean.SdpBean();
                request.value.data.sdp.sdp = sessionDescription.description;
                request.value.data.sdp.type = "answer";
                String requestStr = GsonUtil.GsonString(request);
                mWebSocketManager.send(requestStr);
                LogUtils.d(TAG, "send sdp answer->" + requestStr);
            }
        }, sdpMediaConstraints);
    }

    private void hanup() {
        // Closes and drops the peer connection. The null check and the reset to null make a second
        // call, such as from onDestroy after a remote hang-up, do nothing.
        logcatOnUI("Hanup Call, Wait ...");
        if (mPeerConnection == null) {
            return;
        }
        mPeerConnection.close();
        mPeerConnection = null;
        logcatOnUI("Hanup Done.");
    }

    public PeerConnection createPeerConnection() {
        // The ICE server list is empty, so no STUN or TURN server is configured. Observer events
        // go to mPeerConnectionObserver, and both local tracks are added before the connection is
        // returned. null comes back if the factory fails.
        Log.i(TAG, "Create PeerConnection ...");

        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        PeerConnection.RTCConfiguration rtcConfig =
                new PeerConnection.RTCConfiguration(iceServers);
        PeerConnection connection =
                mPeerConnectionFactory.createPeerConnection(rtcConfig, mPeerConnectionObserver);
        if (connection == null) {
            Log.e(TAG, "Failed to createPeerConnection !");
            return null;
        }
        connection.addTrack(mVideoTrack);
        connection.addTrack(mAudioTrack);

        return connection;
    }

    public PeerConnectionFactory createPeerConnectionFactory(Context context) {
        // The encoder factory disables the Intel VP8 encoder and enables H.264 high profile, and
        // both codec factories share mRootEglBase's context. PeerConnectionFactory.initialize must
        // run before the builder creates the factory.
        final VideoEncoderFactory encoderFactory;
        final VideoDecoderFactory decoderFactory;
        encoderFactory = new DefaultVideoEncoderFactory(
                mRootEglBase.getEglBaseContext(), false /* enableIntelVp8Encoder */, true);
        decoderFactory = new DefaultVideoDecoderFactory(mRootEglBase.getEglBaseContext());
        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context)
                        .setEnableInternalTracer(true)
                        .createInitializationOptions());
        PeerConnectionFactory.Builder builder =
                PeerConnectionFactory.builder()
                        .setVideoEncoderFactory(encoderFactory)
                        .setVideoDecoderFactory(decoderFactory);
        builder.setOptions(null);
        return builder.createPeerConnectionFactory();
    }

    private VideoCapturer createVideoCapturer() {
        // Prefers the Camera2 API when the device supports it and otherwise falls back to Camera1
        // with texture capture; the result is null when no camera can be opened.
        VideoCapturer videoCapturer;
        if (Camera2Enumerator.isSupported(this)) {
            videoCapturer = createCameraCapturer(new Camera2Enumerator(this));
        } else {
            videoCapturer = createCameraCapturer(new Camera1Enumerator(true));
        }
        return videoCapturer;
    }

    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        // Makes two passes over the device names. The first returns the first front-facing camera
        // whose capturer could be created, and the second does the same for the other cameras.
        // With no usable camera the result is null.
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        Log.d(TAG, "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Logging.d(TAG, "Creating front facing camera capturer.");
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        Log.d(TAG, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logging.d(TAG, "Creating other camera capturer.");
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    /**
     * Forwards frames to a replaceable target. Both methods are synchronized because frames arrive
     * on a WebRTC thread while setTarget runs on the app's thread, and frames are dropped while
     * the target is null.
     */
    public static class ProxyVideoSink implements VideoSink {
        private VideoSink mTarget;

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (mTarget == null) {
                Log.d(TAG, "Dropping frame in proxy because target is null.");
                return;
            }

            mTarget.onFrame(frame);
        }

        synchronized void setTarget(VideoSink target) {
            this.mTarget = target;
        }
    }

    // SimpleSdpObserver
    public static class SimpleSdpObserver implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Log.i(TAG, "SdpObserver: onCreateSuccess !");
        }

        @Override
        public void onSetSuccess() {
            Log.i(TAG, "SdpObserver: onSetSuccess");
        }

        @Override
        public void onCreateFailure(String s) {
            Log.e(TAG, "SdpObserver onCreateFailure: " + s);
        }

        @Override
        public void onSetFailure(String s) {
            Log.e(TAG, "SdpObserver onSetFailure: " + s);
        }
    }

    // SimplePeerConnectionObserver
    private PeerConnection.Observer mPeerConnectionObserver = new PeerConnection.Observer() {
        // Callbacks arrive on a WebRTC thread. Only onIceCandidate, onIceCandidatesRemoved and
        // onAddTrack act; the rest just log.
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Log.i(TAG, "onSignalingChange: " + signalingState);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Log.i(TAG, "onIceConnectionChange: " + iceConnectionState);
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Log.i(TAG, "onIceConnectionChange: " + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Log.i(TAG, "onIceGatheringChange: " + iceGatheringState);
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            Log.i(TAG, "onIceCandidate: " + iceCandidate);
            // Each local candidate is sent at once as SIGNALLING_OFFER with event _ice_candidate.
            // The peer's onRemoteCandidateReceived rebuilds it from sdpMid, sdpMLineIndex and the
            // candidate line.
            Candidate candidate = new Candidate();
            candidate.key = "SIGNALLING_OFFER";
            candidate.uid = mMyUid;
            candidate.value = new Candidate.ValueBean();
            candidate.value.event = "_ice_candidate";
            candidate.value.data = new Candidate.ValueBean.DataBean();
            candidate.value.data.candidate = new Candidate.ValueBean.DataBean.CandidateBean();
            candidate.value.data.candidate.candidate = iceCandidate.sdp;
            candidate.value.data.candidate.sdpMid = iceCandidate.sdpMid;
            candidate.value.data.candidate.sdpMLineIndex = iceCandidate.sdpMLineIndex;
            String candidateStr = GsonUtil.GsonString(candidate);
            mWebSocketManager.send(candidateStr);
            LogUtils.d(TAG, "send IceCandidate->" + candidateStr);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            for (int i = 0; i < iceCandidates.length; i++) {
                Log.i(TAG, "onIceCandidatesRemoved: " + iceCandidates[i]);
            }
            mPeerConnection.removeIceCandidates(iceCandidates);
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Log.i(TAG, "onAddStream: " + mediaStream.videoTracks.size());
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            Log.i(TAG, "onRemoveStream");
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            Log.i(TAG, "onDataChannel");
        }

        @Override
        public void onRenegotiationNeeded() {
            Log.i(TAG, "onRenegotiationNeeded");
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {

            // Only remote video tracks get a renderer, through a new proxy sink per track that
            // points at mRemoteSurfaceView. Audio tracks are not handled here.
            MediaStreamTrack mediaStreamTrack = receiver.track();
            if (mediaStreamTrack instanceof VideoTrack) {
                Log.i(TAG, "onAddVideoTrack");
                VideoTrack remoteVideoTrack = (VideoTrack) mediaStreamTrack;
                remoteVideoTrack.setEnabled(true);

                ProxyVideoSink remoteRenderer = new ProxyVideoSink();
                remoteRenderer.setTarget(mRemoteSurfaceView);
                remoteVideoTrack.addSink(remoteRenderer);
            }
        }
    };

    /**
     * All signalling arrives here and is dispatched on the message's key field. A message that is
     * not valid JSON raises JSONException, which is printed and skipped, and unknown keys are
     * ignored.
     */
    private SocketListener mSocketListener = new SimpleListener() {
        @Override
        public void onDisconnect() {
            LogUtils.e(TAG, "onDisconnect");
        }

        @Override
        public void onSendDataError(ErrorResponse errorResponse) {
            LogUtils.e(TAG, "onDisconnect");
        }

        @Override
        public <T> void onMessage(String message, T data) {
            LogUtils.e(TAG, "onMessage" + message);
            try {
                JSONObject jsonObject = new JSONObject(message);
                String msgKey = jsonObject.optString("key");
                switch (msgKey) {
                    case "READY_FOR_ONE":
                        CallRespond response = GsonUtil.GsonToBean(message, CallRespond.class);
                        // temp false means the peer withdrew its call request, the counterpart of
                        // sendOrCancelCallRequest(false).
                        if (!response.value.temp) {
                            showError("对方取消了通话");
                            finish();
                        }
                        break;
                    case "READY_FOR_ONE_RESPONSE":
                        AnswerRespond answerRespond = GsonUtil.GsonToBean(message, AnswerRespond.class);
                        // On a refusal only a message is shown; this activity stays open.
                        if (answerRespond.value.status) {
                            doCreateOffer();
                        } else {
                            showError("对方拒绝了通话");
                        }
                        break;
                    case "SIGNALLING_ONE_ANSWER":
                        // Offers, answers and candidates from the peer all share this key and are
                        // told apart by event; any other event is ignored.
                        OfferRespond offerRespond = GsonUtil.GsonToBean(message, OfferRespond.class);
                        if (TextUtils.equals(offerRespond.value.event, "_offer")) {
                            onRemoteOfferReceived(offerRespond);
                        } else if (TextUtils.equals(offerRespond.value.event, "_answer")) {
                            onRemoteAnswerReceived(offerRespond);
                        } else if (TextUtils.equals(offerRespond.value.event, "_ice_candidate")) {
                            Candidate candidate = GsonUtil.GsonToBean(message, Candidate.class);
                            onRemoteCandidateReceived(candidate);
                        }
                        break;
                    case "CALL_TYPE":
                        ConsultIdRespond consultIdRespond = GsonUtil.GsonToBean(message, ConsultIdRespond.class);
                        // Keeps the consult id that doEndCall later sends with ONE_CHANNEL_CLOSE.
                        mConsultId = consultIdRespond.value.consultId;
                        break;
                    case "ONE_CHANNEL_CLOSE":
                        onRemoteHangup();
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    };

    private void onRemoteOfferReceived(OfferRespond offerRespond) {
        // The callee side creates the peer connection if needed, sets the received offer as the
        // remote description, and then creates and sends the answer.
        logcatOnUI("Receive Remote Call ...");
        if (mPeerConnection == null) {
            mPeerConnection = createPeerConnection();
        }
        String sdp = offerRespond.value.data.sdp.sdp;
        mPeerConnection.setRemoteDescription(new SimpleSdpObserver(),
                new SessionDescription(SessionDescription.Type.OFFER, sdp));
        doAnswerCall();
    }

    private void onRemoteAnswerReceived(OfferRespond offerRespond) {
        // The caller side finishes the exchange here and requires the peer connection made in
        // doCreateOffer. After the answer is set, the caller sends CALL_TYPE, starts its timer and
        // switches to the connected layout.
        logcatOnUI("Receive Remote Answer ...");
        String sdp = offerRespond.value.data.sdp.sdp;
        mPeerConnection.setRemoteDescription(new SimpleSdpObserver(),
                new SessionDescription(SessionDescription.Type.ANSWER, sdp));
        sendStartCountRequest();
        updateCallState();
    }

    private void onRemoteCandidateReceived(Candidate candidate) {
        // Turns a received candidate into an IceCandidate and adds it, which needs mPeerConnection
        // to exist already.
        logcatOnUI("Receive Remote Candidate ...");
        Candidate.ValueBean.DataBean.CandidateBean candidateBean = candidate.value.data.candidate;
        IceCandidate remoteIceCandidate = new IceCandidate(
                candidateBean.sdpMid, candidateBean.sdpMLineIndex, candidateBean.candidate);

        mPeerConnection.addIceCandidate(remoteIceCandidate);
    }

    private void onRemoteHangup() {
        // Marks the hang-up as remote before doEndCall so no close message is echoed back; the
        // activity itself is left open.
        logcatOnUI("Receive Remote Hanup Event ...");
        showError("对方已挂断");
        mRemoteHangup = true;
        doEndCall();
    }

    private void sendStartCountRequest() {
        // The caller side sends a CALL_TYPE record with the peer's uid in temp, this user's id,
        // the current time and type 2, then starts its own timer.
        ChatRecord chatRecord = new ChatRecord();
        chatRecord.key = "CALL_TYPE";
        chatRecord.temp = mToUid;
        chatRecord.value = new ChatRecord.ValueBean();
        chatRecord.value.id = mMyUid;
        chatRecord.value.time = System.currentTimeMillis();
        chatRecord.value.type = 2;
        mWebSocketManager.send(GsonUtil.GsonString(chatRecord));
        startCount();
    }

    private void startCount() {
        // Resets the counter and ticks once a second. interval emits on a background scheduler, so
        // observeOn moves each tick to the main thread before the TextView is updated.
        mRecordTimeTv.setVisibility(View.VISIBLE);
        mRecordTimeSecond = 0;
        mDisposable = Flowable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The interval's first tick is 0 and arrives one second after subscribing, so one
                // is added to match the elapsed whole seconds. After 90 seconds it holds
                // 90.
                mRecordTimeSecond = aLong + 1;
                String s = TimeUtils.formatTime(mRecordTimeSecond);
                mRecordTimeTv.setText(s);
            }
        }).subscribe();
    }

    private void logcatOnUI(String msg) {
        // Logs and appends msg to the on-screen log view. The append is posted through
        // runOnUiThread so callers on socket or WebRTC threads never touch the TextView directly,
        // and each run re-reads the current text so lines pile up.
        Log.i(TAG, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String output = mLogcatView.getText() + "\n" + msg;
                mLogcatView.setText(output);
            }
        });
    }
}
