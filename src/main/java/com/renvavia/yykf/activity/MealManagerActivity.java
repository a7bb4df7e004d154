/*
 * Shows the 膳食管理 menu and opens one screen for each tapped row. init registers a single shared
 * listener on each of eight menu ids. onMenuClicked then switches on the tapped view's id to
 * choose the screen to open.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.view.View;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;

/**
 * 膳食管理: the patient's menu of meal and nutrition screens, opened from the home tab. Diet record
 * and NRS screening are opened for the logged-in patient's own id.
 */
public class MealManagerActivity extends NormalBaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_meal_manager_menu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopBarBlue();
        mTopBar.setMidText("膳食管理");
        // One listener serves every row. An id added to this array also needs a case in
        // onMenuClicked, or tapping that row does nothing.
        View.OnClickListener listener = this::onMenuClicked;
        int[] ids = {R.id.meal_drink_guide_tv, R.id.meal_scbk_tv, R.id.meal_diet_record_tv, R.id.meal_article_tv,
                R.id.meal_self_test_tv, R.id.meal_nrs_tv, R.id.meal_self_help_tv, R.id.meal_history_cf_tv};
        for (int id : ids) {
            // Every id must exist in activity_meal_manager_menu, since findViewById's result is
            // used without a null check.
            findViewById(id).setOnClickListener(listener);
        }
    }

    private void onMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.meal_drink_guide_tv:
                toActivity(DrinkFoodGuidActivity.class);
                break;
            case R.id.meal_scbk_tv:
                toActivity(SCBKActivity.class);
                break;
            case R.id.meal_diet_record_tv:
                // These two rows build their intents through getStartIntent and pass the member id
                // read at the moment of the tap. The other rows need no extra and open by class
                // alone.
                startActivity(SSJLActivity.getStartIntent(this, UserInfoHelp.getUserId()));
                break;
            case R.id.meal_article_tv:
                toActivity(NutritionArticleListActivity.class);
                break;
            case R.id.meal_self_test_tv:
                toActivity(SelfTestActivity.class);
                break;
            case R.id.meal_nrs_tv:
                startActivity(NRSStartActivity.getStartIntent(this, UserInfoHelp.getUserId()));
                break;
            case R.id.meal_self_help_tv:
                toActivity(YYZZCFActivity.class);
                break;
            case R.id.meal_history_cf_tv:
                toActivity(LSZCCFActivity.class);
                break;
            // An id with no case is ignored.
            default:
                break;
        }
    }
}
