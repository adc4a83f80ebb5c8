/*
 * Shows one news item for moderation and lets the viewer pass or reject it, like or unlike it,
 * favorite or unfavorite it, and delete it when the caller allows. onCreate inflates the binding,
 * then init wires the listeners and starts getNewsDetail. The detail response fills the news
 * field, which the click handlers and later requests then read. The like and favorite requests
 * each have a busy flag that is set on tap and cleared in every callback, so a second tap is
 * ignored while a request is in flight. On success, pass, reject and delete set refresh flags in
 * preferences and close the page after a delay.
 */
package com.pelvivan.goodnews.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.databinding.ActivityManagementDetailBinding;
import com.pelvivan.goodnews.entity.News;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.entity.ResultCollect;
import com.pelvivan.goodnews.entity.ResultFollow;
import com.pelvivan.goodnews.util.CircleBorderTransformation;
import com.pelvivan.goodnews.util.CommonUtil;
import com.pelvivan.goodnews.util.CustomDialog;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.ShowLoading;
import com.pelvivan.goodnews.util.SnackbarUtil;
import com.pelvivan.goodnews.util.http.ResponseUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;


/**
 * 好消息审核详情
 */
public class ManagementDetailActivity extends BaseActivity {

    /**
     * View binding created in onCreate; every method reaches its views through it, so it must
     * exist before init runs.
     */
    private ActivityManagementDetailBinding binding;
    /**
     * 是否点赞中
     */
    private boolean following = false;
    /**
     * 是否收藏中
     */
    private boolean collecting = false;

    /**
     * Read from the "NewsId" intent extra in getNewsDetail; each later request (like, favorite,
     * pass, reject, delete) sends this id.
     */
    private String newsId;

    /**
     * Set only when the detail response succeeds; the like, favorite and detail click handlers
     * read it, so they rely on the detail having loaded.
     */
    private News news;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before init, because init attaches listeners
        // to the binding's views.
        binding = ActivityManagementDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        setTitle("好消息详情");
        initTitleBackView();

        // The delete button appears only when the caller passes "NewsDelete" as true; a missing
        // extra defaults to false and leaves it out.
        if (getIntent().getBooleanExtra("NewsDelete", false)) {
            initRightView("", R.drawable.ic_delete, new ManagementClickListener(this, 0));
        }

        // 点击头像区域消耗掉点击事件
        binding.vAvatar.setOnClickListener(v -> {});
        // 点击头像打开好消息列表
        binding.ivAvatar.setOnClickListener(new SecondaryActivityClickListener(3, this));

        // The loading overlay stays up until getNewsDetail's callback dismisses it, which happens
        // on both success and failure.
        ShowLoading.showEmpty(this);
        getNewsDetail();

        binding.vFollow.setOnClickListener(new ActivityClickListener(4, this));
        binding.vCollect.setOnClickListener(new ManagementClickListener(this, 1));

