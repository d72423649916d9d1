/*
 * Lists the sports on the home screen, each with a display title, a short description and the
 * calories per minute used for workout totals.
 */
package com.alvaza.sport.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SportsType(val title: String, val desc: String, val kcalPerMinute: Int) : Parcelable {
    RUN("跑步", "户外慢跑", 10),
    HOUSWORK("家务", "打扫整理", 3),
    YOGA("瑜伽", "舒展身心", 3),
    TAIJI("太极", "柔和养生", 4),
    BADMINTON("羽毛球", "挥拍跑动", 7),
    SQUAREDANCE("广场舞", "随乐起舞", 5)
}
