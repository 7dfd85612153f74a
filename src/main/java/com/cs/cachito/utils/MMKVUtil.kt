/*
 * Stores login state and app settings in three named MMKV stores: one for account data, one for
 * app-wide settings, and one for conversation IDs. Each accessor opens its store by ID on every
 * call. String reads fall back to "" and boolean reads to false, so callers never get null for a
 * missing key. Conversation keys depend on the current userAccount, so the same device ID maps to
 * a different entry once an account is set. importSharedPreferences copies legacy
 * SharedPreferences data in once; account values read before it runs return their defaults.
 */
package com.cs.cachito.utils

import android.content.Context
import android.content.SharedPreferences

import com.cs.cachito.App
import com.tencent.mmkv.MMKV

@Suppress("UNUSED")
object MMKVUtil {
    // MMKV标识符
    private const val ACCOUNT_RELATED = "account_related"
    /**
     * App-wide store; logout removes only CONTROL_DEVICE_ID from it, so every other key here
     * outlives a logout.
     */
    private const val APP_RELATED = "app_related"
    /**
     * Holds conversation IDs; logout does not touch this store, so per-account IDs remain after
     * logout.
     */
    private const val COZEAPI_RELATED = "cozeapi_related"

    // 账号相关字段
    private const val ACCOUNT_BIND_MOBILE = "bindMobile"
    /**
     * Kept in the APP_RELATED store rather than the account store, so clearAll in logout does not
     * erase it.
     */
    private const val ACCOUNT_HISTORY_ACCOUNT = "account_history_account"
    private const val ACCOUNT_USER_ACCOUNT = "account"
    /**
     * Stored in ACCOUNT_RELATED, so logout's clearAll removes it along with the account and bind
     * flag.
     */
    private const val ACCOUNT_USER_TOKEN = "userToken"

    // 迁移sp标识字段
    private const val IS_MIGRATED_SP = "is_migrated_sp"

    // 应用相关字段
    private const val CONTROL_DEVICE_ID = "control_device_id"
    private const val DEVICE_NAME = "deviceName"
    private const val LANGUAGE = "language"
    private const val IS_MBPRO_TEACH = "isMbProTeach"
    private const val IS_SHIKONG3 = "SHIKONG3"
    private const val IS_AGREE_AGREEMENT = "is_agree_agreement"
    private const val TEACH_URL = "teach_url"
    private const val WX_CUSTOMER_SERVICE_URL = "wx_customer_service_url"

    // COZE API相关字段
    private const val COZE_CONVERSATION_ID = "coze_conversation_id"

    // 当前语言
    var language: String
        get() = MMKV.mmkvWithID(APP_RELATED).decodeString(LANGUAGE, "") ?: ""
        set(value) {
            MMKV.mmkvWithID(APP_RELATED).encode(LANGUAGE, value)
        }

    // 获取当前语言
    fun getLanguage(defaultValue: String): String {
        // Unlike the language property, a missing key or a null decode here returns the caller's
        // default instead of "".
        return MMKV.mmkvWithID(APP_RELATED).decodeString(LANGUAGE, defaultValue) ?: defaultValue
    }

    // 历史账号
    var historyAccount: String
        get() = MMKV.mmkvWithID(APP_RELATED).decodeString(ACCOUNT_HISTORY_ACCOUNT, "") ?: ""
        set(account) {
            MMKV.mmkvWithID(APP_RELATED).encode(ACCOUNT_HISTORY_ACCOUNT, account)
        }

    // 用户账号
    var userAccount: String
        get() = MMKV.mmkvWithID(ACCOUNT_RELATED).decodeString(ACCOUNT_USER_ACCOUNT, "") ?: ""
        set(account) {
            MMKV.mmkvWithID(ACCOUNT_RELATED).encode(ACCOUNT_USER_ACCOUNT, account)
        }

    // 用户TOKEN
    var userToken: String
        get() = MMKV.mmkvWithID(ACCOUNT_RELATED).decodeString(ACCOUNT_USER_TOKEN, "") ?: ""
        set(token) {
            MMKV.mmkvWithID(ACCOUNT_RELATED).encode(ACCOUNT_USER_TOKEN, token)
        }

    // 获取是否绑定手机号
    fun getIsBindMobile(): Boolean {
        return MMKV.mmkvWithID(ACCOUNT_RELATED).decodeBool(ACCOUNT_BIND_MOBILE, false)
    }

    // 设置是否绑定手机号
    fun setIsBindMobile(value: Boolean) {
        MMKV.mmkvWithID(ACCOUNT_RELATED).encode(ACCOUNT_BIND_MOBILE, value)
    }

    // 设置设备名
    fun setDeviceName(value: String?) {
        // The setter accepts null, but getDeviceName always returns a non-null String.
        MMKV.mmkvWithID(APP_RELATED).encode(DEVICE_NAME, value)
    }

    // 获取设备名
    fun getDeviceName(): String {
        return MMKV.mmkvWithID(APP_RELATED).decodeString(DEVICE_NAME, "") ?: ""
    }

    // 实控设备ID
    var controlDeviceId: String
        get() = MMKV.mmkvWithID(APP_RELATED).decodeString(CONTROL_DEVICE_ID, "") ?: ""
        set(deviceId) {
            MMKV.mmkvWithID(APP_RELATED).encode(CONTROL_DEVICE_ID, deviceId)
        }

