/*
 * Base fragment for tab screens. It can reach its host as a NavigationController, and it ignores
 * incoming navigation parameters unless a subclass overrides onNavigation.
 */
package com.zenmelix.mystery.box.base.navigation;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zenmelix.mystery.box.base.AppViewModelFragment;

public abstract class NavigationFragment extends AppViewModelFragment implements NavigationAnchor {

  public NavigationController getNavigationController() {
    FragmentActivity activity = getActivity();
    if (activity instanceof NavigationController) {
      return (NavigationController) activity;
    }
    // When the host is not a controller, or the fragment is detached, a do-nothing controller is
    // returned, so callers never get null.
    return (tabIndex, params) -> {
      // NO OP
    };
  }

  @Override
  public void onNavigation(Bundle params) {
    // NO OP
  }
}
