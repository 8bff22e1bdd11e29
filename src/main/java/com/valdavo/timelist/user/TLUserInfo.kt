/*
 * Holds a user's profile and carries it between Android components as a Parcelable or as Gson
 * JSON. The Parcel constructor must read in exactly the order writeToParcel writes: twelve
 * strings, then two flag-prefixed nullable ints, then wx_profile as a JSON string. Small helpers
 * turn the stored codes into display values.
 */
package com.valdavo.timelist.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

class TLUserInfo(
    var uid: String,
    var nickname: String?,
    var phone: String?,
    var email: String?,
    var headimg: String?,
    var age: String?,
    var sex: String?,
    var country: String?,
    var province: String?,
    var city: String?,
    var state: String?,
    var t: String?,
    var is_trial: Int?,
    var is_first: Int?
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; a null uid in the parcel makes the !! throw
     * NullPointerException.
     */
    constructor(datas: Parcel): this(
        uid = datas.readString()!!,
        nickname = datas.readString(),
        phone = datas.readString(),
        email = datas.readString(),
        headimg = datas.readString(),
        age = datas.readString(),
        sex = datas.readString(),
        country = datas.readString(),
        province = datas.readString(),
        city = datas.readString(),
        state = datas.readString(),
        t = datas.readString(),
        // a presence flag precedes each nullable int
        is_trial = if (datas.readInt() == 0) null else datas.readInt(),
        is_first = if (datas.readInt() == 0) null else datas.readInt()
    ) {
        // This body runs after the property initializer has set wx_profile to null, so the
        // parcelled profile replaces it, and a null string leaves it null.
        wx_profile = datas.readString()?.let { Gson().fromJson(it, TLWxProfile::class.java) }
    }

    fun area(): String {
        // Null parts become empty, so a null province with city "X" gives " X", and both null give
        // a single space.
        return (province ?: "") + " " + (city ?: "")
    }

    var sexShow: String
        get() = if (sex == "1") {
            "男"
        } else if (sex == "2") {
            "女"
        } else {
            "未知"
        }
        set(value){
            // Any value other than the two labels, including 未知, stores "0", so a sex of "3" reads
            // as 未知 and writes back as "0".
            sex = if (value == "男") "1" else if (value == "女") "2" else "0"
        }

    fun isFirst(): Boolean {
        // Only the value 1 counts; null, 0 or any other number gives false.
        return is_first == 1
    }

    fun isTrial(): Boolean {
        return is_trial == 1
    }

    // wechat
    var wx_profile: TLWxProfile? = null

    fun toJson() = Companion.toJson2(this)

    override fun describeContents() =  0

    override fun writeToParcel(dest: Parcel, flags: Int){
        dest.writeString(this.uid)
        dest.writeString(this.nickname)
        dest.writeString(this.phone)
        dest.writeString(this.email)
        dest.writeString(this.headimg)
        dest.writeString(this.age)
        dest.writeString(this.sex)
        dest.writeString(this.country)
        dest.writeString(this.province)
        dest.writeString(this.city)
        dest.writeString(this.state)
        dest.writeString(this.t)
        // Writes 0 alone for null, or 1 followed by the value, so is_trial = 5 becomes 1, 5; the
        // reader takes the second int only when the first is non-zero.
        if( this.is_trial == null ){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.is_trial!!)
        }
        if( this.is_first == null ){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.is_first!!)
        }
        dest.writeString(this.wx_profile?.let { Gson().toJson(it) })
    }

    class TLUserInfoCreator : Parcelable.Creator<TLUserInfo> {
        override fun createFromParcel(source: Parcel): TLUserInfo {
            return TLUserInfo(source)
        }

        override fun newArray(size: Int): Array<TLUserInfo?> {
            return Array(size){
                null
            }
        }
    }


    companion object {

        fun toJson2(msg: TLUserInfo): String {
            val gson = Gson()
            val json = gson.toJson(msg)
            return json
        }

        fun fromJson2(json: String): TLUserInfo {
            val gson = Gson()
            val msg = gson.fromJson<TLUserInfo>(json, TLUserInfo::class.java)
            return msg
        }

        @JvmField  val CREATOR: Parcelable.Creator<TLUserInfo> = TLUserInfoCreator()
    }
}
