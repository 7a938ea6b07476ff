/*
 * Two ready-made observers for ApiException LiveData: Default only prints the stack trace, while
 * Toast prints it and also shows the exception message as a short toast; both ignore a null value.
 */
package com.zenmelix.mystery.box.network

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils

abstract class ErrorObserver : Observer<ApiException> {

    object Default : ErrorObserver() {
        override fun onChanged(t: ApiException?) {
            t?.printStackTrace()
        }
    }

    object Toast : ErrorObserver() {
        override fun onChanged(t: ApiException?) {
            t?.run {
                printStackTrace()
                ToastUtils.showShort(t.message)
            }
        }

    }
}
