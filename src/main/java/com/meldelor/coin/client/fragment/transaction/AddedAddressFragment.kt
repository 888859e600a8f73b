/*
 * Shows a form for adding a new shipping address or editing an existing one, checks each field,
 * and sends the result to AddAddressViewModel as an AddressBean. initView reads the fragment
 * arguments, fills the form and wires the listeners. initData starts the country and state/city
 * requests and watches the save results. When the selected country code is "US", state and city
 * come from a picker dialog shown in one combined row; for any other country they are typed into
 * separate province and city fields. The check* helpers both return a field's valid text and
 * switch that field's error tip on or off, so any call to them also changes the UI. A successful
 * save notifies other screens through Messenger and closes the host activity.
 */
package com.meldelor.coin.client.fragment.transaction

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ObjectUtils
import com.meldelor.coin.client.R
import com.meldelor.coin.client.activity.transaction.OrderDetailActivity
import com.meldelor.coin.client.bean.transation.AddressBean
import com.meldelor.coin.client.bean.transation.AddressStateAndCityBean
import com.meldelor.coin.client.bean.transation.CountryItemBean
import com.meldelor.coin.client.bean.transation.SelectAddressStateAndCityBean
import com.meldelor.coin.client.databinding.FragmentAddressAddedBinding
import com.meldelor.coin.client.dialog.transaction.SelectCountryDialog
import com.meldelor.coin.client.dialog.transaction.SelectStateAndCityDialog
import com.meldelor.coin.client.util.notification.NotificationDialogController
import com.meldelor.coin.client.viewmodel.CommonNotificationViewModel
import com.meldelor.coin.client.viewmodel.transaction.AddAddressViewModel
import com.meldelor.coin.client.viewmodel.transaction.products.PublishProductsViewModel
import com.meldelor.coin.extensions.runDelayedUntilDestroy
import com.meldelor.coin.extensions.setOnSafeClick
import com.meldelor.coin.lib.base.fragment.BaseFragment
import com.meldelor.coin.lib.logger.WPTLogger
import com.meldelor.coin.lib.uikit.toast.FancyToast
import com.meldelor.coin.lib.util.KeyboardUtil
import com.meldelor.coin.lib.util.store.UserInfoStore
import com.meldelor.coin.messenger.Messenger

/**
 * Built through BaseFragment, which supplies viewModel, binding and hostActivity, and calls
 * initView and initData.
 */
class AddedAddressFragment : BaseFragment<AddAddressViewModel, FragmentAddressAddedBinding>() {

    /**
     * Set from the "is_edit" argument. When true, the form is filled from editAddress and submit
     * calls updateAddress instead of addAddress.
     */
    private var isEdit = false
    private var emptyOrderUri: String? = null//没有地址的时候的订单URI，用于添加地址后打开订单详情页
    /**
     * The address being edited, read from the "address_bean" argument. Its id goes onto the
     * updated bean, and its country replaces the server default once the country list arrives.
     */
    private var editAddress: AddressBean? = null
    /**
     * Stays null until the state/city request returns. Tapping the state/city row while it is null
     * shows a loading dialog instead of the picker.
     */
    private var stateAndCityData: AddressStateAndCityBean? = null
    /**
     * Filled from the country-list response. An empty list makes the country button show a
     * network-error toast instead of opening the dialog.
     */
    private val countryList = mutableListOf<CountryItemBean>()
    /**
     * ViewModelProvider(this) scopes this view model to the fragment, so it lives as long as the
     * fragment and is not shared with the activity.
     */
    private val productsViewModel by lazy { ViewModelProvider(this).get(PublishProductsViewModel::class.java) }
    private val hotCountryList = mutableListOf<CountryItemBean>()
    /**
     * Null until the country list loads or the user picks a country. Submit refuses to proceed
     * while it is null, and its code decides between the US and non-US layouts.
     */
    private var selectedCountry: CountryItemBean? = null
    private var isEmptyAddress = false
    /**
     * The order of this list is the order in which the IME "next" action moves between fields, and
     * it must be assigned before setupInputListeners runs.
     */
    private var editTexts = arrayListOf<EditText>()
    private val logTag = "AddedAddressActivity"
    /**
     * Holds the state and city that are currently chosen. It is passed to the picker dialog, and
     * the dialog callbacks read the choice back from it. The US layout writes the typed province
     * and city into it, and the bean's state and city are taken from it while the combined row is
     * visible.
     */
    private var selectedStateAndCity = SelectAddressStateAndCityBean()
    /**
     * Built on first access, and it needs a non-null hostActivity and the view model, so
     * only touch it from initView onward. The cast fails at runtime unless AddAddressViewModel is
     * also a CommonNotificationViewModel.
     */
    private val notificationController by lazy { NotificationDialogController(hostActivity!!, this, viewModel as CommonNotificationViewModel) }
    /**
     * Read from "is_show_pay_success_ui". It only has an effect together with a non-empty
     * emptyOrderUri.
     */
    private var showPaySuccessUi: Boolean = false

