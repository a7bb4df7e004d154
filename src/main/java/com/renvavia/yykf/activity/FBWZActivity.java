/*
 * Two entry points share the screen: an article id makes init call getArticle, and setArticle
 * rebuilds the editor and the video list from the saved JSON. Picker results pass through
 * onActivityResult to upload, which places the returned server URLs either in the editor or in
 * mVideoUrls. save joins the editor's parts with one video part per URL, in that order, and posts
 * them together with mArticleId, which stays null for a new article. After a successful save the
 * education list for the current user is opened and this screen closes.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.REditArticleBen;
import com.renvavia.yykf.bean.UploadImg;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GsonUtil;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.sendtion.xrichtext.RichTextEditor;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布文章: writes or edits a nutrition-education article. Title, type (picked in YYXJEditActivity)
 * and a rich text body; pictures go into the body at the cursor and videos are kept after it, both
 * uploaded first. The body is saved as the JSON list of RichTextEditor.EditData that
 * YYXJDetailActivity shows. Opened with an article id the article is loaded for editing, with a
 * type id the type is preset.
 */
public class FBWZActivity extends NormalBaseActivity {
    /**
     * Request codes that onActivityResult tells apart; they only need to be distinct from each
     * other.
     */
    private static final int REQUEST_TYPE = 1;
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_VIDEO = 3;
    /** Upload folder type of article pictures (refund pictures use 2). */
    private static final int IMG_DIR_ARTICLE = 1;
    /** PictureSelector's mime type for videos (ofVideo() in the library). */
    private static final int MIME_VIDEO = 2;

    private EditText mTitleEt;
    private TextView mTypeTv;
    private RichTextEditor mEditor;
    private TextView mVideoTv;

    /**
     * getStringExtra returns null when the extra is missing, so this is null for a new article; it
     * also chooses the top bar title and goes with the save request.
     */
    private String mArticleId;
    /**
     * Taken from the intent, then overwritten by a loaded article or by a picked type; save
     * refuses to run while it is empty.
     */
    private String mTypeId;
    /**
     * Server URLs of uploaded or loaded videos, in the order they were added. They stay outside
     * the editor and join the body only in save; showVideos mirrors them on screen.
     */
    private final List<String> mVideoUrls = new ArrayList<>();

    /** Edits the article with this id. */
    public static Intent getStartIntent(Context context, String articleId) {
        Intent intent = new Intent(context, FBWZActivity.class);
        intent.putExtra("articleId", articleId);
        return intent;
    }

    /** A new article of this type; typeName is shown as picked. */
    public static Intent getStartIntent(Context context, String typeId, String typeName) {
        Intent intent = new Intent(context, FBWZActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_fbwz_article;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleEt = findViewById(R.id.fbwz_title_et);
        mTypeTv = findViewById(R.id.fbwz_type_tv);
        mEditor = findViewById(R.id.fbwz_editor);
        mVideoTv = findViewById(R.id.fbwz_video_tv);

        mArticleId = getIntent().getStringExtra("articleId");
        mTypeId = getIntent().getStringExtra("typeId");
        // Null when opened for editing; setArticle fills it once the article arrives.
        mTypeTv.setText(getIntent().getStringExtra("typeName"));

        mTopBar.setMidText(StringUtils.isEmpty(mArticleId) ? "发布文章" : "编辑文章");
        mTopBar.setRightTextVisib(true);
        mTopBar.setRightText("发布");
        mTopBar.setRightTextColor(R.color.colorPrimary);
        // The right text of the top bar is the publish button.
        mTopBar.setRightTextClickListener(v -> save());

        findViewById(R.id.fbwz_type_ll).setOnClickListener(v ->
                startActivityForResult(YYXJEditActivity.getStartIntent(this, true), REQUEST_TYPE));
        findViewById(R.id.fbwz_add_img_tv).setOnClickListener(v ->
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).forResult(REQUEST_IMAGE));
        findViewById(R.id.fbwz_add_video_tv).setOnClickListener(v ->
                PictureSelector.create(this).openGallery(MIME_VIDEO).maxSelectNum(1).forResult(REQUEST_VIDEO));

        // Only an edit loads anything; a new article starts with the editor's own initial layout.
        if (!StringUtils.isEmpty(mArticleId)) {
            getArticle();
        }
    }

