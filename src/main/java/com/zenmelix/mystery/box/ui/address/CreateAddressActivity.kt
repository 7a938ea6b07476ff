/*
 * Lets the user enter an address and create it, or, when addressBean is non-null, pre-fills the
 * fields from that bean so the address can be edited or deleted. Every action goes through
 * AddressViewModel, and the activity watches its LiveData. A non-empty create result, or any
 * update or delete emission, shows a toast and closes the screen. Errors and loading state are
 * handed to the base-class helpers. The default switch only sets a local flag, which the save
 * click reads.
 */
package com.zenmelix.mystery.box.ui.address

import android.os.Bundle
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityCreateAddressLayoutBinding
import com.zenmelix.mystery.box.network.ErrorObserver
import com.zenmelix.mystery.box.network.bean.AddressBean
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.address.vm.AddressViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XPath

@XPath
class CreateAddressActivity : AppViewModelActivity() {
    /**
     * The generated DataBinder fills this field from the launching intent under the key
     * addressBean.
     */
    @Parcelable
    var addressBean: AddressBean? = null
    private val addressViewModel: AddressViewModel by viewModels()
    /**
     * Binds to a view that is already inflated, so the first access has to come after the layout
     * from layoutId has been set.
     */
    private val binding by lazy {
        ActivityCreateAddressLayoutBinding.bind(findViewById(R.id.rootView))
    }

    override fun layoutId() = R.layout.activity_create_address_layout

    override fun initView(savedInstanceState: Bundle?) {
        if (addressBean != null) {
            binding.etAddress.setText(addressBean?.area)
            binding.etAddressContent.setText(addressBean?.address)
            binding.etPhone.setText(addressBean?.phone)
            binding.etName.setText(addressBean?.name)
            binding.title.title.text = "修改地址"
            binding.title.showRightText("删除")
            binding.title.findViewById<TextView>(R.id.tv_right).click {
                addressViewModel.delAddress(addressBean!!.id)
            }
            addressViewModel.delAddressLiveData.observe(this) {
                ToastUtils.showShort("删除成功！")
                finish()
            }
            addressViewModel.updateAddressLiveData.observe(this) {
                ToastUtils.showShort("更新成功！")
                finish()
            }
        }
        setupError(addressViewModel.errorLiveData, ErrorObserver.Toast)
        addressViewModel.createAddressLiveData.observe(this) {
            // Only a non-empty result counts as a successful create; an empty one leaves the
            // screen open.
            if (it.isNotEmpty()) {
                ToastUtils.showShort("添加成功！")
                finish()
            }
        }
        setupLoadingState(addressViewModel.loadingLiveData)
        // Both lambdas below capture this flag, and it starts false, so a save made without
        // touching the switch never asks for a default address.
        var setDefaultAddress = false
        findViewById<Switch>(R.id.default_switch).setOnCheckedChangeListener { compoundButton, isChecked ->
            setDefaultAddress = isChecked
        }
        binding.saveAddress.click {
            // Null text becomes an empty string, and no field is checked here, so empty values go
            // straight to the view model.
            val area = binding.etAddress.text?.toString() ?: ""
            val name = binding.etName.text?.toString() ?: ""
            val phone = binding.etPhone.text?.toString() ?: ""
            val detailedAddress = binding.etAddressContent.text?.toString() ?: ""
            val userId = UserPreference.getUser().id
            // The same check on the bean as in initView picks between updating the existing id and
            // creating a new address.
            if (addressBean != null) {
                addressViewModel.updateAddress(userId, area, detailedAddress, name, phone, setDefaultAddress,addressBean!!.id)
            } else {
                addressViewModel.createAddress(userId, area, detailedAddress, name, phone, setDefaultAddress)
            }
        }
    }
}
