package com.raldazo.girlshairstylesoffline.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each field carries the key named in its SerializedName annotation; all three default to null.
 */
data class HairstyleModel(
    @SerializedName("pic") var pic: String? = null,
    @SerializedName("vid") var vid: String? = null,
    @SerializedName("cat") var cat: String? = null
) : Serializable
