/*
 * Holds the server endpoint strings the app calls. Each public static field is built once, when
 * the class is first initialized, by appending a fixed path to root, so all endpoints share one
 * base address chosen at startup. The paths cover member, shop and merchant (CoreCompany) APIs, a
 * few HTML pages and several payment notify paths. The class has no methods and sends no requests
 * itself; callers only read these fields. Because the strings are fixed at class initialization,
 * the system property must be set before any code first touches URL, and later reassigning root
 * does not change fields already built.
 */
package com.alvanix.fulufangshop.http;

/**
 * 接口地址
 */

public class URL {

    // The server address; the system property "fulufangshop.root" points it elsewhere.
    public static String root = System.getProperty("fulufangshop.root", "http://203.0.113.10:3000");

	/**
	 * Each field is root followed by a literal path, and no separator is added, so the base must
	 * not end in a slash. For example, a base B gives B/Api/Member/CheckLogin, but a base B/ gives
	 * B//Api/Member/CheckLogin. root is referenced by its simple name, so it must stay declared
	 * above these fields; moving it below them would be an illegal forward reference and would not
	 * compile.
	 */
	public static String Api_Member_CheckLogin = root + "/Api/Member/CheckLogin";//登录
	/**
	 * None of the fields are final. Any caller can reassign one endpoint at runtime without
	 * affecting the others, because each field holds its own string built at initialization.
	 */
	public static String Api_Member_Reg = root +"/Api/Member/Reg";//注册	
	public static String Api_Member_MyInfo = root +"/Api/Member/MyInfo";//个人中心信息
	public static String Api_Member_ModifyMyInfo = root +"/Api/Member/ModifyMyInfo";//修改个人信息
	public static String Api_Member_ChangePassword = root +"/Api/Member/ChangePassword";//修改密码
	public static String Api_Member_ResetPassword = root +"/Api/Member/ResetPassword";//找回密码
	/**
	 * This is the member verification-code endpoint. Merchants use a separate path under
	 * CoreCompany further down, so the two sign-up flows must not share this constant.
	 */
	public static String Api_Member_GetYzm = root +"/Api/Member/GetYzm";//获取验证码
	/**
	 * Registration and password recovery use two distinct existence-check paths, per their
	 * comments. Callers pick the one that matches the flow they are in.
	 */
	public static String Api_Member_ExistTelReg = root +"/Api/Member/ExistTelReg";//注册验证电话号码是否存在
	public static String Api_Member_ExistTelLogin = root +"/Api/Member/ExistTelLogin";//找回密码验证电话号码是否存在
	public static String Api_Member_UploadPictureA = root +"/Api/Member/UploadPictureA";//上传头像
	public static String Api_InfoLb_AppGetList = root +"/Api/InfoLb/AppGetList";//首页轮播列表
	/**
	 * The hot list and the sale list are served by different controllers, BusinessCommodityHot and
	 * BusinessCommoditySale, even though both end in CommodityList.
	 */
	public static String Api_BusinessCommodityHot_CommodityList =root +"/Api/BusinessCommodityHot/CommodityList";//假首页的产品
	public static String Api_BusinessCommoditySale_CommodityList = root + "/Api/BusinessCommoditySale/CommodityList";//热销商品
	public static String Api_Grade_AppGetList = root +"/Api/Grade/AppGetList";//商品标签
	public static String Api_BusinessCommodity_CommodityList = root +"/Api/BusinessCommodity/CommodityList";//商品列表
	public static String Api_BusinessCommodity_CommodityDetailed = root +"/Api/BusinessCommodity/CommodityDetailed";//商品详情
	public static String Api_BusinessBuyBus_AppList = root + "/Api/BusinessBuyBus/AppList";//获取采购商品列表接口
	/**
	 * The cart endpoints (Add, Modify, Delete and AppList) all share the BusinessBuyBus prefix.
	 * Orders are created from the cart through the separate BusinessCommodityOrder Add path below.
	 */
	public static String Api_BusinessBuyBus_Add = root + "/Api/BusinessBuyBus/Add";//下单的接口
	public static String Api_BusinessBuyBus_Modify = root + "/Api/BusinessBuyBus/Modify";//改变采购车产品属性的接口
	public static String Api_BusinessBuyBus_Delete = root + "/Api/BusinessBuyBus/Delete";//删除采购车商品
	public static String Api_Address_AppList= root + "/Api/Address/AppList";//获取收货地址列表接口
	public static String Api_Address_Add= root + "/Api/Address/Add";//添加收货地址接口
	public static String Api_Address_Delete= root + "/Api/Address/Delete";//删除收货地址
	public static String Api_Address_Modify= root + "/Api/Address/Modify";//修改收货地址
	public static String Api_BusinessCommodityOrder_AppList = root + "/Api/BusinessCommodityOrder/AppList";//获取历史纪录的列表
	public static String Api_BusinessCommodityOrder_AppOrdersList = root + "/Api/BusinessCommodityOrder/AppOrdersList";//获取订单详情的列表
	public static String Api_BusinessCommodityOrder_Add = root + "/Api/BusinessCommodityOrder/Add";//通过购物车里面的商品加入订单
	public static String Api_BusinessCommodityOrder_Delete = root + "/Api/BusinessCommodityOrder/Delete";//单个订单删除接口
	/**
	 * Over and OrderComment Add both carry comment-related descriptions but live under different
	 * controllers. Over is the one tied to a fully refunded order.
	 */
	public static String Api_BusinessCommodityOrder_Over = root + "/Api/BusinessCommodityOrder/Over";//金额全退后的添加评论接口
	public static String Api_BusinessCommodityOrder_ReplacePay = root + "/Api/BusinessCommodityOrder/ReplacePay";//补缴押金
	public static String Api_BusinessCommodityOrder_Pay_App = root + "/Api/BusinessCommodityOrder/Pay_App";//余额支付
	/**
	 * This path sits under the cart controller rather than the order controller, although its
	 * comment describes checkout.
	 */
	public static String Api_BusinessBuyBus_GetBuyList=root+"/Api/BusinessBuyBus/GetBuyList";//快速结算清空采购车
	public static String Api_OrderComment_Add=root+"/Api/OrderComment/Add";//添加评论的接口
	/**
	 * This and RechargeOrder Add are both described as top-up but are different paths. The
	 * close-payment paths further down pair CoreMoneyIn with upgrades and RechargeOrder with
	 * top-ups, so choosing the wrong constant targets the other flow.
	 */
	public static String Api_CoreMoneyIn_Add=root+"/Api/CoreMoneyIn/Add";//充值接口
	public static String Api_CoreUpLog_AppList=root+"/Api/CoreUpLog/AppList";//升级记录
	public static String Api_CoreIntegralMs_AppList=root+"/Api/CoreIntegralMs/AppList";//积分明细
	public static String Api_CoreMoneyOut_AppList=root+"/Api/CoreMoneyOut/AppList";//余额提现记录
	public static String Api_CoreMoneyOut_Add=root+"/Api/CoreMoneyOut/Add";//余额提交接口
	public static String Api_RechargeOrder_Add=root+"/Api/RechargeOrder/Add";//充值接口
	public static String Api_PayRecharge_AppList=root+"/Api/PayRecharge/AppList";//充值列表
	public static String Api_CoreMoneyMs_AppList=root+"/Api/CoreMoneyMs/AppList";//余额明细
	public static String Api_BusinessCommodityDays_CommodityList=root+"/Api/BusinessCommodityDays/CommodityList";//超级秒杀
	public static String Api_CoreTime_TimeList=root+"/Api/CoreTime/TimeList";//时间设置列表
	public static String Api_BusinessCommodityMs_CommodityList=root+"/Api/BusinessCommodityMs/CommodityList";//积分秒杀
	/**
	 * This is a fourth CommodityList path, alongside the Days and Ms lists above. All four take
	 * the same final segment and differ only in controller.
	 */
	public static String Api_BusinessCommodityJudege_CommodityList=root+"/Api/BusinessCommodityJudege/CommodityList";//首页栏目结束
	public static String Api_CoreMoneyIn_AppListNow=root+"/Api/CoreMoneyIn/AppListNow";//个人充值结束
	public static String Api_CoreMoneyIn_AppList=root+"/Api/CoreMoneyIn/AppList";//充值获得列表
	public static String Api_Member_AppListJe=root+"/Api/Member/AppListJe";//轻松升级

