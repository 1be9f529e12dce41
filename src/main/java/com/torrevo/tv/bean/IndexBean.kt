/*
 * Holds the configuration response that Gson decodes from JSON. Each @SerializedName maps a
 * snake_case key onto a camelCase property, and the "award" and "srv_ports" keys nest into
 * AwardBean and SrvPortsBean objects. Implementing Serializable lets the object be written with
 * Java serialization, which also requires the nested beans to be serializable.
 */
package com.torrevo.tv.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every flat value, including the switch and version entries, is typed String, so callers compare
 * text rather than booleans or numbers. Renaming a property leaves its JSON key unchanged because
 * the annotation fixes the key.
 */
data class IndexBean(
    @SerializedName("agreement_url")
    val agreementUrl: String,
    @SerializedName("app_store_download_url")
    val appStoreDownloadUrl: String,
    @SerializedName("award")
    val award: AwardBean,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("default_mode")
    val defaultMode: String,
    @SerializedName("email_verification_switch")
    val emailVerificationSwitch: String,
    @SerializedName("google_play_download_url")
    val googlePlayDownloadUrl: String,
    @SerializedName("h5_pay_url")
    val h5PayUrl: String,
    @SerializedName("ios_review_version")
    val iosReviewVersion: String,
    @SerializedName("p2p_switch")
    val p2pSwitch: String,
    @SerializedName("private_agreement")
    val privateAgreement: String,
    @SerializedName("radius_pre")
    val radiusPre: String,
    @SerializedName("service_agreement")
    val serviceAgreement: String,
    @SerializedName("service_email")
    val serviceEmail: String,
    @SerializedName("show_sign_btn")
    val showSignBtn: String,
    @SerializedName("srv_ports")
    val srvPorts: SrvPortsBean,
    @SerializedName("wap_article_help_list")
    val wapArticleHelpList: String,
    @SerializedName("wap_article_notice_list")
    val wapArticleNoticeList: String,
    @SerializedName("web_jump_url")
    val webJumpUrl: String
) : Serializable
