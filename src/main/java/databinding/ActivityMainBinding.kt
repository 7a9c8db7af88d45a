package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView

/** View binding of activity_main. */
class ActivityMainBinding(
    val rootView: LinearLayout,
    val adViewBanner: AdView,
    val allBtn: AppCompatButton,
    val easyBtn: AppCompatButton,
    val hairListRv: RecyclerView,
    val partyBtn: AppCompatButton,
    val privacyBtn: ImageView,
    val rateusBtn: ImageView,
    val root: LinearLayout,
    val schoolBtn: AppCompatButton,
    val shortBtn: AppCompatButton,
    val workBtn: AppCompatButton
)