    override fun initView() {
        isEdit = arguments?.getBoolean("is_edit", false)?:false
        emptyOrderUri=arguments?.getString("emptyAddressOrderUri")
        showPaySuccessUi = arguments?.getBoolean("is_show_pay_success_ui")?:false
        WPTLogger.error("TAG", "initViews: isEmpty = $isEmptyAddress, isEdit = $isEdit, emptyAddressOrderUri = $emptyOrderUri")
        // The payment-success header and the "buyGoods" notification scene appear only when both
        // an order URI and the flag are present. In every other case the header is hidden.
        if (ObjectUtils.isNotEmpty(emptyOrderUri)&&showPaySuccessUi){
            binding.viewPaySuccess.root.isVisible=true
            notificationController.setScene("buyGoods")

        }else binding.viewPaySuccess.root.isVisible=false
        // In edit mode the country and the state/city fields are set again later in initData. This
        // step fills only the text fields that do not depend on the country.
        if (isEdit) {
            editAddress = arguments?.getParcelable("address_bean")
            fillAddressFields(editAddress)
        } else {
            // A new address starts with the user's nickname as the recipient name, or empty if no
            // user info is stored.
            binding.orderLastNameEt.setText(UserInfoStore.getUserInfo()?.nickname ?: "")
        }
        editTexts = arrayListOf(
            binding.orderLastNameEt,
            binding.orderStreetEt,
            binding.orderHouseEt,
            binding.orderProvinceEt,
            binding.orderCityEt,
            binding.orderPostalCodeEt,
            binding.orderPhoneEt
        )
        // Must come after editTexts is assigned, because the editor-action listeners are attached
        // by iterating that list.
        setupInputListeners()
        // 提交按钮
        binding.orderSubmit.setOnSafeClick {
            // Trimmed, unlike the other fields, and sent as additionalAddressInfo without passing
            // through a check helper.
            val detailAddress = binding.orderHouseEt.text.toString().trim()

            var addressCheckOk = false
            // The checks run in form order, and each failure returns at once. Only the first
            // failing field gets focus and a toast, though the check helpers called along the way
            // may already have turned on their own tips.
            if (selectedCountry == null) {
                FancyToast.show(hostActivity, hostActivity?.getString(R.string.Select_Country))
                return@setOnSafeClick
            }

            // checkLastName returns "" for an empty value or one outside 2 to 50 characters, so a
            // single isBlank test covers every rejection.
            if (checkLastName().isBlank()) {
                focusEditTextWithKeyboard(binding.orderLastNameEt)
                FancyToast.show(hostActivity, getString(R.string.Enter_Recipient_s_Name))
                return@setOnSafeClick
            }

            if (checkStreet().isBlank()) {
                focusEditTextWithKeyboard(binding.orderStreetEt)
                FancyToast.show(hostActivity, getString(R.string.Enter_street_address))
                return@setOnSafeClick
            }

            // More than 35 trimmed characters only shows the tip. No toast or focus change
            // follows, and addressCheckOk stays false, so a 36-character value silently blocks
            // submit.
            if (detailAddress.length > 35) {
                binding.orderHouseTip.isVisible = true
            }
            // 校验省份和城市
            else if (binding.clStateAndCityContainer.isVisible && getStateAndCityText().isBlank()) {
                showStateAndCityDialog()
                // 延迟提示选择州和城市
                runDelayedUntilDestroy(200L) {
                    FancyToast.show(hostActivity, getString(R.string.Choose_continent_city))
                }
            } else if (binding.clProvinceContainer.isVisible && checkProvince().isBlank()) {
                focusEditTextWithKeyboard(binding.orderProvinceEt)
                FancyToast.show(hostActivity, getString(R.string.Enter_State))
            } else if (binding.clCityContainer.isVisible && checkCity().isBlank()) {
                focusEditTextWithKeyboard(binding.orderCityEt)
                FancyToast.show(hostActivity, getString(R.string.Enter_City))
            } else if (checkPostalCode().isBlank()) {
                focusEditTextWithKeyboard(binding.orderPostalCodeEt)
                FancyToast.show(hostActivity, getString(R.string.Enter_Postal_Code))
            } else if (checkPhone().isBlank()) {
                focusEditTextWithKeyboard(binding.orderPhoneEt)
                FancyToast.show(hostActivity, getString(R.string.Enter_mobile_number))
            } else {
                // Reached only when every visible field has passed. Any earlier branch leaves the
                // flag false and ends the click.
                addressCheckOk = true
            }

            if (!addressCheckOk) {
                return@setOnSafeClick
            }
            // The check helpers are called again here to read the values. Every one of them has
            // just passed, so none returns "".
            val bean = AddressBean(
                fullName = checkLastName(),
                streetAddress = checkStreet(),
                additionalAddressInfo = detailAddress,
                addressState = if (isStateAndCityVisible()) selectedStateAndCity.selectState.name else checkProvince(),
                postalCode = checkPostalCode(),
                city = if (isStateAndCityVisible()) selectedStateAndCity.selectCity.name else checkCity(),
                phoneNumber = checkPhone().replace("[^0-9]".toRegex(), ""),
                countryCode = selectedCountry?.code,
                phoneCountryCode = selectedCountry?.phoneCode,
                orderUri = emptyOrderUri
            )
            WPTLogger.error(logTag, "initViews: bean = $bean mSelectCountry = $selectedCountry")
            // Only the update path copies the edited address id onto the bean. A new address is
            // sent without one.
            if (isEdit) {
                bean.id = editAddress?.id
                viewModel.updateAddress(bean)
            } else {
                viewModel.addAddress(bean)
            }

        }
        // Captured by the click lambda, so it starts true, and each tap flips it. The first tap
        // shows the phone hint, the second hides it, and so on.
        var isCanShowTip = true

        binding.orderPhoneDes.setOnSafeClick {
            binding.orderPhoneDesTip.isVisible = isCanShowTip
            isCanShowTip = !isCanShowTip
        }

        binding.orderHouseTv.text = SpannableStringBuilder(getString(R.string.Apartment_unit_building_floor_room))
        // 设置国家

        binding.chooseCountry.setOnSafeClick {
            // countryList stays empty until the country-list response arrives, so an early tap
            // ends in the network-error toast.
            if (ObjectUtils.isNotEmpty(countryList)) {
                SelectCountryDialog(
                    hostActivity!!, countryList, selectedCountry
                ) { country ->
                    selectedCountry = country
                    binding.chooseCountry.text = country?.name
                    // The code and the phone code are joined with no separator.
                    binding.orderPhoneCountrySelect.text = country?.code + country?.phoneCode

                    // 更新地址字段显示
                    updateAddressFieldVisibility()

                    if (isUsAddress()) {
                        // 美国
                        if (ObjectUtils.isEmpty(selectedStateAndCity.selectState.name) && ObjectUtils.isEmpty(
                                selectedStateAndCity.selectCity.name
                            )
                        ) {
                            binding.stateAndCityEt.setText(getString(R.string.Select_State_City))
                        } else if (ObjectUtils.isEmpty(selectedStateAndCity.selectCity.name)) {
                            binding.stateAndCityEt.setText(
                                "${selectedStateAndCity.selectState?.name}," + getString(R.string.Select_State_City)
                            )
                        } else {
                            binding.stateAndCityEt.setText("${selectedStateAndCity.selectState?.name},${selectedStateAndCity.selectCity?.name}")
                        }

                    } else {
                        // For a non-US country the separate fields keep their typed text unless a
                        // state or city name is already stored, in which case the stored name
                        // replaces it.
                        binding.orderProvinceEt.setText(
                            if (ObjectUtils.isEmpty(selectedStateAndCity.selectState.name)) checkProvince() else selectedStateAndCity.selectState.name
                        )
                        binding.orderCityEt.setText(
                            if (ObjectUtils.isEmpty(selectedStateAndCity.selectCity.name)) checkCity() else selectedStateAndCity.selectCity.name
                        )
                    }
                }.setCommonCountries(hotCountryList).show()
            } else {
                FancyToast.show(hostActivity, getString(R.string.Network_Error_))
            }
        }
        binding.stateAndCityTv.text = "${getString(R.string.State)},${getString(R.string.City)}"
        // 州和城市选择器
        binding.stateAndCityEt.setOnSafeClick {
            // Until the data arrives, only a loading dialog is shown. The stateAndCity observer in
            // initData dismisses it and opens the picker once the data is loaded.
            if (ObjectUtils.isEmpty(stateAndCityData)) {
                showLoading(getString(R.string.Loading___))
            } else {
                showStateAndCityDialog()
            }
        }
    }

