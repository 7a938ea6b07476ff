/*
 * Asks the host to switch to tab tabIndex, passing params along.
 */
package com.zenmelix.mystery.box.base.navigation;

import android.os.Bundle;

public interface NavigationController {
  void navigateLocation(int tabIndex, Bundle params);
}
