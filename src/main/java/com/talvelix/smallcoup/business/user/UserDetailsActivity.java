/*
 * Shows another user's profile, given as a Serializable User in the starting intent, with name,
 * photo, description, follower counts, tabs and a follow button. initView reads that user and
 * builds the tab pager, and initData, which needs the user from initView, fills the header, asks
 * whether the signed-in user already follows this one, and fetches fresh details. focusUser sends
 * the follow request and flips the button between its two labels based on the current text. The
 * isFocus field prevents overlapping follow requests.
 */
package com.talvelix.smallcoup.business.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.manager.ACacheIpm;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.view.MyViewPagerAdapter;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.ResultBaseEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.http.business.UserHttpRequest;
import com.talvelix.smallcoup.business.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class UserDetailsActivity extends BaseActivity{

    /**
     * The user is stored under the key data, and initView reads it back with getSerializableExtra.
     */
    public static void start(Context context,User user){
        Intent intent = new Intent(context,UserDetailsActivity.class);
        intent.putExtra("data",user);
        context.startActivity(intent);
    }

    @BindView(R.id.photo)
    GlideImageView photo;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private  User user;
    @BindView(R.id.focusBtn)
    TextView focusBtn;
    /**
     * True only while a follow request is pending. This is separate from the isFocus method below.
     */
    private  boolean isFocus;//是否正在关注
    @BindView(R.id.focusNumTv)
    TextView focusNumTv;
    @BindView(R.id.fensNumTv)
    TextView fensNumTv;
    @BindView(R.id.desc)
    TextView desc;


    @OnClick(R.id.backBtn)
    public void back(){
        finish();
    }

    @Override
    public void initView() {
        user = (User) getIntent().getSerializableExtra("data");
        getUserDetails();
        List<String> mTitles = new ArrayList<>();
        mTitles.add("妙招");
        mTitles.add("心情");

        // The pager and tabs are set up only when the intent carried a user.
        if (user != null) {
           MyViewPagerAdapter adapter  = new MyViewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
           viewpager.setAdapter(adapter);
           tabLayout.setViewPager(viewpager);
        }
    }
    public void getUserDetails(){
        // Inside the callback the local user is the freshly fetched one, and this.user is the one
        // from the intent. The intent user's token is copied onto the fetched user before it is
        // written to the cache. Counts are joined with an empty string to turn the ints into text.
        UserHttpRequest.getUserDetails(user.getId(), (requestCode, resultJson, e) -> {
            L.e("------------user:"+resultJson);
            User user = ResulJsonParse.getObj(resultJson, User.class);
            if(user!=null) {
                desc.setText(user.getRecommend());
                user.setToken(this.user.getToken());
                fensNumTv.setText(""+user.getFensNum());
                focusNumTv.setText(""+user.getFocusNum());
                CacheDeful.update(user);
            }
        });
    }

    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @OnClick(R.id.focusBtn)
    public void focusUser(){
        if(CacheDeful.getUser()!=null){
            // The ids are ints compared with ==, so viewing your own profile blocks following.
            if( CacheDeful.getUser().id==user.getId()){
                showShortToast("不能自己关注自己");
                return;
            }
            // Later taps are ignored until the callback below resets the flag, whether the request
            // succeeded or not.
            if(!isFocus){
                isFocus = true;
                showProgressDialog("加载中···");
                UserHttpRequest.focus(CacheDeful.getUser().id, user.getId(), (requestCode, resultJson, e) -> {
                    ResultBaseEntity resultObj = ResulJsonParse.getResultObj(resultJson);
                    if(resultObj.isSuccess()) {
                        // After a successful request, the counts are refreshed from the server.
                        // Because the button is flipped by reading its current label, the label
                        // must stay in step with the real follow state.
                        getUserDetails();
                        if (focusBtn.getText().toString().equals("已关注")) {
                            focusBtn.setText("+关注");
                            focusBtn.setBackgroundResource(R.drawable.round_orange);
                            focusBtn.setTextColor(focusBtn.getResources().getColor(R.color.white));
                        } else {
                            focusBtn.setBackgroundResource(R.drawable.round_gray_d8d8d8);
                            focusBtn.setTextColor(focusBtn.getResources().getColor(R.color.white));
                            focusBtn.setText("已关注");
                        }
                    }
                    dismissProgressDialog();
                    isFocus = false;
                });
            }
        }else{
            // A visitor who is not signed in is sent to the login screen, and this screen is
            // closed.
            LoginActivity.start(context);
            finish();
        }

    }

    @Override
    public void initData() {
        if(user!=null) {
            userName.setText(user.getName());
            photo.loadCircleImage(user.getHttpPhoto());
            if(CacheDeful.getUser()!=null){
                // A signed-in viewer of another profile gets the follow state from the server. On
                // your own profile the button becomes INVISIBLE, which keeps its layout space.
                if( CacheDeful.getUser().id!=user.getId()){
                    isFocus(CacheDeful.getUser().getId(), user.getId());
                }else{
                    focusBtn.setVisibility(View.INVISIBLE);
                }
            }else{
                focusBtn.setVisibility(View.VISIBLE);
            }
            getUserDetails();
        }
    }

    public void isFocus(int uId,int focusUid){
        UserHttpRequest.isFocus(uId, focusUid, (requestCode, resultJson, e) -> {
            ResultBaseEntity resultObj = ResulJsonParse.getResultObj(resultJson);
            if(resultObj.isSuccess()){
                // A data value of "0" shows the orange follow label; any other value shows the
                // gray followed label. If the request fails, only the button's visibility is set.
                if(resultObj.getData().equals("0")){
                    focusBtn.setText("+关注");
                    focusBtn.setBackgroundResource(R.drawable.round_orange);
                    focusBtn.setTextColor(focusBtn.getResources().getColor(R.color.white));
                }else{
                    focusBtn.setBackgroundResource(R.drawable.round_gray_d8d8d8);
                    focusBtn.setTextColor(focusBtn.getResources().getColor(R.color.white));
                    focusBtn.setText("已关注");
                }
            }else{
                focusBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_details_activity;
    }

    @Override
    public void initEvent() {

    }

}