    /**
     * 检查州和城市选择栏是否可见
     * @return true 如果州和城市选择栏可见，false 其他情况
     */
    private fun isStateAndCityVisible(): Boolean {
        // Visibility of this container is the switch between picked values and typed values
        // throughout the form.
        return binding.clStateAndCityContainer.isVisible
    }

    /**
     * 检查当前是否为美国地址
     * @return true 如果选择的是美国，false 其他情况
     */
    private fun isUsAddress(): Boolean {
        // Compares the selected country's code with "US" and is false while no country is
        // selected.
        return selectedCountry?.code == "US"
    }

    /**
     * 设置所有输入框的监听器
     */
    private fun setupInputListeners() {
        // 使用高阶函数简化焦点监听器设置
        val focusSettings = listOf(
            // 姓名焦点监听
            binding.orderLastNameEt to { view: View, hasFocus: Boolean ->
                if (!hasFocus) checkLastName()
            },

            // 街道焦点监听
            binding.orderStreetEt to { view: View, hasFocus: Boolean ->
                if (!hasFocus) checkStreet()
            },

            // 门牌号焦点监听
            binding.orderHouseEt to { view: View, hasFocus: Boolean ->
                if (!hasFocus && binding.orderHouseEt.text.toString().trim().length > 35) {
                    // The tip is only ever shown here. Editing the text hides it again through the
                    // text watcher further down.
                    binding.orderHouseTip.isVisible = true
                }
            },

            // 邮编焦点监听
            binding.orderPostalCodeEt to { view: View, hasFocus: Boolean ->
                if (!hasFocus) checkPostalCode()
            },

            // 省份焦点监听
            binding.orderProvinceEt to { view: View, hasFocus: Boolean ->
                if (!hasFocus) checkProvince()
            },

            // 城市焦点监听
            binding.orderCityEt to { view: View, hasFocus: Boolean ->
                if (!hasFocus) checkCity()
            },

            // 手机号焦点监听
            binding.orderPhoneEt to { view: View, hasFocus: Boolean ->
                if (!hasFocus) checkPhone()
            }
        )

        // 统一设置焦点监听器
        focusSettings.forEach { (editText, focusListener) ->
            editText.setOnFocusChangeListener(focusListener)
        }

        // 文本变化监听器数组
        val textWatchers = listOf(
            // 姓名变化监听
            binding.orderLastNameEt to object : TextWatcher {
                // Each watcher reacts only in afterTextChanged and hides its field's tip as soon
                // as the text changes. The tip can reappear on the next focus loss or submit.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.orderLastNameTip.isVisible = false
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },

            // 街道变化监听
            binding.orderStreetEt to object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.orderStreetTip.isVisible = false
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },

            // 门牌号变化监听
            binding.orderHouseEt to object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.orderHouseTip.isVisible = false
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },

