package collection;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.List;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Stands in for the AMap location SDK's manager (not served from Maven Central). Messages to
 * sendMessage(): 1018 options, 1002 listener, 1003 start, 1004 stop, 1011 destroy. It works on its
 * own thread: the fix comes from Android's LocationManager, the address from Geocoder, and each
 * result is handed to the listener on the main thread; no fix gives the error code 13 (12 without
 * the permission).
 */
public class AMapLocationManager implements Handler.Callback, LocationListener {
    public AMapLocationClientOption option = new AMapLocationClientOption();
    public Handler handler;
    public boolean destroyed;
    private final Context context;
    private final Geocoder geocoder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile AMapLocationListener listener;

    public AMapLocationManager(Context context) {
        this.context = context;
        geocoder = new Geocoder(context);
        HandlerThread thread = new HandlerThread("ALManager");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    public void sendMessage(int what, long delayMs, Object obj) {
        handler.sendMessageDelayed(handler.obtainMessage(what, obj), delayMs);
    }

    @Override
    public boolean handleMessage(Message msg) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        switch (msg.what) {
            case 1018:
                option = (AMapLocationClientOption) msg.obj;
                break;
            case 1002:
                listener = (AMapLocationListener) msg.obj;
                break;
            case 1003:
                try {
                    // The newest last known fix answers at once; the providers then send new ones.
                    Location last = null;
                    for (String provider : manager.getProviders(true)) {
                        manager.requestLocationUpdates(provider, option.interval, 0, this, handler.getLooper());
                        Location known = manager.getLastKnownLocation(provider);
                        if (known != null && (last == null || known.getTime() > last.getTime())) {
                            last = known;
                        }
                    }
                    onLocationChanged(last);
                } catch (SecurityException e) {
                    deliver(new AMapLocation(), 12);
                }
                break;
            case 1004:
                manager.removeUpdates(this);
                break;
            case 1011:
                manager.removeUpdates(this);
                listener = null;
                handler.getLooper().quitSafely();
                break;
        }
        return true;
    }

    @Override
    public void onLocationChanged(Location location) {
        AMapLocation fix = new AMapLocation();
        if (location == null) {
            deliver(fix, 13);
            return;
        }
        fix.latitude = location.getLatitude();
        fix.longitude = location.getLongitude();
        if (option.needAddress) {
            try {
                List<Address> found = geocoder.getFromLocation(fix.latitude, fix.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    fix.address = found.get(0).getAddressLine(0);
                    fix.poiName = found.get(0).getFeatureName();
                }
            } catch (IOException e) {
                Logger.e("ALManager", "geocode", e);
            }
        }
        deliver(fix, 0);
    }

    private void deliver(AMapLocation fix, int errorCode) {
        fix.errorCode = errorCode;
        main.post(() -> {
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(fix);
            }
        });
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
