/*
 * Binds each PlanItem to an item_plan card and reports taps through an optional listener.
 * Selection lives in each item's mutable selected flag, and refresh rebinds every card so a
 * changed flag shows.
 */
package plan

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnora.of.couple.moony.R

/** The subscription plans as cards: period, price and, for the recommended plan, the saving. */
class PlanAdapter(private val context: Context, private val items: List<PlanItem>) :
    RecyclerView.Adapter<PlanAdapter.PlanHolder>() {

    interface PlanSelectListener {
        fun onPlanSelected(position: Int)
    }

    private var listener: PlanSelectListener? = null

    fun setOnPlanSelectListener(listener: PlanSelectListener) {
        this.listener = listener
    }

    fun refresh() = notifyDataSetChanged()

    class PlanHolder(view: View) : RecyclerView.ViewHolder(view) {
        val period: TextView = view.findViewById(R.id.plan_period)
        val price: TextView = view.findViewById(R.id.plan_price)
        val savings: TextView = view.findViewById(R.id.plan_savings)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder =
        PlanHolder(LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        val item = items[position]
        // Only the ISO 8601 period P1Y counts as yearly; any other period, for example P1M or P6M,
        // is labelled monthly.
        val yearly = item.details.subscriptionPeriod == "P1Y"
        holder.period.text = context.getString(if (yearly) R.string.plan_yearly else R.string.plan_monthly)
        holder.price.text = item.details.originalPrice
        // The saving shows only on a recommended plan with a positive percent; a recommended item
        // left at savingsPercent 0 keeps it hidden.
        holder.savings.visibility = if (item.recommended && item.savingsPercent > 0) View.VISIBLE else View.GONE
        holder.savings.text = context.getString(R.string.plan_savings, item.savingsPercent)
        holder.itemView.setBackgroundColor(if (item.selected) context.getColor(R.color.plan_selected) else Color.TRANSPARENT)
        // The position is read when the card is tapped, so the reported index follows later moves
        // rather than the position bound here; with no listener set the tap does nothing.
        holder.itemView.setOnClickListener { listener?.onPlanSelected(holder.bindingAdapterPosition) }
    }
}
