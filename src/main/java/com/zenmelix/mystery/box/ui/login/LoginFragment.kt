/*
 * Supplies fragment_login as the layout to its base fragment and sets up no views or state of its
 * own.
 */
package com.zenmelix.mystery.box.ui.login

import android.os.Bundle
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelFragment

class LoginFragment : AppViewModelFragment() {
    override fun layoutId(): Int = R.layout.fragment_login

    override fun initView(savedInstanceState: Bundle?) {

    }
}
