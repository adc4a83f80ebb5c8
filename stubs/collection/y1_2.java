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

import u1.a_2;
import u1.c_2;
import u1.d_2;

/**
 * Stands in for the AMap location SDK's manager (not served from Maven Central). Messages to b():
 * 1018 options, 1002 listener, 1003 start, 1004 stop, 1011 destroy. It works on its own thread: the
 * fix comes from Android's LocationManager, the address from Geocoder, and each result is handed
 * to the listener on the main thread; no fix gives the error code 13 (12 without the permission).
 */
public class y1_2 implements Handler.Callback, LocationListener {
    public c_2 y = new c_2();
    public Handler d;
    public boolean s;
    private final Context context;
    private final Geocoder geocoder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile d_2 listener;

    public y1_2(Context context) {
        this.context = context;
        geocoder = new Geocoder(context);
        HandlerThread thread = new HandlerThread("ALManager");
        thread.start();
        d = new Handler(thread.getLooper(), this);
    }

    public void b(int what, long delayMs, Object obj) {
        d.sendMessageDelayed(d.obtainMessage(what, obj), delayMs);
    }

    @Override
    public boolean handleMessage(Message msg) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        switch (msg.what) {
            case 1018:
                y = (c_2) msg.obj;
                break;
            case 1002:
                listener = (d_2) msg.obj;
                break;
            case 1003:
                try {
                    // The newest last known fix answers at once; the providers then send new ones.
                    Location last = null;
                    for (String provider : manager.getProviders(true)) {
                        manager.requestLocationUpdates(provider, y.a, 0, this, d.getLooper());
                        Location known = manager.getLastKnownLocation(provider);
                        if (known != null && (last == null || known.getTime() > last.getTime())) {
                            last = known;
                        }
                    }
                    onLocationChanged(last);
                } catch (SecurityException e) {
                    deliver(new a_2(), 12);
                }
                break;
            case 1004:
                manager.removeUpdates(this);
                break;
            case 1011:
                manager.removeUpdates(this);
                listener = null;
                d.getLooper().quitSafely();
                break;
        }
        return true;
    }

    @Override
    public void onLocationChanged(Location location) {
        a_2 fix = new a_2();
        if (location == null) {
            deliver(fix, 13);
            return;
        }
        fix.q = location.getLatitude();
        fix.r = location.getLongitude();
        if (y.e) {
            try {
                List<Address> found = geocoder.getFromLocation(fix.q, fix.r, 1);
                if (found != null && !found.isEmpty()) {
                    fix.f = found.get(0).getAddressLine(0);
                    fix.g = found.get(0).getFeatureName();
                }
            } catch (IOException e) {
                Logger.e("ALManager", "geocode", e);
            }
        }
        deliver(fix, 0);
    }

    private void deliver(a_2 fix, int errorCode) {
        fix.m = errorCode;
        main.post(() -> {
            d_2 l = listener;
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