	public static String Api_InfoYd_GSJJ = root+"/Api/InfoYd/GSJJ";//公司简介
	/**
	 * NewsPack AppList has no description. It is kept alongside the other Info list paths.
	 */
	public static String Api_NewsPack_AppList = root+"/Api/NewsPack/AppList";
	public static String Api_InfoGg_AppList = root+"/Api/InfoGg/AppList";//物流信息
	public static String Api_InfoHd_AppList = root+"/Api/InfoHd/AppList";//公益活动

	/**
	 * The three list paths differ only by the _Y, _J and _M suffix on CommodityList. Each suffix
	 * selects one category list per its comment.
	 */
	public static String Api_BusinessCommodity_CommodityList_Y=root+"/Api/BusinessCommodity/CommodityList_Y";//新假首页药品列表
	public static String Api_BusinessCommodity_CommodityList_J=root+"/Api/BusinessCommodity/CommodityList_J";//新假首页计生列表
	public static String Api_BusinessCommodity_CommodityList_M=root+"/Api/BusinessCommodity/CommodityList_M";//新假首页美容列表

	/**
	 * These three point at HTML pages under /html instead of /Api, so they are meant to be loaded
	 * as pages rather than parsed as API replies. They still follow root, so moving the server
	 * moves them too.
	 */
	public static String Api_WEB_SJJS=root+"/html/gongsi.html";//商家简介
	public static String Api_WEB_LXWM=root+"/html/lianxi.html";//联系我们
	public static String Api_WEB_WLXX=root+"/html/fhlb.html";//物流信息