    // 获取是否MbPro教程
    fun getIsMbProTeach(): Boolean {
        return MMKV.mmkvWithID(APP_RELATED).decodeBool(IS_MBPRO_TEACH, false)
    }

    // 设置是否MbPro教程
    fun setIsMbProTeach(value: Boolean) {
        MMKV.mmkvWithID(APP_RELATED).encode(IS_MBPRO_TEACH, value)
    }

    // 获取是否SHIKONG3
    fun getIsShiKong3(): Boolean {
        return MMKV.mmkvWithID(APP_RELATED).decodeBool(IS_SHIKONG3, false)
    }

    // 设置是否SHIKONG3
    fun setIsShiKong3(value: Boolean) {
        MMKV.mmkvWithID(APP_RELATED).encode(IS_SHIKONG3, value)
    }

    // 获取是否同意协议
    fun getIsAgreeAgreement(): Boolean {
        return MMKV.mmkvWithID(APP_RELATED).decodeBool(IS_AGREE_AGREEMENT, false)
    }

    // 设置是否同意协议
    fun setIsAgreeAgreement(isAgree: Boolean) {
        MMKV.mmkvWithID(APP_RELATED).encode(IS_AGREE_AGREEMENT, isAgree)
    }

    // 教程URL
    var teachUrl: String
        get() = MMKV.mmkvWithID(APP_RELATED).decodeString(TEACH_URL, "") ?: ""
        set(value) {
            MMKV.mmkvWithID(APP_RELATED).encode(TEACH_URL, value)
        }

    // 微信客服URL
    var wxCustomerServiceUrl: String
        get() = MMKV.mmkvWithID(APP_RELATED).decodeString(WX_CUSTOMER_SERVICE_URL, "") ?: ""
        set(value) {
            MMKV.mmkvWithID(APP_RELATED).encode(WX_CUSTOMER_SERVICE_URL, value)
        }

    // 会话ID的存储键，已登录时包含账号
    private fun getConversationKey(deviceId: Int): String {
        // Reads the stored account on each call: account "abc" with deviceId 3 gives
        // "coze_conversation_id_abc_3", and no account gives "coze_conversation_id_3".
        val account = userAccount
        return if (account.isEmpty()) {
            COZE_CONVERSATION_ID + "_" + deviceId
        } else {
            COZE_CONVERSATION_ID + "_" + account + "_" + deviceId
        }
    }

    // 设置会话ID
    fun setConversationId(deviceId: Int, conversationTd: String) {
        // The key is built when called, so an ID saved while logged out is not found by
        // getConversationId after login, and the reverse.
        MMKV.mmkvWithID(COZEAPI_RELATED).encode(getConversationKey(deviceId), conversationTd)
    }

    // 获取会话ID
    fun getConversationId(deviceId: Int): String {
        // Returns "" when no ID is stored for this account and device pair.
        return MMKV.mmkvWithID(COZEAPI_RELATED).decodeString(getConversationKey(deviceId), "") ?: ""
    }

    // 退出登录，有些字段不清除
    fun logout() {
        // 清空实控设备ID
        MMKV.mmkvWithID(APP_RELATED).removeValueForKey(CONTROL_DEVICE_ID)
        // 清空账号信息
        MMKV.mmkvWithID(ACCOUNT_RELATED).clearAll()
    }

    /**
     * One-time migration, guarded by IS_MIGRATED_SP in the app store; every later call does
     * nothing.
     */
    fun importSharedPreferences() {
        val app = MMKV.mmkvWithID(APP_RELATED)
        val account = MMKV.mmkvWithID(ACCOUNT_RELATED)
        // 从SharedPreferences导入数据并清空
        if (!app.decodeBool(IS_MIGRATED_SP, false)) {
            // The flag is written before any copying, so the migration runs at most once even if a
            // later step throws.
            app.encode(IS_MIGRATED_SP, true)
            // Legacy preferences file the old values are read from.
            val sp: SharedPreferences = App.instance.getSharedPreferences("cachito_info", Context.MODE_PRIVATE)
            val accountSp = sp.getString(ACCOUNT_USER_ACCOUNT, "") ?: ""
            val userTokenSp = sp.getString(ACCOUNT_USER_TOKEN, "") ?: ""
            val isBindMobileSp = sp.getBoolean(ACCOUNT_BIND_MOBILE, false)
            // Account fields are copied into the account store by hand because
            // importFromSharedPreferences below puts every key into the app store.
            account.encode(ACCOUNT_USER_ACCOUNT, accountSp)
            account.encode(ACCOUNT_USER_TOKEN, userTokenSp)
            account.encode(ACCOUNT_BIND_MOBILE, isBindMobileSp)
            app.importFromSharedPreferences(sp)
            // Deletes the account keys that the bulk import duplicated into the app store, so they
            // live only in ACCOUNT_RELATED, where logout clears them.
            app.removeValueForKey(ACCOUNT_USER_ACCOUNT)
            app.removeValueForKey(ACCOUNT_USER_TOKEN)
            app.removeValueForKey(ACCOUNT_BIND_MOBILE)
            // Empties the legacy file; apply writes asynchronously, so the clear may not be on
            // disk when this returns.
            val editor = sp.edit()
            editor.clear()
            editor.apply()
        }
    }
}
