/*
 * Subclasses TypeToken so Gson can recover the full List<HairstyleModel?>? type at runtime.
 */
package com.raldazo.girlshairstylesoffline

import com.raldazo.girlshairstylesoffline.Model.HairstyleModel
import com.google.gson.reflect.TypeToken

internal class HairstyleListType : TypeToken<List<HairstyleModel?>?>()
