/*
 * Wraps the DialogX wait and tip dialogs and Glide image loading in top-level helpers and Context
 * extensions. Every dialog helper acts on DialogX's single global wait dialog, so either dismiss
 * helper can end a loading or progress display that any show helper started. The image helpers
 * start their requests through Glide.with on the receiver Context.
 */
@file:JvmName("UIExtKt")

package com.cs.cachito.ext

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cs.cachito.R
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import java.util.concurrent.ExecutionException

fun isShowLoading(): Boolean {
    // Reads the shown state of DialogX's current wait dialog instance, whichever helper opened it.
    return WaitDialog.getInstance().isShow
}

fun changeProgressDialog(msg: String?, progress: Float) {
    WaitDialog.show(msg, progress)
}

fun showProgressDialog(msg: String?) {
    WaitDialog.show(msg)
}

fun showLoading() {
    showLoading("请稍后…")
}

fun showLoading(msg: String?) {
    WaitDialog.show(msg)
}

fun dismissLoading() {
    WaitDialog.dismiss()
}

fun dismissProgressDialog() {
    WaitDialog.dismiss()
}

fun showSuccessDialog(text: String?) {
    TipDialog.show(text, WaitDialog.TYPE.SUCCESS)
}

fun showFailDialog(text: String?) {
    TipDialog.show(text, WaitDialog.TYPE.ERROR)
}

fun showWarnDialog(text: String?) {
    TipDialog.show(text, WaitDialog.TYPE.WARNING)
}

/**
 * Crops the loaded image to a circle; unlike loadImage, no error drawable is set here.
 */
fun Context.loadCircleImage(url: String?, imageView: ImageView) {
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform()
        ).into(imageView)
}

fun Context.loadCircleImage(url: String?, imageView: ImageView, @DrawableRes placeHolder: Int) {
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform()
        )
        .placeholder(placeHolder)
        .into(imageView)
}

/**
 * Falls back to R.mipmap.img_error when the load fails.
 */
fun Context.loadImage(url: String?, imageView: ImageView) {
    Glide.with(this)
        .load(url)
        .error(R.mipmap.img_error)
        .into(imageView)
}

fun Context.loadImage(url: String?, imageView: ImageView, @DrawableRes placeHolder: Int) {
    Glide.with(this)
        .load(url)
        .error(R.mipmap.img_error)
        .placeholder(placeHolder)
        .into(imageView)
}

fun Context.loadImage(res: Int?, imageView: ImageView) {
    Glide.with(this)
        .load(res)
        .error(R.mipmap.img_error)
        .into(imageView)
}

fun Context.loadImage(url: Uri?, imageView: ImageView) {
    Glide.with(this)
        .load(url)
        .error(R.mipmap.img_error)
        .into(imageView)
}

/**
 * Blocks the calling thread until Glide decodes the bitmap, caching both source and result on
 * disk; a failed load is rethrown as ExecutionException.
 */
@Throws(InterruptedException::class, ExecutionException::class)
fun Context.loadBitmap(url: String?): Bitmap {
    return Glide.with(this)
        .asBitmap()
        .load(url)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .submit()
        .get()
}

/**
 * 判断当前主题是否为深色主题
 */
fun Context.isDarkTheme(): Boolean {
    // uiMode packs device type and night bits together, so only the night bits are kept: for
    // example 0x21 (normal type, night yes) masked with 0x30 gives 0x20, which equals
    // UI_MODE_NIGHT_YES.
    val flag = resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK
    return flag == Configuration.UI_MODE_NIGHT_YES
}