        // Pass is checked before the listener is attached, so this initial state does not run the
        // listener and the reject reason stays as laid out.
        binding.rgApproval.check(R.id.rb_pass);
        binding.rgApproval.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_pass) {
                    // The reason is cleared when switching to pass, so going back to reject starts
                    // with an empty field and reject's empty check applies again.
                    binding.etRejectReason.setText("");
                    binding.etRejectReason.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_reject) {
                    binding.etRejectReason.setVisibility(View.VISIBLE);
                }
            }
        });
        // The submit button ends in submit, which picks pass or reject from the radio state.
        binding.btSubmit.setOnClickListener(new MultiClickListener(3, this));
    }

    /**
     * 获取好消息详情
     */
    private void getNewsDetail() {
        // newsId is assigned here, so every later request depends on this call having run first.
        newsId = getIntent().getStringExtra("NewsId");
        GoodNewsService goodNewsService = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class);
        Call<Result<News>> call = goodNewsService.newsDetail(newsId);

        call.enqueue(new Callback<Result<News>>() {
            @Override
            public void onResponse(Call<Result<News>> call, Response<Result<News>> response) {
                // On success the item is stored and drawn; otherwise the server message is shown
                // as a warning.
                if (ResponseUtil.isSuccessNew(response.body())) {
                    news = response.body().getResult();
                    handleData();
                } else {
                    SnackbarUtil.showWarn(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    // 清除用户信息并关闭页面
                    if (500 == ResponseUtil.getCodeNew(response.body())) {
                        // On code 500 the page closes after 2000 ms, while the stored user info is
                        // removed and the Mine and Publish refresh flags are set at once.
                        CommonUtil.finishActivityWithDelay(ManagementDetailActivity.this, 2000L);
                        PreferenceUtil.removeString("UserInfo");
                        PreferenceUtil.putBoolean("RefreshMine", true);
                        PreferenceUtil.putBoolean("RefreshPublish", true);
                    }
                }
                // Dismissed after either branch, so the overlay from init never stays up on a
                // server error.
                ShowLoading.dismiss();
            }

            @Override
            public void onFailure(Call<Result<News>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(ManagementDetailActivity.this, getString(R.string.no_network));
                // A network failure also closes the page after 2000 ms, since nothing can be shown
                // without the detail.
                CommonUtil.finishActivityWithDelay(ManagementDetailActivity.this, 2000L);
            }
        });
    }

    /**
     * 处理数据
     */
    private void handleData() {
        // The reject reason block is shown only for a non-empty reason and is hidden otherwise.
        if (!TextUtils.isEmpty(news.getRejectReason())) {
            binding.vRejectReason.setVisibility(View.VISIBLE);
            binding.tvRejectReason.setText(news.getRejectReason());
        } else {
            binding.vRejectReason.setVisibility(View.GONE);
        }
        // The full URL is the image base from RetrofitClient plus the item's relative path; the
        // same string is passed to the image click listener below.
        String imageUrl = RetrofitClient.imagesUrl() + news.getImageUrl();
        Glide.with(context).load(imageUrl).into(binding.ivImage);
        // 文本
        binding.tvContent.setText(news.getContent());
        // With address "A" and location "B" the text is "A·B"; an empty address gives just "B",
        // with no separator.
        String address = "";
        if (!TextUtils.isEmpty(news.getAddress())) {
            address = news.getAddress() + "·";
        }
        address = new StringBuilder(address)
                .append(news.getLocation())
                .toString();
        // 地址
        binding.tvAddress.setText(address);
        // getDateTime reformats the create time; it expects the microsecond pattern described
        // there.
        binding.tvTime.setText(getDateTime(news.getCreateTime()));
        binding.tvView.setText(String.valueOf(news.getView()));
        binding.ivImage.setOnClickListener(new TextClickListener(this, imageUrl, 0));
        // 头像
        Glide.with(context).load(news.getHeadimgurl())
                .transform(new CenterCrop(), new CircleBorderTransformation(context))
                .into(binding.ivAvatar);
        // 显示内容
        binding.vContent.setVisibility(View.VISIBLE);
        // 是否点赞
        if (news.isLike()) {
            // The like icon mirrors news.isLike(); follow and unfollow later switch it without
            // reloading the detail.
            binding.ivFollow.setImageResource(R.drawable.ic_follow_checked);
        } else {
            binding.ivFollow.setImageResource(R.drawable.ic_follow);
        }
        // 获赞数
        if ("0".equals(news.getLikes())) {
            // The likes count is a string, so only the exact text "0" shows the label instead of a
            // number.
            binding.tvFollow.setText("点赞");
        } else {
            binding.tvFollow.setText(news.getLikes());
        }
        // 是否收藏
        if (news.isFavorite()) {
            // The favorite icon and count follow the same rules as the like icon and count above.
            binding.ivCollect.setImageResource(R.drawable.ic_collect_checked2);
        } else {
            binding.ivCollect.setImageResource(R.drawable.ic_collect);
        }
        // 获收藏数
        if ("0".equals(news.getFavorites())) {
            binding.tvCollect.setText("收藏");
        } else {
            binding.tvCollect.setText(news.getFavorites());
        }
    }

    /**
     * 点赞
     */
    private void follow() {
        // A service is created for each request; the like is sent for newsId.
        GoodNewsService goodNewsService = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class);
        Call<Result<ResultFollow>> call = goodNewsService.follow(newsId);

        call.enqueue(new Callback<Result<ResultFollow>>() {
            @Override
            public void onResponse(Call<Result<ResultFollow>> call, Response<Result<ResultFollow>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    // The local flag is toggled and the count from the server is stored as text,
                    // so the next tap takes the unfollow branch.
                    news.setLike(!news.isLike());
                    news.setLikes(response.body().getResult().getLikes() + "");
                    binding.ivFollow.setImageResource(R.drawable.ic_follow_checked);
                    binding.tvFollow.setText(response.body().getResult().getLikes() + "");
                    // 点赞动画
                    Animation animation = AnimationUtils.loadAnimation(ManagementDetailActivity.this, R.anim.move_up_and_down);
                    // The bounce animation runs on the whole like area only after a successful
                    // like.
                    binding.vFollow.startAnimation(animation);
                } else {
                    SnackbarUtil.showWarn(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    ShowLoading.dismiss();
                }
                // Cleared on both success and server error, and in onFailure, so onFollowClick
                // accepts the next tap.
                following = false;
            }

            @Override
            public void onFailure(Call<Result<ResultFollow>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(ManagementDetailActivity.this, getString(R.string.no_network));
                following = false;
            }
        });
    }

    /**
     * 取消点赞
     */
    private void unfollow() {
        // Mirror of follow: it toggles the flag off locally and shows the unchecked icon.
        GoodNewsService goodNewsService = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class);
        Call<Result<ResultFollow>> call = goodNewsService.unfollow(newsId);

        call.enqueue(new Callback<Result<ResultFollow>>() {
            @Override
            public void onResponse(Call<Result<ResultFollow>> call, Response<Result<ResultFollow>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    news.setLike(!news.isLike());
                    news.setLikes(response.body().getResult().getLikes() + "");
                    binding.ivFollow.setImageResource(R.drawable.ic_follow);
                    // 点赞数显示
                    if ("0".equals(news.getLikes())) {
                        binding.tvFollow.setText("点赞");
                    } else {
                        binding.tvFollow.setText(response.body().getResult().getLikes() + "");
                    }
                } else {
                    SnackbarUtil.showWarn(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    ShowLoading.dismiss();
                }
                following = false;
            }

            @Override
            public void onFailure(Call<Result<ResultFollow>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(ManagementDetailActivity.this, getString(R.string.no_network));
                following = false;
            }
        });
    }

    /**
     * 收藏
     */
    private void collection() {
        // Favorites the item; the collecting flag set in onCollectClick is cleared in every
        // callback.
        GoodNewsService goodNewsService = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class);
        Call<Result<ResultCollect>> call = goodNewsService.collection(newsId);

        call.enqueue(new Callback<Result<ResultCollect>>() {
            @Override
            public void onResponse(Call<Result<ResultCollect>> call, Response<Result<ResultCollect>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    // Toggles the favorite flag and stores the server's count as text, so the next
                    // tap takes the cancel branch.
                    news.setFavorite(!news.isFavorite());
                    news.setFavorites(response.body().getResult().getFavorites() + "");
                    binding.ivCollect.setImageResource(R.drawable.ic_collect_checked);
                    binding.tvCollect.setText(response.body().getResult().getFavorites() + "");
                    // 收藏图标动画
                    Animation animation = AnimationUtils.loadAnimation(ManagementDetailActivity.this, R.anim.rotate);
                    // The rotate animation runs on the icon only after a successful favorite.
                    binding.ivCollect.startAnimation(animation);
                } else {
                    SnackbarUtil.showWarn(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    ShowLoading.dismiss();
                }
                collecting = false;
            }

            @Override
            public void onFailure(Call<Result<ResultCollect>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(ManagementDetailActivity.this, getString(R.string.no_network));
                collecting = false;
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // Mirror of collection: it toggles the flag off and shows the unchecked icon.
        GoodNewsService goodNewsService = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class);
        Call<Result<ResultCollect>> call = goodNewsService.cancelCollection(newsId);

        call.enqueue(new Callback<Result<ResultCollect>>() {
            @Override
            public void onResponse(Call<Result<ResultCollect>> call, Response<Result<ResultCollect>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    news.setFavorite(!news.isFavorite());
                    news.setFavorites(response.body().getResult().getFavorites() + "");
                    binding.ivCollect.setImageResource(R.drawable.ic_collect);
                    // 收藏数显示
                    if ("0".equals(news.getFavorites())) {
                        binding.tvCollect.setText("收藏");
                    } else {
                        binding.tvCollect.setText(response.body().getResult().getFavorites() + "");
                    }
                } else {
                    SnackbarUtil.showWarn(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    ShowLoading.dismiss();
                }
                collecting = false;
            }

            @Override
            public void onFailure(Call<Result<ResultCollect>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(ManagementDetailActivity.this, getString(R.string.no_network));
                collecting = false;
            }
        });
    }

    /**
     * These static methods forward to the private handlers below, so code outside the class can
     * trigger them when given the activity.
     */
    public static void onFollowClick(ManagementDetailActivity activity, View v) {
        activity.onFollowClick(v);
    }

    public static void onSubmitClick(ManagementDetailActivity activity, View v) {
        activity.onSubmitClick(v);
    }

    public static void onDetailClick(ManagementDetailActivity activity, View v) {
        activity.onDetailClick(v);
    }

    public static void openImagePreview(ManagementDetailActivity activity, String imageUrl, View v) {
        activity.openImagePreview(imageUrl, v);
    }

    public static void onDeleteClick(ManagementDetailActivity activity, View v) {
        activity.onDeleteClick(v);
    }

    public static void onCollectClick(ManagementDetailActivity activity, View v) {
        activity.onCollectClick(v);
    }

    private void openImagePreview(String imageUrl, View v) {
        // The preview is opened with its delete button turned off, so the image can only be viewed
        // from here.
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("ImageUrl", imageUrl);
        intent.putExtra("ShowDeleteButton", false);
        startActivity(intent);
    }

    /**
     * Approves the item; the overlay is shown before the call is queued and dismissed in both
     * callbacks.
     */
    private void pass() {
        GoodNewsService goodNewsService = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class);
        Call<Result<String>> call = goodNewsService.pass(newsId);
        ShowLoading.showEmpty(this);
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    SnackbarUtil.showSuccess(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    Intent intent = getIntent();
                    // RESULT_OK is returned with the launching intent, so the caller can see that
                    // the item's status changed.
                    setResult(Activity.RESULT_OK, intent);
                    CommonUtil.finishActivityWithDelay(ManagementDetailActivity.this, 2000L);
                    // The Home and Publish refresh flags are set so those screens can reload; the
                    // page itself closes after 2000 ms.
                    PreferenceUtil.putBoolean("RefreshHome", true);
                    PreferenceUtil.putBoolean("RefreshPublish", true);
                } else {
                    SnackbarUtil.showWarn(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                }
                ShowLoading.dismiss();
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(ManagementDetailActivity.this, getString(R.string.no_network));
            }
        });
    }

    private void reject() {
        // An empty reason stops here with a warning, before any overlay is shown or any request is
        // sent.
        if (TextUtils.isEmpty(binding.etRejectReason.getText().toString())) {
            SnackbarUtil.showWarn(this, "请输入拒绝理由");
            return;
        }
        GoodNewsService goodNewsService = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class);
        // The reason text is sent as typed, together with newsId.
        Call<Result<String>> call = goodNewsService.reject(newsId, binding.etRejectReason.getText().toString());
        ShowLoading.showEmpty(this);

        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    SnackbarUtil.showSuccess(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    Intent intent = getIntent();
                    setResult(Activity.RESULT_OK, intent);
                    CommonUtil.finishActivityWithDelay(ManagementDetailActivity.this, 2000L);
                    PreferenceUtil.putBoolean("RefreshHome", true);
                    PreferenceUtil.putBoolean("RefreshPublish", true);
                } else {
                    SnackbarUtil.showWarn(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                }
                ShowLoading.dismiss();
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(ManagementDetailActivity.this, getString(R.string.no_network));
            }
        });
    }

    /**
     * Deletes the item after the dialog in onDeleteClick is confirmed; unlike pass and reject it
     * sets no activity result.
     */
    private void deleteNews() {
        GoodNewsService goodNewsService = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class);
        Call<Result<String>> call = goodNewsService.deleteNews(newsId);
        ShowLoading.showEmpty(this);
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    SnackbarUtil.showSuccess(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    CommonUtil.finishActivityWithDelay(ManagementDetailActivity.this, 2000L);
                    PreferenceUtil.putBoolean("RefreshHome", true);
                    PreferenceUtil.putBoolean("RefreshPublish", true);
                } else {
                    SnackbarUtil.showWarn(ManagementDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                }
                ShowLoading.dismiss();
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(ManagementDetailActivity.this, getString(R.string.no_network));
            }
        });
    }

    /**
     * 打开好消息列表
     */
    private void onDetailClick(View v) {
        Intent intent = new Intent(this, NewsListActivity.class);
        // The whole loaded News object is passed as the "NewsDetail" extra.
        intent.putExtra("NewsDetail", news);
        startActivity(intent);
    }

    /**
     * 点击点赞
     */
    private void onFollowClick(View v) {
        // The busy flag drops taps while a like request runs; the current like state decides
        // between unfollow and follow.
        if (!following) {
            following = true;
            if (news.isLike()) {
                unfollow();
            } else {
                follow();
            }
        }
    }

    /**
     * 点击收藏
     */
    private void onCollectClick(View v) {
        // The same guard as onFollowClick, using collecting; the current favorite state decides
        // which request runs.
        if (!collecting) {
            collecting = true;
            if (news.isFavorite()) {
                cancelCollection();
                Intent intent = getIntent();
                // RESULT_OK is set as soon as the unfavorite request is sent, whatever its
                // outcome; favoriting sets no result.
                setResult(Activity.RESULT_OK, intent);
            } else {
                collection();
            }
        }
    }

    /**
     * 点击提交
     */
    private void onSubmitClick(View v) {
        submit();
    }

    private void submit() {
        // Pass when rb_pass is checked, otherwise reject, which then checks that a reason was
        // entered.
        if (binding.rbPass.isChecked()) {
            pass();
        } else {
            reject();
        }
    }

    /**
     * Parses text with exactly six fractional digits and drops them, e.g. "10:05:30.000001" in the
     * time part becomes "10:05:30"; any other shape makes LocalDateTime.parse throw
     * DateTimeParseException.
     */
    public static String getDateTime(String dateTimeString) {
        // 定义原始时间格式
        DateTimeFormatter originalFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");
        // 定义目标时间格式
        DateTimeFormatter desiredFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // 解析时间字符串
        LocalDateTime dateTime = LocalDateTime.parse(dateTimeString, originalFormatter);
        // 转换为目标格式
        return dateTime.format(desiredFormatter);
    }

    /**
     * 点击删除
     */
    private void onDeleteClick(View v) {
        // deleteNews runs only from the confirm button of the dialog, and the dialog is dismissed
        // after the request is queued.
        CustomDialog.showCustomDialog(getActivity(), getString(R.string.app_name), "您确定要删除这个已发布的好消息吗？", "确定",
                (dialog, which) -> {
                    deleteNews();
                    dialog.dismiss();
                });
    }

}
