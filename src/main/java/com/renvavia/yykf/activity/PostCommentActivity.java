/*
 * Lets the user review every good in one order. The order id arrives through the intent built by
 * getStartIntent. init fetches the order detail, turns each ordered good into an entry in
 * mPostCommentBean.comment and shows that list through PostCommentAdapter. The submit button sends
 * mPostCommentBean, whose comment list was handed to the adapter, to postGoodsComment and closes
 * the screen on success.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.PostCommentAdapter;
import com.renvavia.yykf.bean.OrderDetail;
import com.renvavia.yykf.bean.PostCommentBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PostCommentActivity extends NormalBaseActivity {


    @BindView(R.id.post_comment_rv)
    RecyclerView mCommentRv;
    @BindView(R.id.post_comment_btn)
    Button mPostCommentBtn;

    /**
     * A single request body shared by init and the submit click; init fills orderId and the
     * comment list before the detail request goes out.
     */
    private PostCommentBean mPostCommentBean = new PostCommentBean();

    /**
     * The "order_id" extra key must match the key read back in init, or the screen starts with a
     * null order id.
     */
    public static Intent getStartIntent(Context context, String orderId) {

        Intent intent = new Intent(context, PostCommentActivity.class);
        intent.putExtra("order_id", orderId);

        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_post_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mTopBar.setMidText("发表评价");

        // If the extra is missing this is null, and that null is used for both the request body
        // and the detail request.
        String orderId = getIntent().getStringExtra("order_id");
        mPostCommentBean.orderId = orderId;

        // The list is created before the request so onSuccess can append to it; if submit is
        // pressed before the detail arrives, the bean is sent with this empty list.
        mPostCommentBean.comment = new ArrayList<>();
        //先获取订单详情
        ApiHelp.getOrderDetail(orderId, new DialogCallback<BaseResponseBean<OrderDetail>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<OrderDetail>> response) {
                // Each ordered good becomes one comment entry carrying its id, thumbnail, name and
                // quantity, so an order with 3 goods gives 3 rows in the list.
                List<OrderDetail.OrderGoodsBean> orderGoods = response.body().data.orderGoods;
                for (int i = 0; i < orderGoods.size(); i++) {
                    OrderDetail.OrderGoodsBean orderGoodsBean = orderGoods.get(i);
                    PostCommentBean.CommentBean commentBean = new PostCommentBean.CommentBean();
                    commentBean.goodsId = orderGoodsBean.goodsId;
                    commentBean.goodsImg = orderGoodsBean.thumbnail;
                    commentBean.goodsName = orderGoodsBean.goodsName;
                    commentBean.goodsNum = orderGoodsBean.goodsNum;
                    mPostCommentBean.comment.add(commentBean);
                }

                // The list gets its adapter only after the detail arrives; on error it stays
                // without one.
                mCommentRv.setLayoutManager(new LinearLayoutManager(PostCommentActivity.this));
                mCommentRv.setAdapter(new PostCommentAdapter(mPostCommentBean.comment));

            }

            @Override
            public void onError(Response<BaseResponseBean<OrderDetail>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });

    }

    @OnClick(R.id.post_comment_btn)
    public void onViewClicked() {
        // The whole bean goes out in one request; on success a toast is shown and the screen
        // closes, while on error the screen stays open so the user can submit again.
        ApiHelp.postGoodsComment(mPostCommentBean, new DialogCallback<BaseResponseBean>(PostCommentActivity.this) {
            @Override

            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("评价成功");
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
