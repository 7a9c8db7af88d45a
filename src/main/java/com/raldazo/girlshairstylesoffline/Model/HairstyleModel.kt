package com.raldazo.girlshairstylesoffline.Model

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * Each field carries the key named in its b_2 annotation; all three default to null.
 */
data class HairstyleModel(
    @b_2("pic") var pic: String? = null,
    @b_2("vid") var vid: String? = null,
    @b_2("cat") var cat: String? = null
) : Serializable
