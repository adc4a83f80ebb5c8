/*
 * Lets a user publish a good-news post made of one camera photo, a text of up to 50 characters and
 * a location. On creation it asks for fine location permission and, once that is granted, starts
 * an AMap location client whose fixes fill in the address, place name and coordinates; the address
 * picker can replace them afterwards. Submitting checks photo, text and address in that order,
 * compresses the photo and uploads it, then sends the returned server file path with the text and
 * location in a second request. Results from the camera, the preview, the address picker and the
 * system settings screen all come back through onActivityResult, keyed by request code.
 */
package com.pelvivan.goodnews.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.pelvivan.goodnews.R;
import com.pelvivan.goodnews.databinding.ActivityPublishBinding;
import com.pelvivan.goodnews.entity.Result;
import com.pelvivan.goodnews.entity.ResultSubmit;
import com.pelvivan.goodnews.entity.ResultUpload;
import com.pelvivan.goodnews.util.CommonUtil;
import com.pelvivan.goodnews.util.CustomDialog;
import com.pelvivan.goodnews.util.ImageCompressor;
import com.pelvivan.goodnews.util.PreferenceUtil;
import com.pelvivan.goodnews.util.ShowLoading;
import com.pelvivan.goodnews.util.SnackbarUtil;
import com.pelvivan.goodnews.util.http.ResponseUtil;
import com.pelvivan.goodnews.util.https.HttpsUtil;
import com.pelvivan.goodnews.util.service.GoodNewsService;

import collection.AMapLocationManager;
import collection.Logger;

