/*
 * A menu-entry model with a title, a drawable resource id or loaded Drawable, optional data, an
 * animation flag and a count. Constructors that take a resource id load the drawable through
 * AppUtils. The Drawable constructor and the data constructor leave image at 0. The companion
 * builds the profile menu from a string array and the device control list from a DeviceVo.
 */
package com.dalnevik.amos.bean.basic

import android.content.Context
import android.graphics.drawable.Drawable

import com.vallato.framework.utils.AppUtils
import com.dalnevik.amos.R
import com.dalnevik.amos.bean.device.DeviceVo
import com.dalnevik.amos.bean.device.TypeVo
import com.dalnevik.commons.utils.CountryUtils

class OperationVo {
    var title // 标题
            : String
    var image = 0 // 图片
    var draw // 图片
            : Drawable?
    var data = ""
    var anim // 动画
            = false
    var count = 0

    constructor(title: String, draw: Int) {
        this.title = title
        image = draw
        this.draw = AppUtils.getDrawable(draw)
    }

    constructor(title: String, draw: Int, anim: Boolean) {
        this.title = title
        image = draw
        this.draw = AppUtils.getDrawable(draw)
        this.anim = anim
    }

    constructor(title: String, draw: Drawable) {
        this.title = title
        this.draw = draw
    }

    constructor(title: String, draw: Int, data: String) {
        this.title = title
        this.draw = AppUtils.getDrawable(draw)
        this.data = data
    }

    companion object {
        fun getMes(context: Context): List<OperationVo> {
            val list = ArrayList<OperationVo>()
            val array = AppUtils.getArray(context, R.array.me_array)!!
            for (i in array.indices) {
                // Outside China, entries 3 and 5 are skipped. The kept entries keep their array
                // index, so entry 4 still pairs with ic_me_4.
                if (!CountryUtils.get().isCn && (i == 3 || i == 5)) continue
                // getIdentifier returns 0 when no matching drawable exists.
                val identifier = context.resources
                    .getIdentifier("ic_me_$i", "drawable", context.packageName)
                list.add(OperationVo(array[i], identifier))
            }
            return list
        }

        fun getDevices(context: Context, device: DeviceVo?): List<OperationVo> {
            val list = ArrayList<OperationVo>()
            list.add(
                OperationVo(
                    AppUtils.getString(
                        context, R.string.device_switch
                    ), R.drawable.btn_device_switch
                )
            )
            // Throws if device is null.
            val type: TypeVo? = device!!.fragranceType
            // The fan entry appears when the type is unknown or has fan above 0. It animates while
            // fanSpeed is above 0.
            if (type == null || type.fan > 0) list.add(
                OperationVo(
                    AppUtils.getString(context, R.string.fan_switch),
                    R.drawable.btn_device_fan,
                    device.fanSpeed > 0
                )
            )
            list.add(OperationVo(AppUtils.getString(context, R.string.timer), R.drawable.btn_device_timer))
            return list
        }
    }
}
