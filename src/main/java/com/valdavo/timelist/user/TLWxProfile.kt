/*
 * Holds a WeChat nickname and head image URL as a Parcelable; writeToParcel and the Parcel
 * constructor keep the same order, nickname then headimgurl. TLUserInfo does not use this Parcel
 * form for its wx_profile, sending it as Gson JSON instead.
 */
package com.valdavo.timelist.user

import android.os.Parcel
import android.os.Parcelable

class TLWxProfile(var nickname: String? = null, var headimgurl: String? = null): Parcelable {
    constructor(datas: Parcel): this(
        nickname = datas.readString(),
        headimgurl = datas.readString()
    )

    override fun describeContents() =  0

    override fun writeToParcel(dest: Parcel, flags: Int){
        dest.writeString(this.nickname)
        dest.writeString(this.headimgurl)
    }

    class TLWxProfileCreator : Parcelable.Creator<TLWxProfile> {
        override fun createFromParcel(source: Parcel): TLWxProfile {
            return TLWxProfile(source)
        }

        override fun newArray(size: Int): Array<TLWxProfile?> {
            return Array(size){
                null
            }
        }

    }

    companion object {
        @JvmField  val CREATOR: Parcelable.Creator<TLWxProfile> = TLWxProfileCreator()
    }

}
