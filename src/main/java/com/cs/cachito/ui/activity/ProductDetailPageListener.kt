/*
 * Keeps the activity's picture counter text in step with the banner's selected page; the scroll
 * callbacks do nothing.
 */
package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import com.youth.banner.listener.OnPageChangeListener

internal class ProductDetailPageListener(private val activity: ShoppingDetailProductActivity) :

  OnPageChangeListener {
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

  }

  @SuppressLint("SetTextI18n")
  override fun onPageSelected(position: Int) {
    // Position is zero-based, so with a realCount of 5, position 2 shows "3/5".
    val i = position + 1
    // 显示当前图片序号/总数
    with(receiver = activity.binding) {
      mainPicCountTv.text = "$i/${banner.realCount}"
    }

  }

  override fun onPageScrollStateChanged(state: Int) {

  }
}
