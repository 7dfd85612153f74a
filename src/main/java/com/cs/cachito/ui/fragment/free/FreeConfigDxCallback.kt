/*
 * Dispatches on a type code fixed at construction: 0 resizes four seekbar layouts to an Int width,
 * 1 stops all control and resets two thumbs to the pause label, 2 opens a motor selector popup,
 * and any other type applies the chosen Int selection. The popup is given a new callback of type
 * 3, so a choice made there comes back through the last branch of this same class.
 */
package com.cs.cachito.ui.fragment.free

import android.view.View
import com.cs.cachito.data.Command
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.isDarkTheme
import com.cs.cachito.ui.popup.MotorSelectorPopup
import com.lxj.xpopup.XPopup

class FreeConfigDxCallback(val fragment:FreeConfigDxFragment,private val type:Int):Function1<Any?,Unit>{

    override fun invoke(p: Any?) {
        when(type){
            0 -> {
                fragment.run {
                    val controlWidth = p as Int
                    binding.layoutSeekbar1.layoutParams.width = controlWidth
                    // Setting the params back on each view is what makes it lay out again with the
                    // new width.
                    binding.layoutSeekbar1.layoutParams = binding.layoutSeekbar1.layoutParams
                    binding.layoutSeekbar2.layoutParams.width = controlWidth
                    binding.layoutSeekbar2.layoutParams = binding.layoutSeekbar2.layoutParams
                    binding.layoutSeekbar3.layoutParams.width = controlWidth
                    binding.layoutSeekbar3.layoutParams = binding.layoutSeekbar3.layoutParams
                    binding.layoutSeekbar4.layoutParams.width = controlWidth
                    binding.layoutSeekbar4.layoutParams = binding.layoutSeekbar4.layoutParams
                }
            }
            1 -> {// stop
                fragment.run {
                    bleManager?.stopAllControl(serviceUuid)
                    binding.sbStrength1.setThumbText("暂停")
                    binding.sbStrength2.setThumbText("暂停")
                }
            }
            2 -> {// motorClick
                fragment.run {
                    val view = p as View
                    val isDark = mContext.isDarkTheme()
                    XPopup.Builder(mContext)
                        .run {
                            atView(binding.sbTitle1)
                            isCenterHorizontal(true)
                            // The popup is anchored to the first title, centered horizontally, and
                            // shifted up by that title's height so it sits over the title.
                            offsetY(-binding.sbTitle1.height)
                            isDarkTheme(isDark)
                            isLightStatusBar(!isDark)
                            isLightNavigationBar(!isDark)
                            val popup = MotorSelectorPopup(mContext,rtdType,FreeConfigDxCallback(fragment,3))
                            asCustom(popup)
                            popup.show()
                        }
                }
            }
            else ->{
                val select = p as Int
                fragment.run {
                    setRtdType(select)
                    // The command is rebuilt only when strength is above 2; at 2 or below the new
                    // type is stored but nothing is sent, e.g. strength 2 sends no command from
                    // here.
                    if (strength1>2){
                        binding.sbStrength1.setThumbText(strength1.toString())
                        val pjCommand = dxRtdCommandByProgress(strength1)

                        val command = Command(pjCommand,1000,strength1)
                        bleManager?.startBroadcast(command, false, true)
                        // Sending a manual command clears both mode selections in the mode
                        // fragment, if one exists.
                        modeFragment?.run {
                            binding.modeTs1.isSelected = false
                            binding.modeMr1.isSelected = false
                        }
                    }
                }

            }

        }
    }
}
