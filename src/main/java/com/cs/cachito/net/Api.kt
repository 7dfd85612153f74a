/*
 * Holds the request paths the app's network code uses, as compile-time string constants on one
 * singleton. Nearly every value is a relative path starting with "/", which becomes a full address
 * only once joined to a host. The paths fall into families by leading segment, such as /user,
 * /common, /mode, /appRemote, /userVoice, /banner, /product and /cachito/api. One value is an
 * absolute https URL and must be used as it stands.
 */
package com.cs.cachito.net

/**
 * Because each field is a const val, its string is inlined at every use, so changing a value takes
 * effect only in code compiled against the new one.
 */
object Api {

    /**
     * 登陆
     */
    const val login = "/user/app_login"

    /**
     * 注册
     */
    const val register = "/user/app_register"

    /**
     * 随机生成账号
     */
    const val app_random_account = "/user/app_random_account"

    /**
     * 添加设备到cachito
     */
    const val app_cachito = "/user/cachito"


    /**
     * 扫码登录：
     *
     * 1、需要传：设备key
     * 2、回调：(在已登录手机下)
     */
    const val bindLogin = "/common/bind"


    /**
     * 发送远程赠送积分：
     *
     * 1、需要传：
     *
     *      手机型号：phoneModel
     *
     *      积分类型：integralType    0：登入积分  1：过生日赠送积分   2：温暖回馈计划   3：误操作赠送积分
     *
     *      积分值：  integralValue
     *
     *      用户ID：  cachitoUserId
     *
     *      激活码：  activationCode
     *
     * 2、回调：
     */
    const val send_integral = "/common/grant/integral"

    /**
     * app远控启动
     *
     * 操作步骤：
     *
     * 启动者传：启动者用户id、被启动者用户id、远控码、设备id
     *
     * 邀请者、被邀请者：当前设备普通用户名+“在邀请你远控”
     *
     * 启动者：当前设备普通用户名+“已启动”
     */
    const val remote_launch = "/appRemote/launchRemote"

    /**
     * 获取远控信息：
     *
     *   校验 remoteKey  remoteId remoteCode   获取远控信息
     */
    const val remote_getInfo = "/appRemote/getRemoteInfo"

    /**
     * 被邀请者加入远控：
     *
     *     校验 remoteKey remoteId remoteCode   加入远控
     */
    const val remote_join = "/appRemote/joinRemote"

    /**
     * 被邀请者：当前设备普通用户名+加入远控
     *
     * 启动者：当前设备普通用户名+加入远控
     *
     * 发指令：
     *
     * 启动者传：remoteCode  用户id   接收指令用户id   远控id  远控key
     *
     * 接收指令用户id 跟启动者传的一样， 目的对其做校验
     *
     * 卸载：
     *
     * 返回：当前设备普通用户名+远控结束
     *
     * 取消：
     *
     * id 就是远控id，被邀请者传  值为0
     */
    const val remote_sendCommand = "/appRemote/sendCommand"

    /**
     * 关闭远控：
     *
     * 启动者关闭远控，被邀请者会自动关闭
     *
     * 被邀请者取消被控返回：
     *
     * 你的朋友表示不远控你了
     * 被邀请者退出返回：
     *
     * 你的朋友已经退出该远控
     * 启动者取消返回：
     *
     * 你的朋友表示不远控你了
     */
    const val remote_close = "/appRemote/closeRemote"

    /**
     * These constants carry no doc comment; their leading segment puts each one with the
     * documented constants of the same family, for example /appRemote or /user.
     */
    const val getRegionList = "/common/region/list"
    const val getRandomHeartMode = "/mode/getRandomHeartMode"
    const val modifyBaseCommands = "/user/modifyBaseCommands"
    const val addLoveBaseCommands = "/user/addLoveBaseCommands"
    const val myLoveBaseCommandsByDiyCode = "/user/myLoveBaseCommandsByDiyCode"
    const val myLoveBaseCommands = "/user/myLoveBaseCommands"
    const val getAppVersionInfo = "/user/getAppVersionInfo"
    const val addVoiceCommand = "/userVoice/addVoiceCommand"
    const val userVoiceList = "/userVoice/list"
    const val deleteLove = "/userVoice/deleteLove"
    const val insertUserGcCount = "/user/insertUserGcCount"
    const val getUserGcCount = "/user/getUserGcCount"
    /**
     * deleteBaseCommands is in the same /user family as modifyBaseCommands and the two addLove and
     * myLove paths above.
     */
    const val deleteBaseCommands = "/user/deleteBaseCommands"
    const val selfInfo = "/user/selfInfo"
    const val addDeviceDl = "/user/addDeviceDl"

    /**
     * 添加我的设备到公共设备中
     *
     * 1、手机型号: phoneModel
     * 2、型号:     model
     * 3、设备别名：deviceAlias
     * 4、是否公开：isPublic     0公开       1私有 (VIP)
     */
    const val addUserOurDevice = "/user/addUserOurDevice"

