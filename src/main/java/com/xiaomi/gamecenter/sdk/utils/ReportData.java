/*
 * Collects game analytics events and passes them to DataSDK on one background thread. A static
 * HandlerThread starts when the class loads. Each event overload chain ends by posting a
 * PageEventReport, PageDurationReport or BehaviourEventReport to its Handler, so reports run off
 * the caller's thread in the order they were posted. The init method builds an HBean header from
 * device, locale and app values for DataSDK.initDataSDK. a() and a(int) renew the trace id, page
 * queue and shared dataHeader, and refreshHeader() rewrites the header fields that change. Every
 * method first asks PatchProxy and returns early when told to.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.HBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.PageBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;
import com.xiaomi.gamecenter.sdk.log.DebugUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 上报游戏数据SDK 
 */
public class ReportData {
	
	/**
	 * Passed to every PatchProxy.a call together with that method's arguments, their types and a
	 * per-method id such as 1709.
	 */
	public static ChangeQuickRedirect changeQuickRedirect; // modify by robust
	
	final static String TAG = Logger.a + ".ReportData";
	
	static ConcurrentLinkedQueue<PageBean> pageQueue;
	/**
	 * Shared header that refreshHeader() updates in place; it stays null until a() or a(int)
	 * assigns it.
	 */
	static HBean dataHeader;
	static EventBean e;
	static PageBean d;
	static PageBean f;
	
	/**
	 * Defaults to 2 until a(int) replaces it; the init method and refreshHeader() both copy it
	 * into a header.
	 */
	private static int sdkType = 2;
	

	/**
	 * Null until a(long) runs; refreshHeader() copies it as it stands.
	 */
	private static String fuid;
	private static String i;
	private static String j ;
	private static String k ;

	/**
	 * Created when the class loads. The static block starts it before the Handler asks for its
	 * looper, because getLooper() returns null for a thread that is not alive.
	 */
	private static  HandlerThread handlerThread  = new HandlerThread(TAG);

	private static Handler handler;

	static {
		handlerThread .start();
		handler = new Handler(handlerThread.getLooper());

	} 
	
	/** 重置累积的数据
	 * 
	 */
	public static void a(){
		// When the result's a flag is set, the rest of the method is skipped. Every method opens
		// with this guard, each with its own id.
		if (PatchProxy.a(new Object[0], null, changeQuickRedirect, true,
				1709, new Class[0], Void.TYPE).a) {
			return;
		}
		DataSDK.updataTraceId();
		// Replacing pageQueue leaves any earlier queue unreachable through pageQueue. The trace id
		// is renewed before the header is fetched.
		pageQueue = new ConcurrentLinkedQueue<>();
		dataHeader = DataSDK.getHeader();
		
		
	}

	/**
	 * The same reset as a(), plus a new sdkType; passing 2 keeps the default.
	 */
	public static void a(int sdkTypeTemp) {
		if (PatchProxy.a(new Object[] { sdkTypeTemp },
				null, changeQuickRedirect, true, 1710, new Class[] {
						Integer.TYPE }, Void.TYPE).a) {
			return;
		
		}
		
		DataSDK.updataTraceId();
		pageQueue = new ConcurrentLinkedQueue<>();
		dataHeader = DataSDK.getHeader();
		// sdkType is read only when headers are built or refreshed, by the init method and by
		// refreshHeader(). Here it is set after dataHeader is fetched, so it reaches dataHeader only
		// on the next refreshHeader().
		sdkType = sdkTypeTemp ;
	}

	/**
	 * Only stores the id. For example, uid 42 is kept as "42" and reaches the header on the next
	 * refreshHeader().
	 */
	public static void a(long uid) {
		if (PatchProxy.a(new Object[] { uid }, null,
				changeQuickRedirect, true, 1707, new Class[] { Long.TYPE },
				Void.TYPE).a) {
			return;
		}
		// Stored as a string that refreshHeader() copies into the header's fuid.
		fuid = String.valueOf(uid); 	}


