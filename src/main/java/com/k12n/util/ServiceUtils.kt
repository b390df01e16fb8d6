/*
 * Wraps phone calls and the Unicorn customer-service SDK in static helpers. callPhone checks
 * CALL_PHONE through EasyPermissions and either shows a confirm dialog that dials or requests the
 * permission with code 100. setUser copies the logged-in profile from NewHomeFragment.dataMyinfo
 * into the shared UI customization and the SDK user info. The three startService overloads build a
 * ConsultSource routed to a group, a staff member or the HQ fallback, then open the service
 * screen. They share isGoodsDetail, which the goods-id overload clears and the event factory it
 * installs reads.
 */
package com.k12n.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.k12n.R
import com.k12n.home.NewHomeFragment
import com.k12n.tinker.app.SampleApplicationLike
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.msg.MessageService
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ServiceUtils {
    companion object {
        /**
         * The two overloads without goodsId set this to true, and the goods-id overload sets it to
         * false. A later product consult therefore stops the installed event factory from sending
         * the goods id.
         */
        var isGoodsDetail = false
        /**
         * Staff id used when both groupId and staffId are empty.
         */
        val HQ: Long = 399128699
        /**
         * One shared instance that setUser changes and attaches to DemoCache.ysfOptions.
         */
        var uiCustomization: UICustomization = UICustomization()
        /**
         * Code 100 matches the request code passed to requestPermissions below.
         */
        @AfterPermissionGranted(100)
        fun callPhone(context: Activity, servicePhone: String) {
            var phone = ""
            // An empty servicePhone falls back to "400", and the same string is both shown in the
            // dialog and dialed.
            phone = if (servicePhone.isEmpty())
                "400" else servicePhone
            if (EasyPermissions.hasPermissions(context, *perms)) {
                val utils: DialogUtils = DialogUtils().show(phone, context).setHeight(200).setRightText("呼叫").setContentGrivate()

                utils.setExecute(object : DialogUtils.ExecuteImpl {
                    @SuppressLint("MissingPermission")
                    override fun onConfirm() {
                        // ACTION_CALL places the call directly and needs CALL_PHONE, which was
                        // checked above; that check is why the lint warning is suppressed.
                        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone))
                        context.startActivity(intent)
                    }

                    override fun onCancel() {}
                })
            } else {
                // On this path the permission is only requested and no call is placed.
                EasyPermissions.requestPermissions(context, "程序需要开启拨打电话权限,不然无法使用部分功能", 100, *perms)
            }
        }

        /**
         * Packs the product fields into a ProductDetail for the product overload of startService;
         * the price goes into the note field.
         */
        fun getGoodsDetial(name:String,price:String,img:String,url:String,desc:String): ProductDetail{
            //商品详情
            val builder= ProductDetail.Builder()
            builder.setTitle(name)
            builder.setNote(price)
            builder.setPicture(img)
            builder.setUrl(url)
            builder.setDesc(desc)
            builder.setShow(1)
            return builder.create()
        }

        fun setUser() {
            // All profile values are read with ?., so they are null when dataMyinfo has not been
            // loaded.
            uiCustomization.rightAvatar = NewHomeFragment.dataMyinfo?.user_avatar
            // The left avatar is a bundled drawable, addressed by an android.resource URI built
            // from the package name and the resource id.
            val localUri = "android.resource://" + SampleApplicationLike.instance.packageName.toString() + "/" + R.drawable.enterprise_avatar
            uiCustomization.leftAvatar = localUri
            uiCustomization.avatarShape = 0
            uiCustomization.tipsTextColor = -9010289
            uiCustomization.titleCenter = true
            DemoCache.ysfOptions.uiCustomization = uiCustomization
            val info = YSFUserInfo()
            info.userId = NewHomeFragment.dataMyinfo?.member_id
            info.authToken = SharedPreferencesUtil.getToken()

            // Builds a JSON array of key/value entries by hand. For example, username "a" gives
            // {"key":"real_name","value":"a"}. The email entry has no value and is marked hidden.
            val data = "[{\"key\":\"real_name\",\"value\":\"" + NewHomeFragment.dataMyinfo?.username +
                    "\"},\n" +
                    "{\"key\":\"mobile_phone\",\"value\":\"" + NewHomeFragment.dataMyinfo?.mobile +
                    "\"},\n{\"key\":\"avatar\",\"value\":\"" + NewHomeFragment.dataMyinfo?.user_avatar +

                    "\"},\n" +
                    "{\"key\":\"email\",\"hidden\":\"true\"}]"
            info.data = data

            logd(data)
            // Hands the assembled user info to the SDK.
            Unicorn.setUserInfo(info)
        }
        /**
         * 商品点击咨询
         */
        fun startService(activity: Activity, title:String="", content: String="", contentTitle:String= "", productDetail: ProductDetail, staffId: String, groupId: String) {
            // Marks this as a product consult so that the goods-id event factory skips sending.
            isGoodsDetail = true
            val source = ConsultSource(content, contentTitle, null)
            source.robotFirst = true
            // Group id takes priority over staff id. For example, groupId "5" routes to group 5
            // whatever staffId is, and groupId "" with staffId "" routes to HQ. A non-numeric id
            // makes toLong throw NumberFormatException.
            if (groupId.isNotEmpty()) {
                source.groupId = groupId.toLong()
            } else {
                source.staffId = if (staffId.isEmpty()) HQ else staffId.toLong()
            }
            // Also sends the product card while the robot is answering.
            source.isSendProductonRobot = true
            source.productDetail = productDetail

            // An empty title falls back to the default title string.
            Unicorn.openServiceActivity(activity, if (title.isEmpty()) "示例学堂客服" else title, source)
        }

        /**
         * Uses the same routing as the product overload but attaches no product card.
         */
        fun startService(activity: Activity, title:String, content: String, contentTitle:String, staffId: String, groupId: String) {
            isGoodsDetail = true
            val source = ConsultSource(content, contentTitle, null)
            source.robotFirst = true
            if (groupId.isNotEmpty()) {
                source.groupId = (groupId).toLong()
            } else {
                source.staffId = if (staffId.isEmpty()) HQ else staffId.toLong()
            }
            Unicorn.openServiceActivity(activity, if (title.isEmpty()) "示例学堂客服" else title, source)

        }

        /**
         * 全局点击咨询
         */
        fun startService(activity: Activity, title: String="", content: String="", contentTitle: String="", staffId: String, groupId: String,goodsId:String) {
            isGoodsDetail = false
            val source = ConsultSource(content, contentTitle, null)
            source.robotFirst = true
            if (groupId.isNotEmpty()) {
                source.groupId = (groupId).toLong()
            } else {

                source.staffId = if (staffId.isEmpty()) HQ else staffId.toLong()
            }
            Unicorn.openServiceActivity(activity, if (title.isEmpty()) "示例学堂客服" else title, source)

            // Installed after the screen is opened; it replaces any earlier factory in the shared
            // options and stays installed for later consults.
            DemoCache.ysfOptions.sdkEvents.eventProcessFactory = object : EventProcessFactory {
                override fun eventOf(eventType: Int): Nothing? {
                    // 根据事件 type 拦截事件自行处理
                    if (eventType == 1) {
                        // For event type 1, the goods id is sent as a text message. It is
                        // addressed to staffId if set, else groupId, else HQ, an order opposite to
                        // the routing above.
                        if (!isGoodsDetail) {
                                val toCustomerUserName =if(staffId.isNotEmpty()) staffId else if(groupId.isNotEmpty()) groupId else HQ.toString()
                                val textMessage = UnicornMessageBuilder.buildTextMessage(
                                    toCustomerUserName,goodsId
                                )
                                MessageService.sendMessage(textMessage)

                        }
                    }
                    // No processor is returned for any event type.
                    return null
                }
            }
        }

        /**
         * Permissions that callPhone checks and requests.
         */
        var perms =
            arrayOf(Manifest.permission.CALL_PHONE)
    }
}
