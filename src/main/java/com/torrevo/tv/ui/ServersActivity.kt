/*
 * Shows the list of server lines and lets the user pick one, switch between a common and an
 * all-lines source, refresh the list, or open the support screen. The adapter is attached in
 * initView before initEvent starts feeding it ServerViewModel data, and viewModel.initData runs
 * only after that. Each list from mLinesData replaces the adapter's contents, and each index from
 * mCurrentPosition scrolls the list to that row. Picking an item passes it to the view model and
 * closes the screen.
 */
package com.torrevo.tv.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.smile.base.ui.activity.BaseVbVmActivity
import com.torrevo.tv.databinding.ActivityServersBinding
import com.torrevo.tv.ui.adapter.ServerAdapter
import com.torrevo.tv.vm.ServerViewModel

class ServersActivity : BaseVbVmActivity<ActivityServersBinding, ServerViewModel>() {
    private val mServerAdapter = ServerAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        viewModel.initData()
        // Highlights the common tab before any focus or click has reached either tab.
        viewBinding.tvLineCommon.isSelected=true
    }

    private fun initView() {
        viewBinding.listLine.apply {
            layoutManager = LinearLayoutManager(this@ServersActivity)
            adapter = mServerAdapter
        }
    }

    private fun initEvent() {
        viewBinding.ivKefu.setOnClickListener {
            startActivity(Intent(this, KefuActivity::class.java))
        }
        viewModel.mCurrentPosition.observe(this@ServersActivity) {
            viewBinding.listLine.smoothScrollToPosition(it)
        }
        viewModel.mLinesData.observe(this@ServersActivity) {
            mServerAdapter.setNewInstance(it)
        }
        viewBinding.ivRefresh.setOnClickListener {
            viewModel.fetchLine()
        }
        // Focus alone switches the source, so moving the remote's focus across the tabs changes
        // the list without a press. The click handlers below repeat the same steps for touch or OK
        // presses, and each path sets one tab selected and clears the other.
        viewBinding.tvLineCommon.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                viewBinding.tvLineCommon.isSelected = true
                viewBinding.tvLineAll.isSelected = false
                viewModel.changeLineSource(true)
            }
        }
        viewBinding.tvLineAll.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewBinding.tvLineCommon.isSelected = false
                viewBinding.tvLineAll.isSelected = true
                viewModel.changeLineSource(false)
            }
        }
        viewBinding.tvLineCommon.setOnClickListener {
            it.isSelected = true
            viewBinding.tvLineAll.isSelected = false
            viewModel.changeLineSource(true)
        }
        viewBinding.tvLineAll.setOnClickListener {
            it.isSelected = true
            viewBinding.tvLineCommon.isSelected = false
            viewModel.changeLineSource(false)
        }
        mServerAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.setSelectServer(mServerAdapter.data[position])
            finish()
        }
    }


}