	/**
	 * 初始化配置
	 */
	public static void a(Application context, String appId , String sdkVersion , String  channel , String appVersion ) {
		if (PatchProxy.a(new Object[] { context, appId, sdkVersion, channel,
				appVersion }, null, changeQuickRedirect, true, 1708,
				new Class[] { Application.class, String.class, String.class,
						String.class, String.class }, Void.TYPE).a) {
			return;
		}
		// Each setter runs inside a try that catches any Throwable, and the finally still passes
		// this header to initDataSDK. A setter that throws leaves the later fields unset, but
		// DataSDK is still initialised.
		HBean header = new HBean();
		try {
			DataSDK.setLogEnabled(DebugUtils.a());
			// Registers the HeaderRefresher with DataSDK before any header field is filled.
			DataSDK.initHeader(new HeaderRefresher());


			// Takes sdkType as it is at init time.
			header.setSdkType(sdkType);
			header.setAndroid(Build.VERSION.RELEASE);
			OSUtils.ROM rom = OSUtils.a();
			// With base version 10 and version "V1", this gives NAME|10|V1. A negative base
			// version and a null version leave only the enum name.
			header.setOs(rom.name() + (rom.getBaseVersion() < 0 ? "" : "|"+ rom.getBaseVersion()) + (rom.getVersion() == null ? "" : "|" + rom.getVersion()));

			Locale locale = context.getResources().getConfiguration().locale;
			header.setLang(locale.getLanguage());
			header.setRegion(locale.getCountry());
			// Short display name of the default time zone, without daylight time, read once at
			// init.
			header.setTimeZone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));


			// Device identifiers, user agent and oaid are copied from static fields of
			// com.xiaomi.gamecenter.sdk.a as they are now. refreshHeader() later reads only a.j,
			// for the network.
			header.setImeiMd5(com.xiaomi.gamecenter.sdk.a.f);
			header.setImeiSha1(com.xiaomi.gamecenter.sdk.a.d);
			header.setImeiSha2(com.xiaomi.gamecenter.sdk.a.i);


			header.setUa(com.xiaomi.gamecenter.sdk.a.g);
			
			header.setOaid(com.xiaomi.gamecenter.sdk.a.m);

