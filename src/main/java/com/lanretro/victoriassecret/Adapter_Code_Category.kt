/*
 * Lists code categories and, on a button tap, opens Activity_Coupon_Codes with that row's id and
 * name as the "id" and "name" extras.
 */
package com.lanretro.victoriassecret

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class Adapter_Code_Category(private val category_id : ArrayList<String>, private val category_name : ArrayList<String>, private val ctx : Context) : RecyclerView.Adapter<CustomViewHolderr>() {

    /**
     * The count follows category_name, and each position also reads category_id, so that list must
     * be at least as long.
     */
    override fun getItemCount(): Int {
        return category_name.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolderr {
        val layoutInflater = LayoutInflater.from(parent.context)

        val cellForRow = layoutInflater.inflate(R.layout.customview_code_category, parent, false)
        return CustomViewHolderr(cellForRow)
    }

    override fun onBindViewHolder(holder: CustomViewHolderr, position: Int) {

        holder.view.findViewById<TextView>(R.id.textview_title_best_selling_cv).text = category_name.get(position)

        holder.view.findViewById<Button>(R.id.btn_open_main).setOnClickListener(View.OnClickListener {
            val i = Intent(holder.view.context, Activity_Coupon_Codes::class.java)
            // Activity_Coupon_Codes loads coupons only when this id string is "1" to "4".
            i.putExtra("id",category_id.get(position))
            i.putExtra("name",category_name.get(position))
            holder.view.context.startActivity(i)
        })

    }
}
