/*
 * Shows each hairstyle of a fixed list as one grid cell with its picture, and passes a tapped
 * hairstyle to onItemClick. The callback is read at the moment of the tap, so one set after the
 * rows were bound still receives every tap.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.raldazo.girlshairstylesoffline.Model.HairstyleModel
import com.raldazo.girlshairstylesoffline.R

/** The grid of hairstyle pictures; a tap hands the hairstyle to onItemClick. */
class HairListAdapter(private val context: Context, val list: List<HairstyleModel>) :
    RecyclerView.Adapter<HairListAdapter.ViewHolder>() {
    var onItemClick: ((HairstyleModel) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: ImageView = view.findViewById(R.id.pic)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.hair_item, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The picture is looked up by name among this package's drawables; getIdentifier gives 0
        // when no drawable has that name.
        holder.pic.setImageResource(context.resources.getIdentifier(item.pic, "drawable", context.packageName))
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