	/**
	 * AppDownList carries no description. It is the only Member path in this group, which
	 * otherwise holds merchant endpoints.
	 */
	public static String Api_Member_AppDownList=root+"/Api/Member/AppDownList";
	public static String Api_BusinessCommodity_CommodityShopList=root+"/Api/BusinessCommodity/CommodityShopList";//商家下的产品列表
	/**
	 * The merchant group mirrors the member one, using CoreCompany in place of Member. The money
	 * paths add a trailing C to the controller name (CoreMoneyOutC, CoreMoneyMsC, CoreMoneyInC) to
	 * keep them apart from the member versions above.
	 */
	public static String Api_CoreCompany_CheckLogin=root+"/Api/CoreCompany/CheckLogin";//商家登录
	public static String Api_CoreCompany_MyInfo=root+"/Api/CoreCompany/MyInfo";//商家基本信息
	public static String Api_CoreCompany_ModifyMyInfo=root+"/Api/CoreCompany/ModifyMyInfo";//修改商家基本信息
	public static String Api_CoreCompany_ChangePassword=root+"/Api/CoreCompany/ChangePassword";//修改商家密码
	public static String Api_CoreCompany_Reg=root+"/Api/CoreCompany/Reg";//商家注册
	public static String Api_CoreMoneyOutC_Add=root+"/Api/CoreMoneyOutC/Add";//提现接口
	public static String Api_CoreMoneyOutC_AppList=root+"/Api/CoreMoneyOutC/AppList";//提现记录
	public static String Api_CoreMoneyMsC_AppList=root+"/Api/CoreMoneyMsC/AppList";//金额明细
	public static String Api_CoreMoneyInC_AppListNow=root+"/Api/CoreMoneyInC/AppListNow";//充值
	public static String Api_CoreMoneyInC_AppList=root+"/Api/CoreMoneyInC/AppList";//充值记录
	public static String Api_CoreCompany_AppList=root+"/Api/CoreCompany/AppList";//合作商数组
	public static String Api_Member_AppList=root+"/Api/Member/AppList";//用户数组


