/*
 * Keeps exactly one plan marked selected: on a tap it flags only the item at the tapped position,
 * passes that item's details to SupportActivity, then asks the adapter to redraw.
 */
package com.ixnora.of.couple.moony.ui.support

import plan.PlanAdapter
import plan.PlanItem

internal class PlanSelectHandler(
    private val items: ArrayList<PlanItem>,
    private val activity: SupportActivity,
    private val adapter: PlanAdapter
) : PlanAdapter.PlanSelectListener {
    override fun onPlanSelected(position: Int) {
        var index = 0
        for (item in items) {
            item.selected = (index++ == position)
        }
        activity.setSelectedDetails(items[position].details)
        adapter.refresh()
    }
}