			header.setDevAppId(appId);// 游戏APPID
			header.setSdkJarVersion(sdkVersion);// SDK版本
			// The channel argument is stored as the service version.
			header.setSdkServiceVersion(channel);// SDK服务版本
			header.setClientVersion(appVersion);// APP版本
			Logger.c(TAG, "initDataSDK  " + context);

		} catch (Throwable e) {
			e.printStackTrace();
		} finally{
			try {
				// Runs even when header building threw. An Exception from it is printed and
				// swallowed, so it does not reach the caller.
				DataSDK.initDataSDK(context, header);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
	
	/**
	 * 上报事件
	 */
	public static void a(String eventId) {
		if (PatchProxy.a(new Object[] { eventId }, null, changeQuickRedirect,
				true, 1727, new Class[] { String.class }, Void.TYPE).a) {
			return;
		}
		// A bare event id is sent down the behaviour path: the seven-argument b with six nulls,
		// which ends in a BehaviourEventReport.
		b(eventId, null, null, null, null, null, null);
	}
	
	/**
	 * 上报事件
	 */
	public static void a(String eventId, String targetPageId) {
		if (PatchProxy.a(new Object[] { eventId, targetPageId }, null,
				changeQuickRedirect, true, 1719, new Class[] { String.class,
						String.class }, Void.TYPE).a) {
			return;
		}
		a(eventId, null, targetPageId,null,null,null,null);
	}
	
	/**
	 * The synchronized lock covers only the post. The duration report runs later on the handler
	 * thread, queued with the other reports.
	 */
	public static synchronized void a(final String eventId,final String targetPageId, long duration) {
		if (PatchProxy.a(
				new Object[] { eventId, targetPageId, duration },
				null, changeQuickRedirect, true, 1732, new Class[] {
						String.class, String.class, Long.TYPE }, Void.TYPE).a) {
			return;
		}
		
		handler.post(new PageDurationReport(duration, eventId, targetPageId)
		
		);
	}

	
	/**
	 * 上报事件
	 */
	public static void a(String eventId, String targetPageId,String targetPageName) {
		if (PatchProxy.a(new Object[] { eventId, targetPageId, targetPageName  }, null,
				changeQuickRedirect, true, 1720, new Class[] { String.class,
						String.class, String.class }, Void.TYPE).a) {
			return;
		}
		a(eventId,  targetPageId,  targetPageName, null, null, null, null);
	}
	
	/**
	 * 上报事件
	 */
	public static void a(String eventId, String targetPageId,String targetPageName,String sourcePageId) {
		if (PatchProxy.a(new Object[] { eventId, targetPageId, targetPageName , sourcePageId }, null,
				changeQuickRedirect, true, 1721, new Class[] { String.class,
						String.class, String.class, String.class }, Void.TYPE).a) {
			return;
		}
		a(eventId,  targetPageId,  targetPageName, sourcePageId, null, null, null);
	}
	
	/**
	 * 上报事件
	 */
	public static void a(String eventId, String targetPageId,String targetPageName,String sourcePageId , String customEid , String netTime , String onLineTime ) {
		if (PatchProxy.a(new Object[] { eventId, targetPageId, targetPageName, sourcePageId, customEid, netTime, onLineTime }, null,
				changeQuickRedirect, true, 1711, new Class[] { String.class,
						String.class, String.class, String.class, String.class,
						String.class, String.class }, Void.TYPE).a) {
			return;
		}
		a(eventId,  targetPageId,  targetPageName,  sourcePageId, customEid,  netTime,  onLineTime, null);
	}
	
	/**
	 * 上报事件，items为物品bean列表
	 */
	public static void a(String eventId, String targetPageId,String targetPageName,String sourcePageId , String customEid , String netTime , String onLineTime ,List<ItemBean> items) {
		if (PatchProxy.a(new Object[] { eventId, targetPageId, targetPageName, sourcePageId, customEid, netTime, onLineTime, items }, null,
				changeQuickRedirect, true, 1712, new Class[] { String.class,
						String.class, String.class, String.class, String.class,
						String.class, String.class, List.class },Void.TYPE).a) {
			return;
		}
		// The page-event overloads end here. Their arguments are captured in a PageEventReport and
		// reported later on the handler thread, and null items from the shorter overloads are
		// passed along as null.
		handler.post(new PageEventReport(eventId,  targetPageId,  targetPageName,  sourcePageId, customEid,  netTime,  onLineTime, items));
		
	}
	
	/**
	 * 上报事件，items为物品bean列表
	 */
	public static void a(String eventId, String targetPageId,List<ItemBean> items) {

		if (PatchProxy.a(new Object[] { eventId, targetPageId, items },
				null, changeQuickRedirect, true, 1718, new Class[] {
						String.class, String.class, List.class }, Void.TYPE).a) {
			return;
		}
		a(eventId,  null,  targetPageId, null, null, null,null, items);
		
	}
	
	/**
	 * 上报事件，items为物品bean列表
	 */
	public static void a(String eventId, List<ItemBean> items) {
		if (PatchProxy.a(new Object[] { eventId, items }, null,
				changeQuickRedirect, true, 1726, new Class[] { String.class,
						List.class }, Void.TYPE).a) {
			return;
		}
		// Unlike the page-event overloads, this one reports through the behaviour path b.
		b( eventId,  null,  null,  null,  null,  null,  null, items);
	}
	
	
	
	
	
/** ********************* 以下为针对行为事件的记录和上报方法 ********************* */
	
	
	/**
	 * 上报事件
	 */
	public static void b(String eventId) {
		if (PatchProxy.a(new Object[] { eventId }, null, changeQuickRedirect,
				true, 1731, new Class[] { String.class }, Void.TYPE).a) {
			return;
		}
		// Goes through c, which posts the same kind of BehaviourEventReport as b.
		c(eventId, null, null, null, null, null, null);
	}
	
	/**
	 * 上报事件和来源页面ID
	 */
	public static void b(String eventId, String sourcePageId) {
		if (PatchProxy.a(new Object[] { eventId, sourcePageId }, null,
				changeQuickRedirect, true, 1728, new Class[] { String.class,
						String.class }, Void.TYPE).a) {
			return;
		}

		b(eventId,  null, sourcePageId, null, null, null, null);
		
	}
	
	/**
	 * 上报事件
	 */
	public static void b(String eventId, String sourcePageId, String customEid) {
		if (PatchProxy.a(new Object[] { eventId, sourcePageId, customEid },
				null, changeQuickRedirect, true, 1722, new Class[] {
						String.class, String.class, String.class }, Void.TYPE).a) {
			return;
		}
		a(eventId, sourcePageId, customEid,null,null,null,null);
	}
	
	public static void b(String eventId, String sourcePageId, String customEid,  String appPackage) {
		if (PatchProxy.a(new Object[] { eventId, sourcePageId,customEid , appPackage }, null,
				changeQuickRedirect, true, 1724, new Class[] { String.class,
						String.class, String.class, String.class }, Void.TYPE).a) {
			return;
		}
		b( eventId,  sourcePageId,  customEid ,  appPackage,  null,  null,  null);
	}
	
	
	public static synchronized void b(String eventId, String sourcePageId, 
			String customEid, String appPackage, String addition, String netTime, String onLineTime) {
		if (PatchProxy.a(
				new Object[] { eventId, sourcePageId, customEid, appPackage,
						addition, netTime, onLineTime }, null,
				changeQuickRedirect, true, 1713, new Class[] { String.class,
						String.class, String.class, String.class, String.class,
						String.class, String.class }, Void.TYPE).a) {
			return;
		}
		b(eventId, sourcePageId, customEid, appPackage, addition, netTime, onLineTime, null);
	}
	
	/**
	 * 上报事件，items为物品bean列表
	 */
	public static synchronized void b(final String eventId,final  String sourcePageId, 
			final String customEid, final String appPackage, final String addition, final String netTime, 
			final String onLineTime, final List<ItemBean> items) {
		if (PatchProxy.a(
				new Object[] { eventId, sourcePageId, customEid, appPackage,
						addition, netTime, onLineTime, items }, null,
				changeQuickRedirect, true, 1714, new Class[] { String.class,
						String.class, String.class, String.class, String.class,
						String.class, String.class, List.class }, Void.TYPE).a) {
			return;
		}
		// The lock on the class is held only while posting. Reports from b and c share one queue
		// on the handler thread.
		handler.post(new BehaviourEventReport( eventId,  sourcePageId,
				 customEid,  appPackage,  addition,  netTime,
				 onLineTime,  items));
		
	}
	
	/**
	 * 上报事件和来源页面ID
	 */
	public static void c(String eventId, String sourcePageId) {
		if (PatchProxy.a(new Object[] { eventId, sourcePageId }, null,
				changeQuickRedirect, true, 1729, new Class[] { String.class,
						String.class }, Void.TYPE).a) {
			return;
		}
		c(eventId,  null, sourcePageId,null, null, null,null);
	}
	
	/**
	 * 上报事件
	 */
	public static void c(String eventId, String sourcePageId, String appPackage) {
		if (PatchProxy.a(new Object[] { eventId, sourcePageId,appPackage }, null,
				changeQuickRedirect, true, 1723, new Class[] { String.class,
						String.class, String.class }, Void.TYPE).a) {
			return;
		}
		
		b(eventId, sourcePageId, appPackage, null, null, null, null);
	}
	
	public static void c(String eventId, String sourcePageId, String customEid, String addition) {
		if (PatchProxy.a(new Object[] { eventId, sourcePageId, customEid, addition },
				null, changeQuickRedirect, true, 1725, new Class[] {
						String.class, String.class, String.class, String.class }, Void.TYPE).a) {
			return;
		}
		// Each argument keeps its own slot in b.
		b( eventId,  sourcePageId,  customEid,  null,  addition,  null,  null); 
	}
	
	/**
	 * 上报事件
	 */
	public static void c(String eventId, String sourcePageId, String customEid, String appPackage, String addition,
			String netTime, String onLineTime) {
		if (PatchProxy.a(new Object[] { eventId, sourcePageId, customEid, appPackage, addition, netTime, onLineTime },
				null, changeQuickRedirect, true, 1716, new Class[] {
						String.class, String.class, String.class, String.class, String.class,
						String.class, String.class }, Void.TYPE).a) {
			return;
		}
		c(eventId,  sourcePageId, customEid, appPackage, addition, netTime, onLineTime, null);
	}
	
	/**
	 * 上报事件
	 */
	public static void c(final String eventId, final String sourcePageId,final  String customEid,final  String appPackage,final  String addition,
			final String netTime,final  String onLineTime, final List<ItemBean> items) {
		if (PatchProxy.a(new Object[] { eventId, sourcePageId, customEid, appPackage, addition, netTime, onLineTime,
				items }, null, changeQuickRedirect, true, 1717,
				new Class[] { String.class, String.class, String.class,
						String.class, String.class, String.class, String.class,
						List.class }, Void.TYPE).a) {
			return;
		}
		
		// Builds the same BehaviourEventReport as the eight-argument b. This method is not
		// synchronized, and Handler.post is itself thread-safe for posting.
		handler.post(new BehaviourEventReport( eventId ,  sourcePageId,  customEid,  appPackage,  addition,
				 netTime,  onLineTime,  items));
				
	}
	
	public static void d(String eventId, String sourcePageId, String customEid) {
		if (PatchProxy.a(new Object[] { eventId, sourcePageId, customEid },
				null, changeQuickRedirect, true, 1730, new Class[] {
						String.class, String.class, String.class }, Void.TYPE).a) {
			return;
		}
		// Keeps eventId, sourcePageId and customEid in their own slots and fills the rest with
		// null.
		c(eventId, sourcePageId, customEid, null, null, null, null);
	}
	
	/**
	 * Sets the local time to now on each call, the network from a.j, and fuid and sdkType from the
	 * latest a(long) and a(int) values. If a(long) never ran, fuid is set to null.
	 */
	static void refreshHeader() {
		if (PatchProxy.a(new Object[0], null, changeQuickRedirect, true, 1715,
				new Class[0], Void.TYPE).a) {
			return;
		}
		// Relies on dataHeader having been assigned, for example by a() or a(int). Called while
		// dataHeader is still null, this throws NullPointerException.
		dataHeader.setLocalTime(System.currentTimeMillis());// 当前时间
		dataHeader.setNetwork(com.xiaomi.gamecenter.sdk.a.j);// 网络环境
		dataHeader.setFuid(fuid);//用户ID
		dataHeader.setSdkType(sdkType);
		
				
	}
}