	/**
	 * The notify paths sit under /Alipay, not /Api, and are numbered 2, 4, 5 and 11. They are
	 * passed along as address strings rather than requested by the app. A fifth one, Notify8, is
	 * declared further down under an Api_ name.
	 */
	public static String notify_url = root+"/Alipay/Notify2";  //异步通知页面
	public static String notify4_url = root+"/Alipay/Notify4";  //异步通知页面
	public static String notify5_url = root+"/Alipay/Notify5";  //异步通知页面
	public static String notify11_url = root+"/Alipay/Notify11";  //异步通知页面
	public static String Api_Member_Activate=root+"/Api/Member/Activate";//会员激活
	public static String Api_BusinessCommodityOrderLog_AppList=root+"/Api/BusinessCommodityOrderLog/AppList";//商家退货记录
	public static String Api_BusinessCommodityOrderLog_Modify=root+"/Api/BusinessCommodityOrderLog/Modify";//商家修改退货记录
	public static String Api_CoreCompany_GetGrInfo=root+"/Api/CoreCompany/GetGrInfo";//商家获取个人信息
	/**
	 * The _H, _J and _Y suffixes are kept as they stand. The comments on the neighbouring fields
	 * link _J with visit lists and _Y with appointment lists.
	 */
	public static String Api_CoreCompany_GetGradeTwo_H=root+"/Api/CoreCompany/GetGradeTwo_H";//好友列表
	public static String Api_CoreCompany_GetGradeThree_J=root+"/Api/CoreCompany/GetGradeThree_J";//三级
	public static String Api_CoreCompany_GetGradeFour_J=root+"/Api/CoreCompany/GetGradeFour_J";//四级
	public static String Api_CoreCompany_GetMember_J=root+"/Api/CoreCompany/GetMember_J";//拜访会员
	public static String Api_CoreCompany_GetMember_Y=root+"/Api/CoreCompany/GetMember_Y";//预约会员
	/**
	 * Bond payment, bond history, bond withdrawal and withdrawal history form two Add/list pairs,
	 * under CoreBondLog and CoreBondMoneyOut.
	 */
	public static String Api_CoreBondLog_BondAdd=root+"/Api/CoreBondLog/BondAdd";//保证金缴纳
	public static String Api_CoreBondLog_BondLogList=root+"/Api/CoreBondLog/BondLogList";//保证金缴纳记录
	public static String Api_CoreBondMoneyOut_Add=root+"/Api/CoreBondMoneyOut/Add";//保证金提现
	public static String Api_CoreBondMoneyOut_AppList=root+"/Api/CoreBondMoneyOut/AppList";//保证金提现记录
	/**
	 * Arrears handling spans two controllers. The customer lists are under CoreCompany, while the
	 * receivables list is under BusinessCommodityOrder.
	 */
	public static String Api_CoreCompany_GetMemberArrears_Y=root+"/Api/CoreCompany/GetMemberArrears_Y";//未付款客户
	public static String Api_BusinessCommodityOrder_AppArrearsList=root+"/Api/BusinessCommodityOrder/AppArrearsList";//应收列表
	public static String Api_CoreCompany_MemberOrderList_J=root+"/Api/CoreCompany/MemberOrderList_J";//下级客户消费订单情况
	public static String Api_BusinessCommodityCdk_CommodityList=root+"/Api/BusinessCommodityCdk/CommodityList";//cdk列表
	/**
	 * The redeem-code flow uses three controllers: BusinessCommodityCdk for the product list,
	 * CommodityCdkOrder to create the order, and CommodityCdkList to activate and list codes.
	 */
	public static String Api_CommodityCdkOrder_Add=root+"/Api/CommodityCdkOrder/Add";//创建订单
	public static String Api_Alipay_Notify8 = root+"/Alipay/Notify8";  //异步通知页面
	public static String Api_CommodityCdkList_Activate = root+"/Api/CommodityCdkList/Activate";  //兑换码激活
	public static String Api_CommodityCdkList_MyList = root+"/Api/CommodityCdkList/MyList";  //兑换码列表
	public static String Api_BusinessCommodityOrder_CheckOrder = root+"/Api/BusinessCommodityOrder/CheckOrder";  //查看所有订单的接口
	public static String Api_BusinessCommodityMs_CommoditySyList = root+"/Api/BusinessCommodityMs/CommoditySyList";  //性能、元气超级卡
	public static String Api_OrderComment_AppList = 	root+"/Api/OrderComment/AppList";  //所有评论列表
	/**
	 * Event creation and listing live under CoreEvent. Joining, sign-in and result recording live
	 * under CoreEventDetails, each with its own list path ending in _Sign or _Result.
	 */
	public static String Api_CoreEvent_Add = root+"/Api/CoreEvent/Add";  //创建活动
	public static String Api_CoreEvent_AppList = root+"/Api/CoreEvent/AppList";  //创建活动列表
	public static String Api_CoreEventDetails_AppList = root+"/Api/CoreEventDetails/AppList";  //活动详情列表
	public static String Api_CoreEvent_AppList_Y = root+"/Api/CoreEvent/AppList_Y";  //获取预约活动列表
	public static String Api_CoreEvent_AppMemberList_Invite = root+"/Api/CoreEvent/AppMemberList_Invite";  //获取预约活动好友的列表
	public static String Api_CoreEventDetails_Add = root+"/Api/CoreEventDetails/Add";  //参加活动
	public static String Api_CoreEventDetails_AppList_Sign = root+"/Api/CoreEventDetails/AppList_Sign";  //活动签到列表
	public static String Api_CoreEventDetails_Sign = root+"/Api/CoreEventDetails/Sign";  //活动签到
	public static String Api_CoreEventDetails_AppList_Result = root+"/Api/CoreEventDetails/AppList_Result";  //活动结果列表
	public static String Api_CoreEventDetails_Result = root+"/Api/CoreEventDetails/Result";  //活动结果
	/**
	 * The monthly and daily performance lists and the target save share the SalesLog controller.
	 */
	public static String Api_SalesLog_AppList = root+"/Api/SalesLog/AppList";  //月业绩
	public static String Api_SalesLog_ToDayAppList = root+"/Api/SalesLog/ToDayAppList";  //日业绩
	public static String Api_SalesLog_Add = root+"/Api/SalesLog/Add";  //目标保存
	public static String Api_CoreCompany_GetMember_Y_Down = root+"/Api/CoreCompany/GetMember_Y_Down";  //应收客户详情
	/**
	 * Repayment confirmation is a CoreCompany path, not a BusinessCommodityOrder one, although the
	 * receivables list it follows is an order path.
	 */
	public static String Api_CoreCompany_AppArrears_Confirm = root+"/Api/CoreCompany/AppArrears_Confirm";  //客户确认还款
	public static String Api_CoreMoneyLog_MoneyLogList = root+"/Api/CoreMoneyLog/MoneyLogList";  //所有佣金
	/**
	 * The commission lists come in suffixed sets: _Y for appointment lists, _J for visit lists,
	 * and unsuffixed for the general lists. Pending, already-received and history lists exist in
	 * several of these sets.
	 */
	public static String Api_CoreMoneyLog_MoneyLogListStay_Y = root+"/Api/CoreMoneyLog/MoneyLogListStay_Y";  //预约待定佣金列表
	public static String Api_CoreMoneyLog_MoneyLogListHistory_J = root+"/Api/CoreMoneyLog/MoneyLogListHistory_J";  //拜访历史佣金额列表
	public static String Api_CoreMoneyLog_MoneyLogListHistory_Details_J = root+"/Api/CoreMoneyLog/MoneyLogListHistory_Details_J";  //拜访历史佣金列表
	public static String Api_CoreMoneyLog_MoneyLogListAlready_Y = root+"/Api/CoreMoneyLog/MoneyLogListAlready_Y";  //预约已领取佣金列表
	public static String Api_CoreMoneyLog_MoneyLogMsg = root+"/Api/CoreMoneyLog/MoneyLogMsg";  //计算预约佣金
	public static String Api_CoreMoneyLog_MoneyLogListStay = root+"/Api/CoreMoneyLog/MoneyLogListStay";  //佣金待领列表
	public static String Api_CoreMoneyLog_MoneyLogListStay_Confirm = root+"/Api/CoreMoneyLog/MoneyLogListStay_Confirm";  //确认佣金
	public static String Api_CoreMoneyLog_MoneyLogListAlready = root+"/Api/CoreMoneyLog/MoneyLogListAlready";  //佣金已领列表
	public static String Api_CoreMoneyLog_MoneyLogListHistory = root+"/Api/CoreMoneyLog/MoneyLogListHistory";  //历史佣金列表
	/**
	 * This path differs from the previous one only by the _Details suffix, although both comments
	 * read the same, so the two cannot be swapped.
	 */
	public static String Api_CoreMoneyLog_MoneyLogListHistory_Details = root+"/Api/CoreMoneyLog/MoneyLogListHistory_Details";  //历史佣金列表

