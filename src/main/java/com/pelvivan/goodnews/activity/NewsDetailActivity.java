package com.pelvivan.goodnews.activity;

import android.app.Activity;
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

import api.ServiceFactory;
import convert.ResultConverter;
import j7.b0_2;
import j7.b_2;
import j7.d_2;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Shows one news item by the id in the "NewsId" extra, with like and collect toggles; it also
 * offers deletion when the "NewsDelete" extra is true.
 */
public class NewsDetailActivity extends BaseActivity {
    private ActivityNewsDetailBinding binding;
    private boolean following = false;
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
        // The delete action appears only when the caller passes NewsDelete as true.
        if (getIntent().getBooleanExtra("NewsDelete", false)) {
            initRightView("", R.drawable.ic_delete, v -> {
                onDeleteClick(v);
            });
        }
        // 头像区域只拦截点击，不做处理
        binding.vAvatar.setOnClickListener(v -> {
        });
        binding.ivAvatar.setOnClickListener(v -> {
            openNewsList(v);
        });
        // The loading view stays up until the detail request answers, in either callback.
        ShowLoading.showEmpty(this);
        getNewsDetail();
        binding.vFollow.setOnClickListener(v -> {
            onFollowClick(v);
        });
        binding.vCollect.setOnClickListener(v -> {
            onCollectClick(v);
        });
    }

    /**
     * Fetches the item and fills the screen; on failure the screen closes itself after two
     * seconds.
     */
    private void getNewsDetail() {
        newsId = getIntent().getStringExtra("NewsId");
        b_2<Result<News>> call = ((GoodNewsService) ServiceFactory.create(HttpsUtil.INSTANCE, GoodNewsService.class))
                .newsDetail(newsId);
        call.m(new d_2<Result<News>>() {
            @Override
            public void onResponse(b_2<Result<News>> call, b0_2<Result<News>> response) {
                if (ResponseUtil.isSuccessNew(response.b)) {
                    news = response.b.result;
                    handleData();
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.b));
                    // A code of 500 drops the stored UserInfo and flags the mine and publish
                    // screens to refresh, then closes this screen after two seconds.
                    if (500 == ResponseUtil.getCodeNew(ResultConverter.asResult(response.b))) {
                        CommonUtil.finishActivityWithDelay(NewsDetailActivity.this, 2000);
                        PreferenceUtil.removeString("UserInfo");
                        PreferenceUtil.putBoolean("RefreshMine", true);
                        PreferenceUtil.putBoolean("RefreshPublish", true);
                    }
                }
                ShowLoading.dismiss();
            }

            @Override
            public void onFailure(b_2<Result<News>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                CommonUtil.finishActivityWithDelay(NewsDetailActivity.this, 2000);
            }
        });
    }

    /**
     * Fills every view from news; it runs only after a successful detail response, so news is set
     * here.
     */
    private void handleData() {
        if (!TextUtils.isEmpty(news.getRejectReason())) {
            binding.vRejectReason.setVisibility(View.VISIBLE);
            binding.tvRejectReason.setText(news.getRejectReason());
        } else {
            binding.vRejectReason.setVisibility(View.GONE);
        }
        // The image field holds a file name that is appended to the upload path; the same full URL
        // is handed to the preview screen.
        String url = "http://www.newsapp.example/upload/images/" + news.getImageUrl();
        com.bumptech.glide.b_2.e(context)
                .b(url)
                .z(binding.ivImage);
        binding.tvContent.setText(news.getContent());
        // Joins address and location with "·", or shows the location alone when the address is
        // empty.
        String localDate = (TextUtils.isEmpty(news.getAddress()) ? "" : (news.getAddress() + "·")) + news.getLocation();
        binding.tvAddress.setText(localDate);
        binding.tvTime.setText(getDateTime(news.getCreateTime()));
        binding.tvView.setText(news.getView() + "");
        binding.ivImage.setOnClickListener(v -> {
            openImagePreview(url, v);
        });
        com.bumptech.glide.b_2.e(context)
                .b(news.getHeadimgurl())
                .t(new h2.k_2(), new CircleBorderTransformation(context))
                .z(binding.ivAvatar);
        binding.vContent.setVisibility(View.VISIBLE);
        // 点赞
        if (news.isLike()) {
            binding.ivFollow.setImageResource(R.drawable.ic_follow_checked);
        } else {
            binding.ivFollow.setImageResource(R.drawable.ic_follow);
        }
        // A count of "0" shows the label text instead of the number; the same rule is used for
        // favorites.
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
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");
        LocalDateTime dateTime = LocalDateTime.parse(timeStamp, formatter);
        DateTimeFormatter formatterOutput = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return dateTime.format(formatterOutput);
    }

    /**
     * 删除好消息
     */
    private void onDeleteClick(View view) {
        CustomDialog.showCustomDialog(
                getActivity(),
                getString(R.string.app_name),
                "您确定要删除这个已发布的好消息吗？",
                "确定",
                (dialog, which) -> {
                    // Runs only after the user confirms the dialog. A successful delete flags the
                    // home and publish screens to refresh and closes this screen after two
                    // seconds.
                    b_2<Result<String>> call = ((GoodNewsService) ServiceFactory.create(HttpsUtil.INSTANCE, GoodNewsService.class))
                            .deleteNews(newsId);
                    ShowLoading.showEmpty(NewsDetailActivity.this);
                    call.m(new d_2<Result<String>>() {
                        @Override
                        public void onResponse(b_2<Result<String>> call, b0_2<Result<String>> response) {
                            if (ResponseUtil.isSuccessNew(response.b)) {
                                SnackbarUtil.showSuccess(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.b));
                                CommonUtil.finishActivityWithDelay(NewsDetailActivity.this, 2000);
                                PreferenceUtil.putBoolean("RefreshHome", true);
                                PreferenceUtil.putBoolean("RefreshPublish", true);
                            } else {
                                SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.b));
                            }
                            ShowLoading.dismiss();
                        }

                        @Override
                        public void onFailure(b_2<Result<String>> call, Throwable t) {
                            t.printStackTrace();
                            ShowLoading.dismiss();
                            SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                        }
                    });
                    dialog.dismiss();
                });
    }

    /**
     * 打开用户的动态
     */
    private void openNewsList(View view) {
        Intent intent = new Intent(NewsDetailActivity.this, NewsListActivity.class);
        intent.putExtra("NewsDetail", news);
        startActivity(intent);
    }

    /**
     * 点赞
     *
     * @param view View
     */
    private void onFollowClick(View view) {
        // The following flag drops extra taps while a like request is in flight; every callback
        // clears it.
        if (!following) {
            following = true;
            // The current like state picks the request, so the local state must match the server
            // for the toggle to go the right way.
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
        b_2<Result<ResultFollow>> call = ((GoodNewsService) ServiceFactory.create(HttpsUtil.INSTANCE, GoodNewsService.class))
                .follow(newsId);
        call.m(new d_2<Result<ResultFollow>>() {
            @Override
            public void onResponse(b_2<Result<ResultFollow>> call, b0_2<Result<ResultFollow>> response) {
                if (ResponseUtil.isSuccessNew(response.b)) {
                    // The local like state flips only after the server confirms, and the count
                    // shown is the server's count.
                    news.setLike(!news.isLike());
                    news.setLikes(response.b.result.getLikes() + "");
                    binding.ivFollow.setImageResource(R.drawable.ic_follow_checked);
                    binding.tvFollow.setText(response.b.result.getLikes() + "");
                    Animation animation = AnimationUtils.loadAnimation(NewsDetailActivity.this, R.anim.move_up_and_down);
                    binding.vFollow.startAnimation(animation);
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.b));
                    ShowLoading.dismiss();
                }
                following = false;
            }

            @Override
            public void onFailure(b_2<Result<ResultFollow>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                following = false;
            }
        });

    }

    private void unfollow() {
        b_2<Result<ResultFollow>> call = ((GoodNewsService) ServiceFactory.create(HttpsUtil.INSTANCE, GoodNewsService.class))
                .unfollow(newsId);
        call.m(new d_2<Result<ResultFollow>>() {
            @Override
            public void onResponse(b_2<Result<ResultFollow>> call, b0_2<Result<ResultFollow>> response) {
                if (ResponseUtil.isSuccessNew(response.b)) {
                    news.setLike(!news.isLike());
                    news.setLikes(response.b.result.getLikes() + "");
                    binding.ivFollow.setImageResource(R.drawable.ic_follow);
                    if ("0".equals(news.getLikes())) {
                        binding.tvFollow.setText("点赞");
                    } else {
                        binding.tvFollow.setText(response.b.result.getLikes() + "");
                    }
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.b));
                    ShowLoading.dismiss();
                }
                following = false;
            }

            @Override
            public void onFailure(b_2<Result<ResultFollow>> call, Throwable t) {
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
        // The collecting flag works the same way as following and stops duplicate collect
        // requests.
        if (!collecting) {
            collecting = true;
            if (news.isFavorite()) {
                // 取消收藏
                cancelCollection();
                // RESULT_OK is set when the cancel request is sent, not when it succeeds, so the
                // collect list reloads even if the cancel fails.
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
        b_2<Result<ResultCollect>> call = ((GoodNewsService) ServiceFactory.create(HttpsUtil.INSTANCE, GoodNewsService.class))
                .collection(newsId);
        call.m(new d_2<Result<ResultCollect>>() {
            @Override
            public void onResponse(b_2<Result<ResultCollect>> call, b0_2<Result<ResultCollect>> response) {
                if (ResponseUtil.isSuccessNew(response.b)) {
                    news.setFavorite(!news.isFavorite());
                    news.setFavorites(response.b.result.getFavorites() + "");
                    binding.ivCollect.setImageResource(R.drawable.ic_collect_checked);
                    binding.tvCollect.setText(response.b.result.getFavorites() + "");
                    Animation animation = AnimationUtils.loadAnimation(NewsDetailActivity.this, R.anim.rotate);
                    binding.ivCollect.startAnimation(animation);
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.b));
                    ShowLoading.dismiss();
                }
                collecting = false;
            }

            @Override
            public void onFailure(b_2<Result<ResultCollect>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                collecting = false;
            }
        });
    }

    private void cancelCollection() {
        b_2<Result<ResultCollect>> call = ((GoodNewsService) ServiceFactory.create(HttpsUtil.INSTANCE, GoodNewsService.class))
                .cancelCollection(newsId);
        call.m(new d_2<Result<ResultCollect>>() {
            @Override
            public void onResponse(b_2<Result<ResultCollect>> call, b0_2<Result<ResultCollect>> response) {
                if (ResponseUtil.isSuccessNew(response.b)) {
                    news.setFavorite(!news.isFavorite());
                    // On success the local count is set from the server before the "0" check, so
                    // the label is chosen by the new count.
                    news.setFavorites(response.b.result.getFavorites() + "");
                    binding.ivCollect.setImageResource(R.drawable.ic_collect);
                    if ("0".equals(news.getFavorites())) {
                        binding.tvCollect.setText("收藏");
                    } else {
                        binding.tvCollect.setText(response.b.result.getFavorites() + "");
                    }
                } else {
                    SnackbarUtil.showWarn(NewsDetailActivity.this, ResponseUtil.getMsgNew(response.b));
                    ShowLoading.dismiss();
                }
                collecting = false;
            }

            @Override
            public void onFailure(b_2<Result<ResultCollect>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(NewsDetailActivity.this, getString(R.string.no_network));
                collecting = false;
            }
        });
    }
}
