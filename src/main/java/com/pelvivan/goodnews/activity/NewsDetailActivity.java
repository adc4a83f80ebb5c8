/*
 * Loads one news item by the id in the "NewsId" extra and shows its image, text, place, time, view
 * count, avatar and like and favourite counts. getNewsDetail sets the newsId and news fields, and
 * the like, favourite, delete and news-list handlers all read them, so those handlers depend on
 * that first load having succeeded. The click listeners built in init and handleData call back
 * through the public static forwarders into private handlers. Like and favourite each switch
 * between two endpoints behind a busy flag, and they update both the news object and the view from
 * the server's count. Deleting goes through a confirm dialog and closes the screen after success.
 */
package com.pelvivan.goodnews.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.databinding.ActivityNewsDetailBinding;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import network.RetrofitClient;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class NewsDetailActivity extends BaseActivity {
    private ActivityNewsDetailBinding binding;
    /**
     * Set while a like or unlike request is in flight; taps are ignored until a callback clears
     * it.
     */
    private boolean following = false;
    /**
     * Same guard for the favourite and cancel-favourite requests.
     */
    private boolean collecting = false;
    private String newsId;
    private News news;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
    }

    /**
     * 事件监听
     */
    private void init() {
        setTitle("好消息详情");
        initTitleBackView();
        // The delete action is added to the title bar only when the caller passes NewsDelete as
        // true; the extra defaults to false.
        if (getIntent().getBooleanExtra("NewsDelete", false)) {
            initRightView("", R.drawable.ic_delete, new NewsDetailClickListener(this, 0));
        }
        // 头像区域只拦截点击，不做处理
        binding.vAvatar.setOnClickListener(new SwitchClickListener(0));
        binding.ivAvatar.setOnClickListener(new IndexedClickListener(3, this));
        // The loading view shown here is dismissed by getNewsDetail's callbacks, whichever way the
        // request ends.
        ShowLoading.showEmpty(this);
        getNewsDetail();
        binding.vFollow.setOnClickListener(new MultiClickListener(4, this));
        binding.vCollect.setOnClickListener(new NewsDetailClickListener(this, 1));
    }

    private void getNewsDetail() {
        // Kept in a field because the like, favourite and delete requests reuse the same id.
        newsId = getIntent().getStringExtra("NewsId");
        Call<Result<News>> call = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .newsDetail(newsId);
        call.enqueue(new Callback<Result<News>>() {
            @Override
            public void onResponse(Call<Result<News>> call, Response<Result<News>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    news = response.body().result;
                    handleData();
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    // A code of 500 closes the screen after two seconds, drops the stored UserInfo
                    // and sets the RefreshMine and RefreshPublish flags.
                    if (500 == ResponseUtil.getCodeNew(response.body())) {
                        CommonUtil.finishActivityWithDelay(NewsDetailActivity.this, 2000);
                        PreferenceUtil.removeString("UserInfo");
                        PreferenceUtil.putBoolean("RefreshMine", true);
                        PreferenceUtil.putBoolean("RefreshPublish", true);
                    }
                }
                ShowLoading.dismiss();
            }

            @Override
            public void onFailure(Call<Result<News>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                // There is nothing to show without a network, so the screen closes after two
                // seconds.
                CommonUtil.finishActivityWithDelay(NewsDetailActivity.this, 2000);
            }
        });
    }

    private void handleData() {
        // The reject-reason panel appears only for a non-empty reason; a null or empty reason
        // hides it.
        if (!TextUtils.isEmpty(news.getRejectReason())) {
            binding.vRejectReason.setVisibility(View.VISIBLE);
            binding.tvRejectReason.setText(news.getRejectReason());
        } else {
            binding.vRejectReason.setVisibility(View.GONE);
        }
        // The server's image path is appended to the image base URL, and the same full URL is
        // passed to the preview listener.
        String url = RetrofitClient.imagesUrl() + news.getImageUrl();
        Glide.with(context)
                .load(url)
                .into(binding.ivImage);
        binding.tvContent.setText(news.getContent());
        // The address gets a middle-dot separator only when it is present: address "A" and
        // location "B" give "A·B", and an empty address gives just "B".
        String address = (TextUtils.isEmpty(news.getAddress()) ? "" : (news.getAddress() + "·")) + news.getLocation();
        binding.tvAddress.setText(address);
        // getDateTime throws if the creation time does not have the six-digit fraction it expects.
        binding.tvTime.setText(getDateTime(news.getCreateTime()));
        // Appending an empty string turns the view count into text, so the CharSequence form of
        // setText is used whatever the count's type.
        binding.tvView.setText(news.getView() + "");
        binding.ivImage.setOnClickListener(new TextClickListener(this, url, 1));
        Glide.with(context)
                .load(news.getHeadimgurl())
                .transform(new CenterCrop(), new CircleBorderTransformation(context))
                .into(binding.ivAvatar);
        // The content area is made visible only after all fields are filled.
        binding.vContent.setVisibility(View.VISIBLE);
        // 点赞
        if (news.isLike()) {
            binding.ivFollow.setImageResource(R.drawable.ic_follow_checked);
        } else {
            binding.ivFollow.setImageResource(R.drawable.ic_follow);
        }
        // A count of "0" shows the plain label instead of a number, and the favourite count below
        // follows the same rule.
        if ("0".equals(news.getLikes())) {
            binding.tvFollow.setText("点赞");
        } else {
            binding.tvFollow.setText(news.getLikes());
        }
        // 收藏
        if (news.isFavorite()) {
            binding.ivCollect.setImageResource(R.drawable.ic_collect_checked2);
        } else {
            binding.ivCollect.setImageResource(R.drawable.ic_collect);
        }
        if ("0".equals(news.getFavorites())) {
            binding.tvCollect.setText("收藏");
        } else {
            binding.tvCollect.setText(news.getFavorites());
        }
    }

    /**
     * These public static forwarders let listener objects created elsewhere reach the private
     * handlers of a given activity instance.
     */
    public static void onFollowClick(NewsDetailActivity activity, View v) {
        activity.onFollowClick(v);
    }

    public static void openNewsList(NewsDetailActivity activity, View v) {
        activity.openNewsList(v);
    }

    public static void openImagePreview(NewsDetailActivity activity, String url, View v) {
        activity.openImagePreview(url, v);
    }

    public static void onDeleteConfirm(NewsDetailActivity activity, DialogInterface dialog, int which) {
        activity.onDeleteConfirm(dialog, which);
    }

    public static void doNothing(View v) {
    }

    public static void onCollectClick(NewsDetailActivity activity, View v) {
        activity.onCollectClick(v);
    }

    public static void onDeleteClick(NewsDetailActivity activity, View v) {
        activity.onDeleteClick(v);
    }

    /**
     * 打开图片预览页
     *
     * @param url  图片URL
     * @param view 点击的View
     */
    private void openImagePreview(String url, View view) {
        Intent intent = new Intent(NewsDetailActivity.this, ImagePreviewActivity.class);
        intent.putExtra("ImageUrl", url);
        intent.putExtra("ShowDeleteButton", false);
        startActivity(intent);
    }

    /**
     * 把带微秒的时间字符串转成 yyyy-MM-dd HH:mm:ss 格式
     *
     * @param timeStamp 时间字符串
     * @return 返回时间
     */
    public static String getDateTime(String timeStamp) {
        // Parses a timestamp with exactly six fractional-second digits and drops them, so a time
        // of 08:05:09.123456 becomes 08:05:09. Any other shape throws DateTimeParseException, and
        // a null input throws instead of returning.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");
        LocalDateTime dateTime = LocalDateTime.parse(timeStamp, formatter);
        DateTimeFormatter formatterOutput = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return dateTime.format(formatterOutput);
    }

    /**
     * 删除好消息
     */
    private void onDeleteClick(View view) {
        // Only shows the confirmation dialog; no request is sent here.
        CustomDialog.showCustomDialog(
                getActivity(),
                getString(R.string.app_name),
                "您确定要删除这个已发布的好消息吗？",
                "确定",
                new SwitchDialogClickListener(this, 0));
    }

    private void onDeleteConfirm(DialogInterface dialog, int which) {
        Call<Result<String>> call = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .deleteNews(newsId);
        // The loading view is shown once the call is built and is dismissed in either callback.
        ShowLoading.showEmpty(NewsDetailActivity.this);
        call.enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    SnackbarUtil.showSuccess(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    // On success the screen closes after two seconds, and the home and publish
                    // screens are flagged to refresh because the item no longer exists.
                    CommonUtil.finishActivityWithDelay(NewsDetailActivity.this, 2000);
                    PreferenceUtil.putBoolean("RefreshHome", true);
                    PreferenceUtil.putBoolean("RefreshPublish", true);
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                }
                ShowLoading.dismiss();
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
            }
        });
        // The dialog closes as soon as the request is queued, without waiting for its reply.
        dialog.dismiss();
    }

    /**
     * 打开用户的动态
     */
    private void openNewsList(View view) {
        Intent intent = new Intent(NewsDetailActivity.this, NewsListActivity.class);
        // Passes the whole loaded news object, so this only works after the detail load has set
        // it.
        intent.putExtra("NewsDetail", news);
        startActivity(intent);
    }

    /**
     * 点赞
     *
     * @param view View
     */
    private void onFollowClick(View view) {
        // Ignores taps while a like request is outstanding, so repeated taps cannot send
        // overlapping like and unlike calls.
        if (!following) {
            following = true;
            // The current like state chooses the endpoint, and that state only flips once the
            // server confirms.
            if (news.isLike()) {
                // 取消点赞
                unfollow();
            } else {
                // 点赞
                follow();
            }
        }
    }

    /**
     * 点赞操作
     */
    private void follow() {
        Call<Result<ResultFollow>> call = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .follow(newsId);
        call.enqueue(new Callback<Result<ResultFollow>>() {
            @Override
            public void onResponse(Call<Result<ResultFollow>> call, Response<Result<ResultFollow>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    // The local like flag is toggled, and the count is taken from the server reply
                    // rather than incremented locally, so the shown number matches the server.
                    news.setLike(!news.isLike());
                    news.setLikes(response.body().result.getLikes() + "");
                    binding.ivFollow.setImageResource(R.drawable.ic_follow_checked);
                    binding.tvFollow.setText(response.body().result.getLikes() + "");
                    Animation animation = AnimationUtils.loadAnimation(NewsDetailActivity.this, R.anim.move_up_and_down);
                    binding.vFollow.startAnimation(animation);
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    ShowLoading.dismiss();
                }
                // Cleared after both a success and a refused reply, so the next tap is accepted.
                following = false;
            }

            @Override
            public void onFailure(Call<Result<ResultFollow>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                following = false;
            }
        });

    }

    private void unfollow() {
        Call<Result<ResultFollow>> call = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .unfollow(newsId);
        call.enqueue(new Callback<Result<ResultFollow>>() {
            @Override
            public void onResponse(Call<Result<ResultFollow>> call, Response<Result<ResultFollow>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    news.setLike(!news.isLike());
                    news.setLikes(response.body().result.getLikes() + "");
                    binding.ivFollow.setImageResource(R.drawable.ic_follow);
                    // After an unlike, a count of "0" goes back to the plain label, as in
                    // handleData.
                    if ("0".equals(news.getLikes())) {
                        binding.tvFollow.setText("点赞");
                    } else {
                        binding.tvFollow.setText(response.body().result.getLikes() + "");
                    }
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    ShowLoading.dismiss();
                }
                following = false;
            }

            @Override
            public void onFailure(Call<Result<ResultFollow>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                following = false;
            }
        });
    }

    /**
     * 收藏
     *
     * @param view View
     */
    private void onCollectClick(View view) {
        // Same busy guard as onFollowClick, so only one favourite request runs at a time.
        if (!collecting) {
            collecting = true;
            if (news.isFavorite()) {
                // 取消收藏
                cancelCollection();
                // RESULT_OK is set when the cancel request is sent, not when its reply arrives, so
                // the calling list reloads on return.
                setResult(Activity.RESULT_OK, getIntent());
            } else {
                // 收藏
                collection();
            }
        }
    }

    /**
     * 收藏操作
     */
    private void collection() {
        Call<Result<ResultCollect>> call = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .collection(newsId);
        call.enqueue(new Callback<Result<ResultCollect>>() {
            @Override
            public void onResponse(Call<Result<ResultCollect>> call, Response<Result<ResultCollect>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    // As with likes, the favourite flag flips and the count is taken from the
                    // server reply.
                    news.setFavorite(!news.isFavorite());
                    news.setFavorites(response.body().result.getFavorites() + "");
                    binding.ivCollect.setImageResource(R.drawable.ic_collect_checked);
                    binding.tvCollect.setText(response.body().result.getFavorites() + "");
                    // The rotate animation plays only after a successful favourite.
                    Animation animation = AnimationUtils.loadAnimation(NewsDetailActivity.this, R.anim.rotate);
                    binding.ivCollect.startAnimation(animation);
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    ShowLoading.dismiss();
                }
                collecting = false;
            }

            @Override
            public void onFailure(Call<Result<ResultCollect>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                collecting = false;
            }
        });
    }

    private void cancelCollection() {
        Call<Result<ResultCollect>> call = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class)
                .cancelCollection(newsId);
        call.enqueue(new Callback<Result<ResultCollect>>() {
            @Override
            public void onResponse(Call<Result<ResultCollect>> call, Response<Result<ResultCollect>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    news.setFavorite(!news.isFavorite());
                    news.setFavorites(response.body().result.getFavorites() + "");
                    binding.ivCollect.setImageResource(R.drawable.ic_collect);
                    // Dropping to "0" favourites restores the plain label instead of showing a
                    // zero.
                    if ("0".equals(news.getFavorites())) {
                        binding.tvCollect.setText("收藏");
                    } else {
                        binding.tvCollect.setText(response.body().result.getFavorites() + "");
                    }
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.body()));
                    ShowLoading.dismiss();
                }
                collecting = false;
            }

            @Override
            public void onFailure(Call<Result<ResultCollect>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                collecting = false;
            }
        });
    }
}