	/**
	 * ZeroPay is an order-payment path separate from Pay_App and ReplacePay above.
	 */
	public static String Api_BusinessCommodityOrder_ZeroPay=root+"/Api/BusinessCommodityOrder/ZeroPay";  //0元购
	/**
	 * The points-shop group uses BusinessCommodityIntegral for listing and CommodityIntegralOrder
	 * for placing, listing and confirming receipt of orders.
	 */
	public static String Api_BusinessCommodityIntegral_CommodityList = root+"/Api/BusinessCommodityIntegral/CommodityList";  //积分商品列表
	public static String Api_CommodityIntegralOrder_Add = root+"/Api/CommodityIntegralOrder/Add";  //积分下单
	public static String Api_CommodityIntegralOrder_AppList = root+"/Api/CommodityIntegralOrder/AppList";  //积分订单
	public static String Api_CommodityIntegralOrder_Confirm = root+"/Api/CommodityIntegralOrder/Confirm";  //积分订单确认收货

	/**
	 * The video and audio live lists, and their type lists further down, come in parallel Tv and
	 * Listen pairs. The ZbDirect paths open, close and read the current stream.
	 */
	public static String Api_TvList_AppGetTvList = root+"/Api/TvList/AppGetTvList";  //视频直播
	public static String Api_ListenList_AppGetListenList = root+"/Api/ListenList/AppGetListenList";  //语音直播
	public static String Api_ZbDirect_AppGetDirect = root+"/Api/ZbDirect/AppGetDirect";  //当前直播表
	public static String Api_ZbDirect_openLive = root+"/Api/ZbDirect/openLive";  //开启直播
	public static String Api_ZbDirect_closeLive = root+"/Api/ZbDirect/closeLive";  //关闭直播
	/**
	 * The favourite and like checks each pair an Info path with an Add path on the same
	 * controller.
	 */
	public static String Api_CoreCollect_Info = root+"/Api/CoreCollect/Info";  //查看是否收藏
	public static String Api_CoreCollect_Add = root+"/Api/CoreCollect/Add";  //添加收藏
	public static String Api_CoreSupport_Info = root+"/Api/CoreSupport/Info";  //查看是否点赞
	public static String Api_CoreSupport_Add = root+"/Api/CoreSupport/Add";  //添加点赞
	public static String Api_DirectComment_Add = root+"/Api/DirectComment/Add";  //添加评论
	public static String Api_GiftOrder_GiftOrderList = root+"/Api/GiftOrder/GiftOrderList";  //直播下礼物
	public static String Api_GiftOrder_ConfirmReceipt = root+"/Api/GiftOrder/ConfirmReceipt";  //点击领取礼物
	public static String Api_CoreCompany_GetYzm = root+"/Api/CoreCompany/GetYzm";  //获取验证码
	/**
	 * This holds exactly the same string as the merchant change-password field above. The two are
	 * separate fields, so reassigning one does not change the other.
	 */
	public static String Api_CoreCompany1_ChangePassword = root+"/Api/CoreCompany/ChangePassword";  //忘记密码
	/**
	 * The CheckLoginWx path is a login endpoint separate from CheckLogin at the top.
	 */
	public static String Api_Member_CheckLoginWx= root+"/Api/Member/CheckLoginWx";  //会员登录
	/**
	 * The five close-payment paths match the five pay flows: upgrade, top-up, bond, receivables
	 * and redeem code. The first two live under their own controllers, and the last three under
	 * BusinessAuctionOrder.
	 */
	public static String Api_CoreMoneyIn_PayOrder= root+"/Api/CoreMoneyIn/PayOrder";  //升级关闭微信支付
	public static String Api_RechargeOrder_PayOrder= root+"/Api/RechargeOrder/PayOrder";  //充值关闭微信支付
	public static String Api_BusinessAuctionOrder_PayBondOrder= root+"/Api/BusinessAuctionOrder/PayBondOrder";  //保证金关闭微信支付
	public static String Api_BusinessAuctionOrder_PayArrearsOrder= root+"/Api/BusinessAuctionOrder/PayArrearsOrder";  //应收关闭微信支付
	public static String Api_BusinessAuctionOrder_PayCdkOrder= root+"/Api/BusinessAuctionOrder/PayCdkOrder";  //兑换码关闭微信支付
	public static String Api_TvType_AppGetTvType = root+"/Api/TvType/AppGetTvType";  //视频直播类型
	public static String Api_ListenType_AppGetListenType = root+"/Api/ListenType/AppGetListenType";  //语音直播类型
	/**
	 * Renaming the field only affects Java callers. The string itself is the request target, so
	 * its spelling must stay as written.
	 */
	public static String Api_BusinessCommodityOrder_CancleOrder = root+"/Api/BusinessCommodityOrder/CancleOrder";  //未支付的商品订单取消
}
