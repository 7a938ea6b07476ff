/*
 * Base activity that binds intent data into subclasses annotated with XPath before the base
 * onCreate runs, and releases that binding on destroy. mHasXPath records the check result, so
 * onDestroy releases only what onCreate bound. It also offers a helper to draw content under a
 * transparent status bar.
 */
package com.zenmelix.mystery.box.base;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brivotec.xrouter.annotation.XPath;
import com.brivotec.xrouter.core.IntentWrapper;
import com.belroto.dev.ui.base.BaseActivity;

import java.lang.annotation.Annotation;

public abstract class AppCompatActivity extends BaseActivity {
  private boolean mHasXPath = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    injectRouterParams();
    super.onCreate(savedInstanceState);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  protected void hideStatusBar() {
    getWindow().setStatusBarColor(Color.TRANSPARENT);
    // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar while keeping
    // insets steady. setStatusBarColor needs API 21, hence the TargetApi mark.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
  }

  // 需要在super.onCreate以前
  protected void injectRouterParams() {
    mHasXPath = hasXPath();
    if (mHasXPath) IntentWrapper.bindData(this);
  }

  protected boolean hasXPath() {
    // getDeclaredAnnotations sees only annotations written on the runtime class itself. A subclass
    // of an annotated activity therefore matches only if it carries XPath too. Types are compared
    // by class name.
    Annotation[] annotations = getClass().getDeclaredAnnotations();
    for (Annotation annotation : annotations) {
      String annotationType = annotation.annotationType().getName();
      if (XPath.class.getName().equals(annotationType)) return true;
    }
    return false;
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mHasXPath) IntentWrapper.release(this);
  }
}
