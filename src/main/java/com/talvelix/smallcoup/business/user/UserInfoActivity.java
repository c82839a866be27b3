/*
 * Shows and edits the cached user's profile. initData fills the views from CacheDeful's user and
 * builds province, city and area lists from the province.json asset. initEvent attaches pickers
 * that write each choice both into a view and directly into that User object. The chosen job and a
 * new photo arrive through onActivityResult; the photo is uploaded at once, while the other fields
 * reach the server only when the title bar's save button sends the whole user. After a successful
 * upload or save, getUserDetails re-fetches the user, copies back its photo, updates the cache,
 * posts a bus event and closes the screen.
 */
package com.talvelix.smallcoup.business.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.GlideLoader;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.AddrBean;
import com.talvelix.smallcoup.business.entity.BusEntity;
import com.talvelix.smallcoup.business.entity.JobType;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.http.FileHttpRequest;
import com.talvelix.smallcoup.business.http.business.UserHttpRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class UserInfoActivity extends BaseActivity {
    /**
     * Request code given to the image picker, so onActivityResult can tell its result apart from
     * the job result.
     */
    private static final int PHOTO_IMG = 1;

    /**
     * These package-visible views are filled by UserInfoActivity$$ViewBinder, which sets them by
     * these exact names and types.
     */
    GlideImageView photo;                //头像
    EditText userName;    //姓名
    TextView sex;          //性别
    TextView birthday;//出生年月

    TextView phone;//手机号

    TextView job;//职业
    TextView hometown;//家乡
    TextView addr;//现居地址
    EditText recommend;//推荐人
    TitleBar titleBar;
    /**
     * The cached user that this screen edits in place; the pickers change it directly before
     * anything is sent.
     */
    private User user;

    private String photoPath;
    /**
     * The index into this array is the stored sex code: 0 is 男 and 1 is 女, as in initData and the
     * sex dialog.
     */
    private String[] sexArry = new String[]{"男", "女",};
    /**
     * Three position-aligned picker levels: options1Items holds the provinces,
     * options2Items.get(p) holds the city names of province p, and options3Items.get(p).get(c)
     * holds the area names of city c in province p.
     */
    private List<AddrBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_info_activity;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        showProgressDialog("加载中··");
        user = CacheDeful.getUser();
        if (user != null) {
            photo.loadCircleImage(user.getHttpPhoto());
            userName.setText(user.getName());
            // Any sex code other than 0 is shown as 女.
            sex.setText(user.getSex() == 0 ? "男" : "女");
            birthday.setText(user.getBirthday());
            phone.setText(user.getPhone());

            List<JobType> jobTypes = AppContents.ListData.getJobs();
            // Linear scan for the stored job id; with no match the job view keeps its layout text,
            // and with duplicate ids the last match wins.
            for (JobType jobType : jobTypes) {
                if (jobType.getId() == user.getJob()) {
                    job.setText(jobType.getTypeName());
                }
            }
            hometown.setText(user.getHometown());
            addr.setText(user.getAddr());
            recommend.setText(user.getRecommend());
            // The region lists are filled only on this path, when a cached user exists.
            initJsonData();
        }
        dismissProgressDialog();
    }

    @Override
    public void initEvent() {

        birthday.setOnClickListener(v -> initTimePicker());

        // Argument 0 makes the region picker write to addr, and 1 makes it write to hometown.
        addr.setOnClickListener(v -> showPickerView(0));
        hometown.setOnClickListener(v -> showPickerView(1));

        sex.setOnClickListener(v -> showSexChooseDialog());

        job.setOnClickListener(v -> JobActivity.start(context));

        titleBar.setRightText("保存").setRightBtnOnClickListen(() -> {
            if (user != null) {
                showProgressDialog("保存中···");
                // Blank fields leave the old values in place, so the name and recommender cannot
                // be cleared from this screen.
                if (!TextUtils.isEmpty(recommend.getText().toString())) {
                    user.setRecommend(recommend.getText().toString());
                }
                if (!TextUtils.isEmpty(userName.getText().toString())) {
                    user.setName(userName.getText().toString());
                }
                L.e("222=====================getJob:" + user.getJob());
                // The whole User object is sent, including the sex, birthday, job and region
                // values the pickers have already set on it.
                UserHttpRequest.updateAccout(user, (requestCode, result, e) -> {
                    // On success the edited user is cached first, then re-fetched to pick up its
                    // stored photo, and the screen closes without waiting for that reply.
                    if (ResulJsonParse.getResultObj(result).isSuccess()) {
                        CommonUtil.showShortToast(context, "更新成功");
                        CacheDeful.saveUser(user);
                        getUserDetails();
                        finish();
                    } else {
                        CommonUtil.showShortToast(context, "更新失败");
                    }
                    dismissProgressDialog();
                });
            }

        });


        photo.setOnClickListener(v -> {
            selectImage();
        });
    }

    /**
     * Fetches the user by id and copies only the photo from the reply into the local user. It then
     * updates the cache, posts a BusEntity with code 4 and closes the screen. If the reply does
     * not parse, nothing happens.
     */
    public void getUserDetails() {
        if (user != null) {
            UserHttpRequest.getUserDetails(user.getId(), (requestCode, result, e) -> {
                User userSe = ResulJsonParse.getObj(result, User.class);
                if (userSe != null) {
                    user.setPhoto(userSe.getPhoto());
                    CacheDeful.update(user);
                    EventBus.getDefault().post(new BusEntity<>(4));
                    finish();
                }
            });
        }

    }

    //选择头像照片
    public void selectImage() {
        // Limits the picker to one still image, with the camera allowed and GIFs not filtered, and
        // returns under PHOTO_IMG.
        if (user != null) {
            ImagePicker.getInstance()
                    .setTitle("选择图片")//设置标题
                    .showCamera(true)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频 (视频)
                    .filterGif(false)//设置是否过滤gif图片
                    .setMaxCount(1)//设置最大选择图片数目
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setImageLoader(new GlideLoader())//设置自定义图片加载器
                    .start(context, PHOTO_IMG);//请求码，在onActivityResult中确定图片选择器返回的标记码
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A job result must carry a serializable JobType under "data"; its id goes into the user
        // and its name into the view.
        if (requestCode == JobActivity.REQUEST_CODE && data != null) {
            JobType jobType = (JobType) data.getSerializableExtra("data");
            job.setText(jobType.getTypeName());
            user.setJob(jobType.getId());
            L.e("=====================getJob:" + user.getJob());
        } else if (requestCode == PHOTO_IMG) {
            if (data != null) {
                List<String> selectData = data.getStringArrayListExtra("selectItems");//获取选择器返回的数据
                if (selectData != null && selectData.size() > 0) {
                    photoPath = selectData.get(0);
                    photo.loadCircleImage(photoPath);
                    if (!TextUtils.isEmpty(photoPath)) {
                        showProgressDialog("上传中···");
                        // On success getUserDetails pulls the server's photo into the cached user
                        // and closes the screen; on failure the local image stays shown.
                        FileHttpRequest.uploadPhoto(user.getId(), new File(photoPath), (requestCode1, result, e) -> {
                            //解析上传图片返回结果
                            if (ResulJsonParse.getResultObj(result).isSuccess()) {
                                CommonUtil.showShortToast(context, "更换成功");
                                getUserDetails();
                            } else {
                                CommonUtil.showShortToast(context, "更换失败");
                            }
                            dismissProgressDialog();
                        });
                    }
                }
            }
        }
    }

    private void showSexChooseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // user.getSex() picks the preselected row, so it needs a loaded user with code 0 or 1; the
        // tapped index is stored back as the new code.
        builder.setSingleChoiceItems(sexArry, user.getSex(),
                (dialog, which) -> {
                    sex.setText(sexArry[which]);
                    user.setSex(which);
                    dialog.dismiss();
                });
        builder.show();

    }

    /**
     * Shows a year-month-day picker at the bottom of the screen; the chosen date is formatted by
     * TimeUtil.getYYMMDDdate into both the view and the user's birthday.
     */
    private void initTimePicker() {

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            birthday.setText(TimeUtil.getYYMMDDdate(date));
            user.setBirthday(TimeUtil.getYYMMDDdate(date));
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setCancelColor(getResources().getColor(R.color.c_99999))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setItemVisibleCount(10)
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .isAlphaGradient(true)//渐变
                .build();

        Dialog mDialog = pvTime.getDialog();
        // These layout changes apply only when the picker has built a dialog, as isDialog(true)
        // asks. The container is stretched to full width, and the window slides in at the bottom
        // with 30% dimming behind it.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // 修改弹出动画
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }


    /**
     * 地址/家乡选择器
     *
     * @param i 0：地址  1：家乡
     */
    private void showPickerView(int i) {
        // options1, option2 and options3 are the selected positions in the three aligned lists,
        // and each level falls back to an empty string when its list is empty.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String optionsItem1 = options1Items.size() > 0 ?
                    options1Items.get(options1).getPickerViewText() : "";

            String optiosItem2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                    options2Items.get(options1).get(option2) : "";

            String optiosItem3 = options2Items.size() > 0 && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(option2).size() > 0 ?
                    options3Items.get(options1).get(option2).get(options3) : "";
            // Picking province A, city B and area C gives "A,B,C"; a city with no areas gives
            // "A,B,".
            String tx = optionsItem1 + "," + optiosItem2 + "," + optiosItem3;
            if (i == 0) {
                addr.setText(tx);
                user.setAddr(tx);
            } else {
                hometown.setText(tx);
                user.setHometown(tx);
            }
        })
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.c_99999))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setItemVisibleCount(10)
                .setContentTextSize(18)
                .build();
        // All three levels are passed on every call, so the picker shows whatever initJsonData has
        // loaded.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * For each province, its city names go into options2Items and, at the same index, one area
     * list per city goes into options3Items, which keeps the three levels aligned by position.
     */
    private void initJsonData() {//解析data
        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<AddrBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // options1Items is replaced by the parsed list, while the other two lists are appended to
        // and never cleared.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // The areas are copied into a new list rather than sharing the bean's own list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Joins the asset's lines with no separator between them; on an IOException it logs the error
     * and returns whatever was read so far, which may be empty.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    /**
     * Each element of the JSON array is converted by Gson into an AddrBean. Any exception stops
     * the loop and returns the entries collected so far, so empty or invalid input gives an empty
     * list.
     */
    public ArrayList<AddrBean> parseData(String result) {//Gson 解析
        ArrayList<AddrBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddrBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddrBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
