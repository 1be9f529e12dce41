/*
 * Binds each country server row: it loads the flag with Glide, shows the English name and adds a
 * focus animation. The row whose item equals LineMgr's current server requests focus, so TV
 * navigation starts on the active line.
 */
package com.torrevo.tv.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrevo.tv.R
import com.torrevo.tv.anim.focusChangeAnimi
import com.torrevo.tv.bean.CountryServerBean
import com.torrevo.tv.mgr.LineMgr

class ServerAdapter :
    BaseQuickAdapter<CountryServerBean, BaseViewHolder>(R.layout.item_list_server) {
    override fun convert(holder: BaseViewHolder, item: CountryServerBean) {

        Glide.with(context).load(item.img).into(holder.getView(R.id.iv_flag))
        holder.setText(R.id.tv_line_country_name, item.nameEn)
        holder.itemView.focusChangeAnimi()
        if (item == LineMgr.instance.currentCountryServer) {
            holder.itemView.requestFocus()
        }
    }

}
