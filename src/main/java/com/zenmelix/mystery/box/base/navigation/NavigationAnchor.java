/*
 * Implemented by screens that accept navigation parameters as a Bundle.
 */
package com.zenmelix.mystery.box.base.navigation;

import android.os.Bundle;

public interface NavigationAnchor {
  void onNavigation(Bundle params);
}
