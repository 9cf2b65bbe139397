/*
 * Wraps one RecyclerView item view and exposes it through the view property.
 */
package com.lanretro.victoriassecret

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CustomViewHolderr(val view: View) : RecyclerView.ViewHolder(view) {


}
