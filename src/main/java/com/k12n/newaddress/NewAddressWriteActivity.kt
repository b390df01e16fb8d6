/*
 * Lets the user pick a province, city and district in three steps, using three tabs over one list.
 * Each step posts the parent area_id to the server and puts the returned children in the list.
 * Tapping an item saves its id and name and selects the next tab. The tab listener then sets
 * area_id and fetches the next level. After a district is picked, the activity returns all three
 * names and ids with result code 10 and finishes.
 */
package com.k12n.newaddress

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.k12n.R
import com.k12n.customview.MyRecyclervVew
import com.k12n.customview.ToolBarView
import com.k12n.global.IOConstant
import com.k12n.newbase.BaseTitleActivity
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.ToastUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class NewAddressWriteActivity : BaseTitleActivity() {
    /**
     * The parent whose children the next request asks for. "0" requests the top-level (province)
     * list.
     */
    var area_id = "0"
    /**
     * One params object is reused by every request, and each call puts token and area_id into it
     * again.
     */
    val paramsPost = HttpParams()
    override fun aGetLayoutView(): Int {
        return R.layout.activity_address_write
    }

    var addressAdapter = AddressAdapter()
    override fun initData() {
        findViewById<ToolBarView>(R.id.tbv).setCenterText("选择地区")
        findViewById<TabLayout>(R.id.tab)
                .addTab(findViewById<TabLayout>(R.id.tab).newTab().setText("一级地区"))
        findViewById<TabLayout>(R.id.tab)
                .addTab(findViewById<TabLayout>(R.id.tab).newTab().setText("二级地区"))
        findViewById<TabLayout>(R.id.tab)
                .addTab(findViewById<TabLayout>(R.id.tab).newTab().setText("三级地区"))
        findViewById<MyRecyclervVew>(R.id.mrl_address).layoutManager = LinearLayoutManager(this@NewAddressWriteActivity)
        findViewById<MyRecyclervVew>(R.id.mrl_address).adapter = addressAdapter
        // The tab listener is not attached yet, so this selection triggers no fetch. The call on
        // the next line loads the top level explicitly.
        findViewById<TabLayout>(R.id.tab).getTabAt(0)?.select()
        sendRequestHttp()
        // The selected tab decides which level a tapped row belongs to. Index 0 fills the
        // province, 1 the city, and 2 the district.
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            when (findViewById<TabLayout>(R.id.tab).selectedTabPosition) {
                0 -> {
                    province = addressAdapter.data[position].area_id
                    provinceName = addressAdapter.data[position].area_name
                    area_id = addressAdapter.data[position].area_id
                    // Selecting tab 1 runs onTabSelected, which sets area_id to the province and
                    // fetches its cities.
                    findViewById<TabLayout>(R.id.tab).getTabAt(1)?.select()
                }
                1 -> {
                    city = addressAdapter.data[position].area_id
                    cityName = addressAdapter.data[position].area_name
                    area_id = addressAdapter.data[position].area_id
                    findViewById<TabLayout>(R.id.tab).getTabAt(2)?.select()
                }
                // Names and ids go back under the extra keys below. The city and district names
                // use the school_roll_write_area_* keys.
                2 -> {
                    district = addressAdapter.data[position].area_id
                    districtName = addressAdapter.data[position].area_name
                    val address = Intent()
                    address.putExtra("provinceName", provinceName)
                    address.putExtra("school_roll_write_area_city", cityName)
                    address.putExtra("school_roll_write_area_street", districtName)
                    address.putExtra("provinec", province)
                    address.putExtra("city_select_id", city)
                    address.putExtra("street_select_id", district)
                    setResult(10, address)
                    finish()
                }
            }
        }
        findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        // Going back to the first tab clears every chosen id, but not the names.
                        // As a result, tabs 1 and 2 stay blocked until a new province is picked.
                        area_id = "0"
                        province = ""
                        city = ""
                        district = ""
                        sendRequestHttp()
                    }
                    1 -> {
                        // Without a province, this jumps back to tab 0, which resets everything
                        // and refetches provinces, and then shows a hint.
                        if (province != "") {
                            area_id = province
                            sendRequestHttp()
                        } else {
                            findViewById<TabLayout>(R.id.tab).getTabAt(0)?.select()
                            ToastUtil.makeText("请选择省")
                        }
                    }
                    2 -> {
                        // Without a city, this returns to tab 1, which refetches the chosen
                        // province's cities. If no province is set either, it falls through to tab
                        // 0.
                        if (city != "") {
                            area_id = city
                            sendRequestHttp()
                        } else {
                            findViewById<TabLayout>(R.id.tab).getTabAt(1)?.select()
                            ToastUtil.makeText("请选择市")
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * The picked ids and names. An empty id means that level has not been chosen yet, and the tab
     * guards check for exactly that.
     */
    var province = ""
    var city = ""
    var district = ""
    var provinceName = ""
    var cityName = ""
    var districtName = ""
    /**
     * Posts the token and the current area_id to IOConstant.ADDRESS. On success, the returned
     * area_list replaces the adapter's rows.
     */
    override fun sendRequestHttp() {
        paramsPost.put("token", SharedPreferencesUtil.getToken())
        paramsPost.put("area_id", area_id)
        OkUtil.postRequest(IOConstant.ADDRESS,
                this@NewAddressWriteActivity,
                paramsPost,
                object :
                        DialogCallback<ResponseBean<AddressBean>>(this@NewAddressWriteActivity) {
                    override fun onSuccess(response: Response<ResponseBean<AddressBean>>) {
                        val addressBean = response.body().data
                        addressAdapter.setNewData(addressBean.area_list)

                    }
                })
    }

}