            // 邮编变化监听
            binding.orderPostalCodeEt to object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.orderPostalCodeTip.isVisible = false
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },

            // 省份变化监听
            binding.orderProvinceEt to object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.orderProvinceTip.isVisible = false
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },

            // 城市变化监听
            binding.orderCityEt to object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.orderCityTip.isVisible = false
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },

            // 手机号变化监听
            binding.orderPhoneEt to object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.orderPhoneTip.isVisible = false
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )

        // 统一设置文本变化监听器
        textWatchers.forEach { (editText, watcher) ->
            editText.addTextChangedListener(watcher)
        }

        // 统一设置键盘动作监听
        editTexts.forEach { editText ->
            editText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // The action is consumed even when no later empty field exists, so focus then
                    // stays where it is.
                    val nextEditText= findNextEmptyEditText(v)
                    nextEditText?.requestFocus()
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * 从指定位置开始查找下一个未填写的EditText
     * @param currentEditText 当前正在编辑的EditText
     * @return 找到的下一个为空的EditText，如果没有找到则返回null
     */
    private fun findNextEmptyEditText(currentEditText: TextView?): EditText? {
        // If the address-details container is hidden, this returns null, and "next" does nothing.
        if (!binding.clOtherAddressInfo.isVisible) return null
        // 如果当前没有EditText或列表为空，直接返回null
        if (currentEditText == null || editTexts.isEmpty()) return null

        // 找到当前EditText在列表中的位置
        val currentIndex = editTexts.indexOf(currentEditText)
        // Only fields in editTexts take part. An editor action from any other view yields null.
        if (currentIndex == -1) return null

        // 从当前位置开始向后查找
        for (i in currentIndex + 1 until editTexts.size) {
            // The search runs forward only and never wraps around. For example, from the street
            // field with the house number filled and the province and city hidden in the US
            // layout, the first empty and shown field found is the postal code.
            val editText = editTexts[i]
            // 检查是否为空并且可见
            if (editText.text.toString().trim().isEmpty() && editText.isShown) {
                // isShown also requires every parent to be visible, so fields inside hidden
                // containers are skipped.
                return (editText as EditText)
            }
        }
        return null
    }

    /**
     * Places the cursor at the end of the field, then shows the keyboard for it after 200 ms
     * through runDelayedUntilDestroy.
     */
    private fun focusEditTextWithKeyboard(editText: EditText) {
        editText.setSelection(editText.text.length)
        runDelayedUntilDestroy(200L) {
            KeyboardUtil.showSoftInput(hostActivity, editText)
        }
    }

    /**
     * Fills only the text fields. The combined state/city row gets "state,city", while the country
     * and the separate province and city fields are filled in initData once the country list
     * arrives. A null address leaves the form unchanged.
     */
    private fun fillAddressFields(address: AddressBean?) {
        address?.apply {
            binding.orderLastNameEt.setText(fullName)
            binding.orderStreetEt.setText(streetAddress)
            binding.orderHouseEt.setText(additionalAddressInfo)
            binding.stateAndCityEt.setText("${addressState},$city")
            binding.orderPostalCodeEt.setText(postalCode)
            binding.orderPhoneEt.setText(phoneNumber)
        }
    }

    /**
     * The dialog gets stateAndCityData as it is at the time of the call, and that value can still
     * be null if the submit check opens the picker before the data has loaded.
     */
    private fun showStateAndCityDialog() {
        SelectStateAndCityDialog(
            hostActivity!!,
            stateAndCityData,
            selectedStateAndCity,
            selectCallback = {
                if (ObjectUtils.isNotEmpty(selectedStateAndCity.selectState.name) && ObjectUtils.isNotEmpty(
                        selectedStateAndCity.selectCity.name
                    )
                ) {
                    // When both a state and a city are picked, the combined text is shown and the
                    // layout returns to the single picker row.
                    binding.stateAndCityEt.setText("${selectedStateAndCity.selectState?.name},${selectedStateAndCity.selectCity?.name}")
                    // A zip code attached to the selection overwrites the postal code field, but
                    // only when it is non-empty.
                    if (ObjectUtils.isNotEmpty(selectedStateAndCity.zip_codes)) {
                        binding.orderPostalCodeEt.setText(selectedStateAndCity.zip_codes)
                    }


                    binding.clStateAndCityContainer.isVisible = true
                    // 隐藏其他地址
                    binding.clProvinceContainer.isVisible = false
                    binding.clCityContainer.isVisible = false

                    binding.stateAndCityTip.isVisible = false
                } else if (ObjectUtils.isNotEmpty(selectedStateAndCity.selectState.name)) {
                    // With a state but no city, the form switches to the separate fields. The
                    // province is prefilled, the city is cleared and focused, and submit then
                    // validates those typed fields instead of the picker.
                    binding.clStateAndCityContainer.isVisible = false
                    binding.clProvinceContainer.isVisible = true
                    binding.clCityContainer.isVisible = true

                    binding.stateAndCityTip.isVisible = false
                    binding.orderProvinceEt.setText(selectedStateAndCity.selectState.name)
                    binding.orderCityEt.setText("")
                    focusEditTextWithKeyboard(binding.orderCityEt)
                }
            },
            customSelectCallback = {
                binding.clStateAndCityContainer.isVisible = false
                binding.clProvinceContainer.isVisible = true
                binding.clCityContainer.isVisible = true

                binding.stateAndCityTip.isVisible = false
                binding.orderProvinceEt.setText(selectedStateAndCity.selectState.name ?: "")
                binding.orderCityEt.setText(selectedStateAndCity.selectCity.name ?: "")
                focusEditTextWithKeyboard(binding.orderProvinceEt)
            }).show()
    }

    /**
     * Registers the observers and starts both requests. The loaded data later overrides some of
     * the values set in initView.
     */
    override fun initData() {
        viewModel.addResult.observe(this) {
            Log.e(logTag, "add address: data = $it")
            // A failed result does nothing here, so the form stays open. On success, event 10012
            // is sent with an empty Bundle.
            if (it.isSuccess) {
                Messenger.getInstance().dispatch(10012, Bundle())
                // An address added from an order that had no address also sends event 10017 and
                // opens that order's detail screen before the activity finishes.
                if (ObjectUtils.isNotEmpty(emptyOrderUri)){
                    Messenger.getInstance().dispatch(10017,Bundle())
                    OrderDetailActivity.startActivity(hostActivity,emptyOrderUri)//打开订单详情，刷新地址
                }
                hostActivity?.finish()
            }
        }
        viewModel.updateResult.observe(this) {
            Log.e(logTag, "update: data = $it")
            // Updates skip the order-URI handling and only notify and finish.
            if (it.isSuccess) {
                Messenger.getInstance().dispatch(10012, Bundle())
                hostActivity?.finish()
            }
        }
        productsViewModel.getCountryList("address")
        productsViewModel.countryList.observe(this) { data ->
            if (isEdit) {
                if (editAddress != null) {
                    binding.chooseCountry.text = editAddress?.countryName
                    binding.orderPhoneCountrySelect.text = editAddress?.countryCode + editAddress?.phoneCountryCode
                    selectedCountry = CountryItemBean(
                        editAddress?.countryCode,
                        name = editAddress?.countryName,
                        phoneCode = editAddress?.phoneCountryCode
                    )
                    // 修改省份和城市设置
                    binding.stateAndCityEt.setText("${editAddress?.addressState},${editAddress?.city}")
                    binding.orderProvinceEt.setText(editAddress?.addressState)
                    binding.orderCityEt.setText(editAddress?.city)
                    // The state and city names are copied into selectedStateAndCity, so the
                    // combined row counts as complete for getStateAndCityText without the picker
                    // being opened.
                    selectedStateAndCity.selectState.name = editAddress?.addressState
                    selectedStateAndCity.selectCity.name = editAddress?.city
                }
            } else {
                binding.chooseCountry.text = data?.default?.name
                binding.orderPhoneCountrySelect.text = (data?.default?.code ?: "") + (data?.default?.phoneCode ?: "")
                selectedCountry = data?.default
            }
            // 更新地址字段显示状态
            updateAddressFieldVisibility()
            // Cleared before filling, so a repeated response replaces the lists instead of adding
            // duplicates.
            countryList.clear()
            countryList.addAll(data?.list ?: listOf())

            hotCountryList.clear()
            hotCountryList.addAll(data?.hotCountryList ?: listOf())
        }
        productsViewModel.getStateAndCity()
        productsViewModel.stateAndCity.observe(this) { data ->
            stateAndCityData = data
            // The picker opens only if the user tapped the state/city row while the data was
            // loading. Otherwise the data is just stored.
            if (isLoadingShowing()) {
                dismissLoading()
                showStateAndCityDialog()
            }
        }
    }

    /**
     * 更新地址字段显示状态
     */
    private fun updateAddressFieldVisibility() {
        // Switching to US copies the separate province and city fields into selectedStateAndCity.
        // Because this reads through the check helpers, an empty or over-long field is stored as
        // "" and its error tip is turned on.
        if (isUsAddress()) {
            binding.clStateAndCityContainer.isVisible = true
            // 隐藏其他地址
            binding.clProvinceContainer.isVisible = false
            binding.clCityContainer.isVisible = false

            selectedStateAndCity.selectState.name = checkProvince()
            selectedStateAndCity.selectCity.name = checkCity()
        } else {
            binding.clStateAndCityContainer.isVisible = false
            binding.clProvinceContainer.isVisible = true
            binding.clCityContainer.isVisible = true
        }
    }

    /**
     * The length is measured on the untrimmed text. An empty value gives one message, and a value
     * shorter than 2 or longer than 50 characters gives another. Either way, "" is returned.
     */
    private fun checkLastName(): String {
        return binding.orderLastNameEt.text.toString().let {
            when {
                TextUtils.isEmpty(it) -> {
                    binding.orderLastNameTip.isVisible = true
                    binding.orderLastNameTip.text = getString(R.string.Please_enter_your_name)
                    ""
                }

                it.length < 2 || it.length > 50 -> {
                    binding.orderLastNameTip.isVisible = true
                    binding.orderLastNameTip.text = getString(R.string.Please_enter_a_first_name_with_2_to_50_characters)
                    ""
                }

                else -> {
                    binding.orderLastNameTip.isVisible = false
                    it
                }
            }
        }
    }

    private fun checkStreet(): String {
        return binding.orderStreetEt.text.toString().let {
            when {
                TextUtils.isEmpty(it) -> {
                    binding.orderStreetTip.isVisible = true
                    binding.orderStreetTip.text = getString(R.string.Please_enter_your_street_address)
                    ""
                }

                // Street rules are at least 5 and at most 100 characters. For example, "Main" has
                // 4 characters, so it fails and "" is returned.
                it.length < 5 -> {
                    binding.orderStreetTip.isVisible = true
                    binding.orderStreetTip.text = getString(R.string.Please_enter_an_address_with_at_least_5_characters)
                    ""
                }

                it.length > 100 -> {
                    binding.orderStreetTip.isVisible = true
                    binding.orderStreetTip.text = getString(R.string.Street_address_cannot_exceed_100_characters)
                    ""
                }

                else -> {
                    binding.orderStreetTip.isVisible = false
                    it
                }
            }
        }
    }

    private fun checkPostalCode(): String {
        return binding.orderPostalCodeEt.text.toString().let {
            when {
                TextUtils.isEmpty(it) -> {
                    binding.orderPostalCodeTip.isVisible = true
                    binding.orderPostalCodeTip.text = getString(R.string.Please_enter_the_zip_code)
                    ""
                }

                // Postal codes have only an upper bound of 20 characters and no minimum length or
                // format check.
                it.length > 20 -> {
                    binding.orderPostalCodeTip.isVisible = true
                    binding.orderPostalCodeTip.text = getString(R.string.Please_enter_a_valid_postal_code)
                    ""
                }

                else -> {
                    binding.orderPostalCodeTip.isVisible = false
                    it
                }
            }
        }
    }

    private fun getStateAndCityText(): String {
        // Returns "" unless both the state and city names are non-empty. Otherwise it returns the
        // row's displayed text, so a placeholder label with only a state picked still counts as
        // blank.
        return if (selectedStateAndCity.selectCity.name.isNullOrEmpty() || selectedStateAndCity.selectState.name.isNullOrEmpty()) {
            ""
        } else {
            binding.stateAndCityEt.text.toString()
        }
    }

    private fun checkProvince(): String {
        return binding.orderProvinceEt.text.toString().let {
            when {
                TextUtils.isEmpty(it) -> {
                    binding.orderProvinceTip.isVisible = true
                    binding.orderProvinceTip.text = getString(R.string.Please_enter_the_State)
                    ""
                }

                // The 100-character limit is passed to the message as a format argument. The else
                // branch returns the text directly from checkProvince, which gives the same result
                // as the other branches.
                it.length > 100 -> {
                    binding.orderProvinceTip.isVisible = true
                    binding.orderProvinceTip.text = getString(R.string.This_line_cannot_exceed_characters, 100.toString())
                    ""
                }

                else -> {
                    binding.orderProvinceTip.isVisible = false
                    return it
                }
            }
        }
    }

    private fun checkCity(): String {
        return binding.orderCityEt.text.toString().let {
            when {
                TextUtils.isEmpty(it) -> {
                    binding.orderCityTip.isVisible = true
                    binding.orderCityTip.text = getString(R.string.Please_enter_the_city)
                    ""
                }

                // The same 100-character rule as the province field, with its own tip.
                it.length > 100 -> {
                    binding.orderCityTip.isVisible = true
                    binding.orderCityTip.text = getString(R.string.This_line_cannot_exceed_characters, 100.toString())
                    ""
                }

                else -> {
                    binding.orderCityTip.isVisible = false
                    return it
                }
            }
        }
    }

    // 添加手机号校验方法
    private fun checkPhone(): String {
        return binding.orderPhoneEt.text.toString().let {
            when {
                TextUtils.isEmpty(it) -> {
                    binding.orderPhoneTip.text = getString(R.string.Enter_a_phone_number_for_delivery_issues_)
                    binding.orderPhoneTip.isVisible = true
                    ""
                }

                // The limit is 15 characters of raw input, separators included, and no minimum or
                // digit-only rule applies here.
                it.length > 15 -> {
                    binding.orderPhoneTip.text = getString(R.string.Phone_number_cannot_exceed_15_digits)
                    binding.orderPhoneTip.isVisible = true
                    ""
                }

                else -> {
                    binding.orderPhoneTip.isVisible = false
                    it
                }
            }
        }
    }

}