    private void getArticle() {
        // A success with null data changes nothing, so the form stays as init left it.
        ApiHelp.getQueryDisseminateArticle(mArticleId, new DialogCallback<BaseResponseBean<REditArticleBen>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<REditArticleBen>> response) {
                REditArticleBen data = response.body().data;
                if (data != null) {
                    setArticle(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<REditArticleBen>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void setArticle(REditArticleBen data) {
        mTitleEt.setText(data.getTheme());
        mTypeId = data.getTypeId();
        mTypeTv.setText(data.getTypeName());
        // The editor and the video list are cleared first, so a loaded article never stacks onto
        // existing parts.
        mEditor.clearAllLayout();
        mVideoUrls.clear();
        String content = data.getContent();
        // Content that does not start with '[' is not parsed as a list and leaves the body empty;
        // a null list ends the loop below at once.
        List<RichTextEditor.EditData> parts = StringUtils.isEmpty(content) || !content.startsWith("[")
                ? null : GsonUtil.jsonToList(content, RichTextEditor.EditData.class);
        for (int i = 0; parts != null && i < parts.size(); i++) {
            RichTextEditor.EditData part = parts.get(i);
            // Each part is tested text first, then image, then video, so a part with several
            // fields set counts only as the first non-empty one, and a part with none is dropped.
            if (!StringUtils.isEmpty(part.inputStr)) {
                mEditor.addEditTextAtIndex(mEditor.getLastIndex(), part.inputStr);
            } else if (!StringUtils.isEmpty(part.imagePath)) {
                mEditor.addImageViewAtIndex(mEditor.getLastIndex(), part.imagePath);
            } else if (!StringUtils.isEmpty(part.videoPath)) {
                // Videos are pulled out wherever they sit in the list, so after the next save they
                // come after all text and pictures.
                mVideoUrls.add(part.videoPath);
            }
        }
        // An empty text part at the end to go on writing.
        mEditor.addEditTextAtIndex(mEditor.getLastIndex(), "");
        showVideos();
    }

    private void showVideos() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < mVideoUrls.size(); i++) {
            // Numbering starts at 1 and lines after the first get a newline; two URLs a and b give
            // "视频1：a" and "视频2：b" on two lines.
            text.append(i == 0 ? "" : "\n").append("视频").append(i + 1).append("：").append(mVideoUrls.get(i));
        }
        mVideoTv.setText(text);
        mVideoTv.setVisibility(mVideoUrls.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra "select" holds the type name that is shown.
        if (requestCode == REQUEST_TYPE && resultCode == YYXJEditActivity.EDIT_RESULT_CODE && data != null) {
            mTypeId = data.getStringExtra("typeId");
            mTypeTv.setText(data.getStringExtra("select"));
        } else if (resultCode == RESULT_OK && (requestCode == REQUEST_IMAGE || requestCode == REQUEST_VIDEO)) {
            List<String> paths = new ArrayList<>();
            // Only the local paths are kept; both pickers feed the same list.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                paths.add(media.getPath());
            }
            // An empty pick sends no request.
            if (!paths.isEmpty()) {
                upload(requestCode == REQUEST_VIDEO, paths);
            }
        }
    }

    /** Uploaded pictures are put into the body in order; uploaded videos are listed below it. */
    private void upload(final boolean video, List<String> paths) {
        // One callback serves both kinds, and the captured flag decides where each returned URL
        // goes.
        DialogCallback<BaseResponseBean<UploadImg>> callback = new DialogCallback<BaseResponseBean<UploadImg>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<UploadImg>> response) {
                List<String> urls = response.body().data.entity;
                for (int i = 0; urls != null && i < urls.size(); i++) {
                    if (video) {
                        mVideoUrls.add(urls.get(i));
                    } else {
                        // insertImage is called once per URL in the returned order, so nine
                        // uploaded pictures become nine images in turn.
                        mEditor.insertImage(urls.get(i));
                    }
                }
                // Also runs after pictures; the video list is then unchanged and the label shows
                // the same text.
                showVideos();
            }

            @Override
            public void onError(Response<BaseResponseBean<UploadImg>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        };
        if (video) {
            ApiHelp.postVideo(paths, callback);
        } else {
            ApiHelp.postImg(IMG_DIR_ARTICLE, paths, callback);
        }
    }

    private void save() {
        // Trimmed, so a title of spaces alone counts as empty.
        String theme = mTitleEt.getText().toString().trim();
        if (theme.isEmpty()) {
            showError("请输入文章标题");
            return;
        }
        if (StringUtils.isEmpty(mTypeId)) {
            showError("请选择文章分类");
            return;
        }
        // Editor parts come first and video parts are appended after them, the same layout
        // setArticle reads back.
        List<RichTextEditor.EditData> parts = mEditor.buildEditData();
        for (String url : mVideoUrls) {
            RichTextEditor.EditData part = new RichTextEditor.EditData();
            part.videoPath = url;
            parts.add(part);
        }
        // Checked after the videos are added, so an article with only a video still passes.
        if (parts.isEmpty()) {
            showError("请输入文章内容");
            return;
        }
        // GsonString writes the parts as a JSON list, the form setArticle expects when it sees a
        // leading '['.
        ApiHelp.postSaveDisseminateArticle(mArticleId, mTypeId, theme, GsonUtil.GsonString(parts),
                new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        ToastUtils.show("发布成功");
                        // As after a delete: the open education list closes and reopens fresh.
                        EventBus.getDefault().post("refresh_yyxj_list_tag");
                        // The education list is opened for the logged-in user's id before this
                        // screen finishes.
                        startActivity(YYXJActivity.getStartIntent(FBWZActivity.this, UserInfoHelp.getUserId()));
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
    }
}