import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PublishActivity extends BaseActivity implements AMapLocationListener, EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_PREVIEW = 2;
    private static final int REQUEST_CODE_ADDRESS = 3;
    /**
     * This code and REQUEST_LOCATION_RIGHT share the value 4 without clashing: one comes back
     * through the permission callbacks, the other through onActivityResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 4;//请求码
    private static final int REQUEST_LOCATION_RIGHT = 4;//定位权限返回列表请求码
    private ActivityPublishBinding binding;
    /**
     * Local path of the captured photo; empty means no photo, which blocks submit and shows the
     * add-photo view instead of the image.
     */
    private String imageUrl = "";
    /**
     * Empty until a location fix with an address arrives or the picker returns one; while it is
     * empty, submit is refused and the address picker will not open.
     */
    private String address = "";
    private String addressName = "";
    /**
     * Holds "longitude,latitude" from the location result, or the value the address picker returns.
     */
    private String location = "";
    /**
     * Null until initLocation builds it, and never reset after that; onDestroy skips teardown
     * while it is null.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationClientOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // init runs before the permission check because a location fix, which may follow right
        // away, writes into the bound views.
        init();
        checkLocationPermission();
    }

    /**
     * With this annotation the permission library calls the method again once the request with
     * this code is granted, so the grant path also reaches initLocation.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST_CODE)
    private void checkLocationPermission() {
		String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            initLocation();
        } else {
            // 动态请求定位权限
            EasyPermissions.requestPermissions(this, "应用需要获取位置权限以提供定位服务", LOCATION_PERMISSION_REQUEST_CODE, permissions);
        }
    }

    /**
     * 提交内容定位到接口服务器
     *
     * @param path 图片路径
     */
    private void doSubmit(String path) {
        // Runs only after the photo upload succeeded, with the loading indicator still showing
        // from upload; both outcomes here dismiss it.
        String content = binding.etContent.getText().toString();
        RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class).submit(path, content, address, location, addressName).enqueue(new Callback<Result<ResultSubmit>>() {
            @Override
            public void onResponse(Call<Result<ResultSubmit>> call, Response<Result<ResultSubmit>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    SnackbarUtil.showSuccess(PublishActivity.this, ResponseUtil.getMsgNew(response.body()));
                    // The page closes after a 2000 ms delay, leaving the success message on screen
                    // meanwhile; the RefreshHome and RefreshPublish flags are then stored as true.
                    CommonUtil.finishActivityWithDelay(PublishActivity.this, 2000);
                    PreferenceUtil.putBoolean("RefreshHome", true);
                    PreferenceUtil.putBoolean("RefreshPublish", true);
                } else {
                    SnackbarUtil.showWarn(PublishActivity.this, ResponseUtil.getMsgNew(response.body()));
                }
                ShowLoading.dismiss();
            }

            @Override
            public void onFailure(Call<Result<ResultSubmit>> call, Throwable t) {
                // A network failure, unlike a server rejection, shows the generic no-network
                // message.
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(PublishActivity.this, getString(R.string.no_network));
            }
        });
    }

    /**
     * These static bridges give outside listener classes a way into the private handlers; each one
     * only forwards its arguments to the instance method of the same name.
     */
    public static void onLocationDialogCancel(PublishActivity activity, DialogInterface dialog, int which) {
        activity.onLocationDialogCancel(dialog, which);
    }

    public static void openImagePreview(PublishActivity activity, View v) {
        activity.openImagePreview(v);
    }

    public static void openCameraCapture(PublishActivity activity, View v) {
        activity.openCameraCapture(v);
    }

    public static void onSubmitClick(PublishActivity activity, View v) {
        activity.onSubmitClick(v);
    }

    public static void openAddressPicker(PublishActivity activity, View v) {
        activity.openAddressPicker(v);
    }

    /**
     * 初始化控件
     */
    private void init() {
        initTitleBackView();
        setTitle("好消息发布");
        // Each listener picks its handler by index: MultiClickListener 6 falls to
        // openCameraCapture and IndexedClickListener 4 falls to onSubmitClick.
        binding.vAddPhoto.setOnClickListener(new MultiClickListener(6,this));
        binding.ivImage.setOnClickListener(new SecondaryActivityClickListener(5,this));
        binding.vAddress.setOnClickListener(new ActivityClickListener(6,this));
        binding.btSubmit.setOnClickListener(new IndexedClickListener(4,this));
        // LengthFilter caps the post text at 50 characters as it is entered, so submit has no
        // length check of its own.
        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The permission helper runs both the annotated method and onPermissionsGranted for one
        // grant; the second call keeps the client already started.
        if (locationClient != null) {
            return;
        }
        // Each configuration step below sits in its own try blocks, so a failure in one is logged
        // and the following steps still run; the outer catch mainly covers building the client.
        try {
            //初始化client
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClientOption = new AMapLocationClientOption();
            locationClientOption.locationMode = 3;
            locationClientOption.needAddress = true;
            locationClientOption.interval = 30000L;
            //设置定位参数
            try {
                // The manager may be null, in which case setting options, registering the listener
                // and starting are each skipped without a log entry.
                AMapLocationManager manager = locationClient.manager;
                if (manager != null) {
                    try {
                        manager.option = locationClientOption.clone();
                        manager.sendMessage(1018, 0L, locationClientOption.clone());
                    } catch (Throwable t) {
                        Logger.e("ALManager", "setLocationOption", t);
                    }
                }
            } catch (Throwable t) {
                Logger.e("AMClt", "sLocnO", t);
            }
            //设置定位监听
            try {
                AMapLocationManager manager = locationClient.manager;
                if (manager != null) {
                    try {
                        // Registers this activity as the listener, so fixes arrive in
                        // onLocationChanged.
                        manager.sendMessage(1002, 0L, this);
                    } catch (Throwable t) {
                        Logger.e("ALManager", "setLocationListener", t);
                    }
                }
            } catch (Throwable t) {
                Logger.e("AMClt", "sLocL", t);
            }
            //启动定位
            try {
                AMapLocationManager manager = locationClient.manager;
                if (manager != null) {
                    try {
                        // Reads the option copy stored by the set-options step above, so this
                        // depends on that step having run first.
                        AMapLocationClientOption option = manager.option;
                        if (option.s) {
                            Handler handler = manager.handler;
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(13, option.t);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        manager.sendMessage(1003, 0L, null);
                    } catch (Throwable t) {
                        Logger.e("ALManager", "startLocation", t);
                    }
                }
            } catch (Throwable t) {
                Logger.e("AMClt", "stl", t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the touch point lies outside the EditText's rectangle in window
     * coordinates, and false for any view that is not an EditText. The bounds are strict: with
     * left 100 and width 200, right is 300, so x = 300 counts as outside, and so does x = 100.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 打开位置选择界面
     */
    private void openAddressPicker(View v) {
        // The picker opens only after an address exists, so it always starts from the current
        // location string.
        if (!TextUtils.isEmpty(address)) {
            Intent intent = new Intent(PublishActivity.this, AddressActivity.class);
            intent.putExtra("location", location);
            startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        }
    }

    /**
     * 打开图片选择摄像头
     */
    private void openCameraCapture(View v) {
        ImagePicker.Builder picker = new ImagePicker.Builder(this);
        // Photos are saved under the app's own Pictures folder on external storage, the same
        // folder that submit later compresses into.
        picker.saveDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        picker.imageProvider = ImageProvider.CAMERA;
        // The captured photo comes back to onActivityResult under REQUEST_CODE_CAMERA.
        picker.start(REQUEST_CODE_CAMERA);
    }

    /**
     * 查看预览图
     */
    private void openImagePreview(View v) {
        // The preview opens with its delete button shown; any OK result from it clears the current
        // photo.
        Intent intent = new Intent(PublishActivity.this, ImagePreviewActivity.class);
        intent.putExtra("ImageUrl", imageUrl);
        intent.putExtra("ShowDeleteButton", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * 设置打开应用权限详情
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        //设置打开应用权限详情
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Returning from the settings screen lands in onActivityResult under
        // REQUEST_LOCATION_RIGHT, which checks the permission again whatever result code the
        // screen gives.
        startActivityForResult(intent, REQUEST_LOCATION_RIGHT);
    }

    /**
     * 定位权限选项菜单对话框按钮点击事件
     */
    private void onLocationDialogCancel(DialogInterface dialog, int which) {
        // Closes the page, since without location no address arrives and submit stays blocked.
        finish();
    }

    private void onSubmitClick(View v) {
        submit();
    }

    /**
     * 加载图片
     */
    private void showImage(String url, File file) {
        // An empty url makes Glide load the file instead; the camera result passes an empty url
        // together with the photo's file.
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? file : url)
                .into(binding.ivImage);
    }

    /**
     * 显示位置权限选项菜单dialog
     */
    private void showLocationDialog() {
        // Shown both when the permission is denied and when the settings screen returns without
        // it; choosing 前往 opens the app's settings page.
        CustomDialog.showCustomDialog(getActivity(), getString(R.string.app_name), getString(R.string.no_location_right),
                "前往", this::openAppSettings,
                "取消", new SwitchDialogClickListener(this, 1));
    }

    /**
     * 提交内容
     */
    private void submit() {
        // Tips are checked in the order photo, text, address, and only the first missing item is
        // reported: with no photo and no text, the user sees only the photo tip.
        String tips = "";
        if (TextUtils.isEmpty(imageUrl)) {
            tips = "请上传好消息照片";
        } else if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            tips = "请输入好消息内容";
        } else if (TextUtils.isEmpty(address)) {
            tips = "好消息所在位置不能为空，确保已开启定位服务及权限";
        }
        //提交信息
        if (!TextUtils.isEmpty(tips)) {
            SnackbarUtil.showWarn(this, tips);
            return;
        }

        //压缩图片
        String filePath = ImageCompressor.compressImage(imageUrl, getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath(), 1, 0.5);
        //上传图片
        upload(filePath);
    }

    /**
     * 上传文件
     */
    private void upload(String path) {
        File photo = new File(path.replace("file://", ""));
        MediaType mediaType = null;
        try {
            // If the type string is rejected, mediaType stays null and the body is built without a
            // content type.
            mediaType = MediaType.get("image/*");
        } catch (IllegalArgumentException ignored) {
        }
        RequestBody body = RequestBody.create(photo, mediaType);
        String fileName = photo.getName();
        // The server receives the photo as a multipart part named file, under the photo's own file
        // name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileName, body);
        Call<Result<ResultUpload>> upload = RetrofitClient.create(HttpsUtil.INSTANCE, GoodNewsService.class).upload(filePart);
        // The loading indicator opens here and stays up through the upload and, on success,
        // through the submit request that follows.
        ShowLoading.showEmpty(this);
        upload.enqueue(new Callback<Result<ResultUpload>>() {
            @Override
            public void onResponse(Call<Result<ResultUpload>> call, Response<Result<ResultUpload>> response) {
                if (ResponseUtil.isSuccessNew(response.body())) {
                    ResultUpload result = response.body().result;
                    // On success the loader is left open; doSubmit dismisses it after the second
                    // request finishes.
                    doSubmit(result.getFile_path());
                } else {
                    ShowLoading.dismiss();
                    SnackbarUtil.showWarn(PublishActivity.this, ResponseUtil.getMsgNew(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Result<ResultUpload>> call, Throwable t) {
                t.printStackTrace();
                ShowLoading.dismiss();
                SnackbarUtil.showError(PublishActivity.this, getString(R.string.no_network));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //设置页面返回
        if (requestCode == REQUEST_LOCATION_RIGHT) {
            // The settings screen reports no useful result, so the permission is checked directly:
            // if granted, location starts; if still refused, the dialog shows again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                showLocationDialog();
            }
        }

        // A cancelled camera, preview or picker, or a result without data, changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                imageUrl = data.getData().toString().replace("file://", "");
                showImage("", new File(imageUrl));
                binding.ivImage.setVisibility(View.VISIBLE);
                binding.vAddPhoto.setVisibility(View.GONE);
            } else if (requestCode == REQUEST_CODE_PREVIEW) {
                // Any OK result from the preview clears the photo and brings back the add-photo
                // view, so submit will ask for a photo again.
                imageUrl = "";
                binding.ivImage.setVisibility(View.GONE);
                binding.vAddPhoto.setVisibility(View.VISIBLE);
            } else if (requestCode == REQUEST_CODE_ADDRESS) {
                address = data.getStringExtra("address");
                addressName = data.getStringExtra("addressName");
                location = data.getStringExtra("location");
                // When a place name is present it is joined before the address with a middle dot,
                // so name Park and address Main St show as Park·Main St; with no name, only the
                // address shows.
                String text = (TextUtils.isEmpty(addressName) ? "" : addressName + "·") + address;
                binding.tvAddress.setText(text);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs only when initLocation built a client, stopping location before destroying
        // the client; each step is guarded so a failure is logged and the next step still runs.
        if (locationClient != null) {
            //停止定位
            try {
                AMapLocationManager manager = locationClient.manager;
                if (manager != null) {
                    try {
                        manager.sendMessage(1004, 0L, null);
                    } catch (Throwable t) {
                        Logger.e("ALManager", "stopLocation", t);
                    }
                }
            } catch (Throwable t) {
                Logger.e("AMClt", "stl", t);
            }
            //销毁定位客户端
            try {
                AMapLocationManager manager = locationClient.manager;
                if (manager != null) {
                    try {
                        manager.sendMessage(1011, 0L, null);
                        // The destroyed flag is set only when the destroy message was sent without
                        // throwing.
                        manager.destroyed = true;
                    } catch (Throwable t) {
                        Logger.e("ALManager", "onDestroy", t);
                    }
                }
            } catch (Throwable t) {
                Logger.e("AMClt", "onDy", t);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation result) {
        if (null == result)
            return;
        //解析定位结果
        if (result.errorCode == 0) {
            // A fix with an empty address is ignored, so address stays empty and submit is still
            // blocked.
            if (!TextUtils.isEmpty(result.address)) {
                // A successful fix overwrites whatever the address picker set earlier, including
                // the location string sent to the picker.
                address = result.address;
                addressName = result.poiName;
                // Note the order: longitude comes first, then latitude.
                location = result.longitude + "," + result.latitude;
                String text = (TextUtils.isEmpty(addressName) ? "" : addressName + "·") + address;
                binding.tvAddress.setText(text);
                // The arrow appears only once an address is known, which is also the only time
                // openAddressPicker will open.
                binding.vArrow.setVisibility(View.VISIBLE);
            }
        } else {
            binding.vArrow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the results to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated checkLocationPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only the location request code starts location; grants for other codes are ignored.
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                initLocation();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Any denial shows the settings dialog, whatever the request code.
        showLocationDialog();
    }
}
