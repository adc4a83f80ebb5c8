package com.pelvivan.goodnews.util.service;

import com.pelvivan.goodnews.entity.CollectInfo;
import com.pelvivan.goodnews.entity.News;
import com.pelvivan.goodnews.entity.NewsInfo;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.entity.ResultAccessToken;
import com.pelvivan.goodnews.entity.ResultAmap;
import com.pelvivan.goodnews.entity.ResultCollect;
import com.pelvivan.goodnews.entity.ResultFollow;
import com.pelvivan.goodnews.entity.ResultSubmit;
import com.pelvivan.goodnews.entity.ResultUpload;
import com.pelvivan.goodnews.entity.ResultUserData;
import com.pelvivan.goodnews.entity.ResultUserInfo;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's calls (paths relative to RetrofitClient.appServer, every reply a Result), and
 * WeChat's and AMap's calls, which take their full URL built from RetrofitClient.wxServer or
 * RetrofitClient.amapServer.
 */
public interface GoodNewsService {

    /** Passed posts of everyone, newest first. */
    @GET("news/list")
    Call<Result<NewsInfo>> newsList(@Query("page") int page, @Query("pageSize") int pageSize);

    /** One user's passed posts. */
    @GET("news/user")
    Call<Result<NewsInfo>> userNewsList(@Query("userId") String userId, @Query("page") int page, @Query("pageSize") int pageSize);

    /** The logged-in user's posts in every state. */
    @GET("news/mine")
    Call<Result<NewsInfo>> myNewsList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("news/collects")
    Call<Result<CollectInfo>> myCollectList(@Query("page") int page, @Query("pageSize") int pageSize);

    /** Reviewers only: posts in one state (-1 pending, 0 passed, -2 rejected) matching the search text. */
    @GET("news/management")
    Call<Result<NewsInfo>> newsManagementList(@Query("postStatus") int postStatus, @Query("search") String search, @Query("page") int page, @Query("pageSize") int pageSize);

    /** Counts a view. */
    @GET("news/detail")
    Call<Result<News>> newsDetail(@Query("newsId") String newsId);

    @FormUrlEncoded
    @POST("news/like")
    Call<Result<ResultFollow>> follow(@Field("newsId") String newsId);

    @FormUrlEncoded
    @POST("news/unlike")
    Call<Result<ResultFollow>> unfollow(@Field("newsId") String newsId);

    @FormUrlEncoded
    @POST("news/collect")
    Call<Result<ResultCollect>> collection(@Field("newsId") String newsId);

    @FormUrlEncoded
    @POST("news/uncollect")
    Call<Result<ResultCollect>> cancelCollection(@Field("newsId") String newsId);

    @FormUrlEncoded
    @POST("news/pass")
    Call<Result<String>> pass(@Field("newsId") String newsId);

    @FormUrlEncoded
    @POST("news/reject")
    Call<Result<String>> reject(@Field("newsId") String newsId, @Field("rejectReason") String rejectReason);

    @FormUrlEncoded
    @POST("news/delete")
    Call<Result<String>> deleteNews(@Field("newsId") String newsId);

    /** The photo as the part named "file"; the reply names the stored file. */
    @Multipart
    @POST("upload")
    Call<Result<ResultUpload>> upload(@Part MultipartBody.Part file);

    /** A new post, pending review; location is "lng,lat". */
    @FormUrlEncoded
    @POST("news/submit")
    Call<Result<ResultSubmit>> submit(@Field("path") String path, @Field("content") String content, @Field("address") String address, @Field("location") String location, @Field("addressName") String addressName);

    /** After WeChat sign-in: the app server checks the WeChat access token and answers its own token. */
    @FormUrlEncoded
    @POST("user/login")
    Call<Result<ResultUserData>> login(@Field("openid") String openid, @Field("access_token") String accessToken);

    @POST("user/logout")
    Call<Result<String>> logout();

    /** WeChat: url is RetrofitClient.wxServer + "sns/oauth2/access_token". */
    @GET
    Call<ResultAccessToken> accessToken(@Url String url, @Query("code") String code);

    /** WeChat: url is RetrofitClient.wxServer + "sns/userinfo". */
    @GET
    Call<ResultUserInfo> userInfo(@Url String url, @Query("access_token") String accessToken, @Query("openid") String openid);

    /** AMap: url is RetrofitClient.amapServer + "v3/place/around"; location is "lng,lat". */
    @GET
    Call<ResultAmap> placeAround(@Url String url, @Query("location") String location, @Query("page") int page, @Query("offset") int pageSize);
}