    /**
     * Unlike its neighbours this value already includes scheme and host. Joining it to a base path
     * would produce a broken address. Its path ends in conversation/create, whatever the
     * constant's name suggests.
     */
    const val coze_get_user_info="https://api.coze.cn/v1/conversation/create"

    /**
     * setTopBaseCommands is another member of the /user BaseCommands family.
     */
    const val setTopBaseCommands="/user/setTopBaseCommands"

    /**
     * 用户自定义模式保存 用于云端保存（UserDiyCommands）
     *  strCommand 是传command 的 strCommand 字段
     */
    const val diyModeName = "/mode/diyModeName"

    /**
     * 远程下发指令
     */
    const val sendRemoteCommand="/appRemote/sendRemoteCommand"

    /**
     * 退出亲密圈
     */
    const val exitRemote="/appRemote/exitRemote"

    /**
     * 获取用户所加入的亲密圈
     */
    const val getAppRemotes="/appRemote/getUserAppRemote"

    /**
     * 加入亲密圈
     */
    const val joinAppRemotes="/appRemote/joinAppRemote"

    /**
     * 获取远控中的指令
     */
    const val getRemoteCommand="/appRemote/getRemoteCommand"

    /**
     * addAppRemotes shares the /appRemote prefix with the join, exit and get paths declared just
     * above.
     */
    const val addAppRemotes="/appRemote/addRemote"

    // 获取闹钟信息
    const val getAlarmClock = "/mode/getAlarmClock"
    /**
     * getModes and getDevices sit under /mode. setAlarmClock is the write counterpart of
     * getAlarmClock, one line up.
     */
    const val getModes = "/mode/list"
    const val getDevices = "/mode/devices"
    const val setAlarmClock = "/mode/setAlarmClock"
    /**
     * userCount and userAdiGift are in the /user family. reply, two lines down, is under
     * /userVoice with userVoiceList.
     */
    const val userCount = "/user/count"
    const val userAdiGift = "/user/userAdiGift"
    const val reply = "/userVoice/reply"

    /**
     * banners and the two product paths use short prefixes, like the earlier constants.
     */
    const val banners="/banner/banners"
    const val getProductList="/product/list"
    const val getProductDetail="/product/detail"
    /**
     * From here down, the paths start with the deeper /cachito/api/ prefix. If they are joined to
     * the same base as the shorter paths, only these constants supply that segment.
     */
    const val verification="/cachito/api/user/phone/verification"
    const val bindMobile="/cachito/api/user/bind/mobile"
    const val user_integral="/cachito/api/user/integral"

    /**
     * 优惠券
     */
    const val couponList="/cachito/api/user/coupon/list"
    const val invitationCode="/cachito/api/user/invitationCode"
    /**
     * gainCoupon sits under /cachito/api/product, while couponList above is under
     * /cachito/api/user.
     */
    const val gainCoupon="/cachito/api/product/gainCoupon"
    const val orderList="/cachito/api/user/order/list"
    /**
     * 【查询】购物车列表
     */
    const val cartList="/cachito/api/shoppingcart/list"
    /**
     * 【添加】购物车
     */
    const val addCart="/cachito/api/shoppingcart/save"

    /**
     * 【编辑】购物车
     */
    const val cartEdit="/cachito/api/shoppingcart/edit"

    /**
     * 【确认】购物车
     */
    const val cartCheck="/cachito/api/shoppingcart/check"

    /**
     * 【删除】购物车
     */
    const val cartDelete="/cachito/api/shoppingcart/delete"
    /**
     * orderDetail and orderShipping share /cachito/api/user/order with orderList.
     */
    const val orderDetail="/cachito/api/user/order/detail"
    const val orderShipping="/cachito/api/user/order/shipping"


    /**
     * 【新增】 收货地址
     */
    const val saveAddress="/cachito/api/user/shippingAddress/save"

    /**
     * 【编辑】 收货地址
     */
    const val editAddress="/cachito/api/user/shippingAddress/edit"

    /**
     * 【删除】 收货地址
     */
    const val deleteAddress="/cachito/api/user/shippingAddress/delete"

    /**
     * 【查询】 收货地址
     */
    const val listAddress="/cachito/api/user/shippingAddress/list"

    /**
     * 【预算】
     */
    const val preCompute="/cachito/api/order/preCompute"

    /**
     * 【提交】订单
     */
    const val createOrder="/cachito/api/order/create"

    /**
     * 【修改】地址
     */
    const val modifyAddress="/cachito/api/order/modifyAddress"

    /**
     * 【预支付】 微信/支付宝
     */
    const val prePayOrder="/cachito/api/pay/preOrder"

    /**
     * 【确认】 订单支付
     */
    const val affirm="/cachito/api/order/affirm"

    /**
     * 【售后申请】
     */
    const val afterSale="/cachito/api/order/afterSale/create"
    /**
     * 取消订单
     */
    const val cancelPay="/cachito/api/order/cancelPay"
    /**
     * cancelAfterSale shares the /order/afterSale path with afterSale and differs only in its last
     * segment.
     */
    const val cancelAfterSale="/cachito/api/order/afterSale/cancel"
}
