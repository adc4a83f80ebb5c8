/*
 * Finds the binding classes by listing the directory that holds ActivityBaseBinding's class file.
 * It calls each class's static inflate into a throwaway FrameLayout and then checks the count, so
 * a layout error fails under its binding's name.
 */
package com.pelvivan.goodnews.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvivan.goodnews.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates every binding class of this package: a layout that lacks a view its binding looks up,
 * or has it with another type, fails.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  @Test
  public void everyBindingInflates() throws Exception {
    ActivityController<AppCompatActivity> controller =
        Robolectric.buildActivity(AppCompatActivity.class);
    // Material widgets refuse to inflate without a MaterialComponents theme, so the theme is set
    // before setup creates the activity.
    controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
    AppCompatActivity activity = controller.setup().get();
    LayoutInflater inflater = activity.getLayoutInflater();
    ViewGroup parent = new FrameLayout(activity);
    // the compiled binding classes lie beside ActivityBaseBinding.class
    File dir = new File(ActivityBaseBinding.class.getResource("ActivityBaseBinding.class").toURI())
        .getParentFile();
    int count = 0;
    for (String file : dir.list()) {
      // Other classes in the same directory, such as nested ones, are skipped.
      if (!file.endsWith("Binding.class")) {
        continue;
      }
      String name = file.substring(0, file.length() - ".class".length());
      Method inflate = Class.forName(ActivityBaseBinding.class.getPackage().getName() + "." + name)
          .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
      try {
        // The parent supplies layout params while false keeps the view out of it, and the receiver
        // is null because inflate is static.
        assertNotNull(name, inflate.invoke(null, inflater, parent, false));
      } catch (InvocationTargetException e) {
        // Reports the inflation's own error under the binding's name instead of the reflective
        // wrapper.
        throw new AssertionError(name, e.getCause());
      }
      count++;
    }
    // This check also fails if the listing finds too few or too many classes, including none at
    // all.
    assertEquals(29, count);
  }
}
