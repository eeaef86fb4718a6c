/*
 * Describes one country or region entry, with names in three languages and a code, loaded from the
 * bundled region.json asset by Gson. getAreaVos parses the list and sorts it by an index letter.
 * getLetter and getRegion fill their cached fields lazily from the name matching the requested
 * language, so the first language asked for fixes each value.
 */
package com.dalnevik.commons.bean

import android.content.Context
import android.text.TextUtils
import com.vallato.framework.utils.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalnevik.commons.utils.PinyinUtils

class AreaVo {
    var ISOCode = ""
    var code = ""
    var en= ""
    var fr= ""
    var zh_Hans= ""
    var region= ""

    var letter=""

    /**
     * Builds the index letter from one of three sources and keeps it in letter: the first
     * character of the French name, the pinyin of the first Chinese character for "ZH" or "zh", or
     * otherwise the English name. Later calls return the stored letter unchanged, even with
     * another language.
     */
    fun getLetter(language: String):String{
        if(TextUtils.isEmpty(letter)){
            when(language){
                "fr"-> letter= fr[0].toString()
                "ZH","zh"-> letter= PinyinUtils.getPinyin(zh_Hans[0])
                else-> letter= en[0].toString()
            }
        }
        return letter
    }


    /**
     * A region already set, for example from the JSON, wins. Only an empty one is filled, and here
     * only lowercase "zh" selects the Chinese name.
     */
    fun getRegion(language: String):String{
        if(TextUtils.isEmpty(region)){
            region = when(language){
                "fr"-> fr
                "zh"-> zh_Hans
                else-> en
            }
        }
        return region
    }

    constructor()

    constructor(ISOCode: String, code: String, en: String, fr: String, zh_Hans: String) {
        this.ISOCode = ISOCode
        this.code = code
        this.en = en
        this.fr = fr
        this.zh_Hans = zh_Hans
    }

    companion object {
        /**
         * Returns a fixed China entry, built fresh on each call.
         */
        fun getArea(): AreaVo {
            return AreaVo("CN","86","China","Chine","中国")
        }

        /**
         * 获取所有地区数据
         */
        fun getAreaVos(context: Context?, language: String): MutableList<AreaVo> {
            val json = FileUtils.getAssetsFile(context!!, "region.json")
            val data: MutableList<AreaVo> = Gson().fromJson(json, object : TypeToken<MutableList<AreaVo?>?>() {}.type)
            //以字母顺序排序
            data.sortWith { o1, o2 ->
                val s: Int =
                    (o1.getLetter(language)[0] - o2.getLetter(language)[0])
                if (s == 0) {
                    return@sortWith o1.getLetter(language).compareTo(o2.getLetter(language))
                }
                s
            }
            return data
        }
    }
}
