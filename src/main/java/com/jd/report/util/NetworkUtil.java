/*
 * Classifies the device's connection for reports. getNetworkState first requires some network to
 * be CONNECTED, then picks Wi-Fi (1) over mobile (2) and adds the active network's extra info in a
 * NetworkStatus. getNetworkTypeName and isWifi build on that status. Each system lookup is wrapped
 * so that a failure yields null, 0 or an empty string instead of an exception.
 */
package com.jd.report.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.telephony.TelephonyManager;

public class NetworkUtil
{

	/**
	 * 线路类型
	 *
	 * @param cm
	 * @return 0=未判断的网络,1=wifi,2=移动数据
	 */
	public static int getConnectionType(ConnectivityManager cm)
	{
		// Wi-Fi is tested first, so with both radios up the result is 1; CONNECTING counts as
		// connected here.
		int lineType = 0;
		State gprsState = null;
		try{
			// getNetworkInfo returns null on a device without that radio; the resulting exception
			// is caught and the state stays null.
			gprsState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
		}catch (Throwable thr){
		}
		State wifiState = null;
		try{
			wifiState = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		}catch (Throwable thr){
		}
		if (wifiState == State.CONNECTED || wifiState == State.CONNECTING)
			lineType = 1;
		else if (gprsState == State.CONNECTED || gprsState == State.CONNECTING)
			lineType = 2;
		return lineType;
	}

	/**
	 * 网络状态
	 *
	 * @param context
	 * @return
	 */
	public static NetworkStatus getNetworkState(Context context)
	{
		ConnectivityManager cm = null;
		try{
			cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		}catch (Exception e){
		}
		// No manager and no connected network both give the no-argument NetworkStatus.
		if (cm == null){
			return new NetworkStatus();
		}
		if (!hasConnectedNetwork(cm))
			return new NetworkStatus();
		int connectionType = getConnectionType(cm);
		NetworkInfo networkInfo = null;
		try{
			networkInfo = cm.getActiveNetworkInfo();
		}catch (Throwable th){
		}
		String networkExtra = getNetworkExtra(networkInfo);
		return new NetworkStatus(connectionType, networkExtra, context);
	}

	/**
	 * A null netInfo throws inside the try and yields ""; getExtraInfo itself may still return
	 * null.
	 */
	public static String getNetworkExtra(NetworkInfo netInfo)
	{
		String networkExtra = "";
		try{
			networkExtra = netInfo.getExtraInfo();
		}catch (Throwable ex){
			ex.printStackTrace();
		}
		return networkExtra;
	}

	/**
	 * 网络类型
	 *
	 * @param context
	 * @return
	 */
	public static String getNetworkName(Context context)
	{
		return getNetworkTypeName(context);
	}

	/**
	 * 判断手机是否已经连接网络
	 *
	 * @return true--已经连接网络;false--未连接网络
	 */
	private static boolean hasConnectedNetwork(ConnectivityManager cm)
	{
		// Returns true at the first CONNECTED entry. Unlike getConnectionType, CONNECTING is not
		// enough here, so a network that is still connecting gives the no-argument status.
		boolean isConnect = false;
		NetworkInfo[] info = null;
		try{
			info = cm.getAllNetworkInfo();
		}catch (Throwable thr){
		}

		if (info != null){
			for (NetworkInfo anInfo : info) {
				try{
					isConnect = anInfo.getState() == State.CONNECTED;
				}catch (Throwable thr){
					isConnect = false;
				}
				if (isConnect) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 判断当前手机的网络类型（2G/3G/4G/WiFi/UNKNOW）
	 *
	 * @param context 上下文
	 * @return 手机网络类型
	 */
	public static String getNetworkTypeName(Context context)
	{
		String strNetworkType = "";
		NetworkStatus netStatus = getNetworkState(context);

		// Mobile connections are split by radio type: GPRS, EDGE and CDMA map to 2g, LTE maps to
		// 4g, and every other value, including unknown, maps to 3g. Anything that is neither Wi-Fi
		// nor mobile is "UNKNOW".
		if (netStatus.type == 1) {
			strNetworkType = "wifi";
		}
		else if (netStatus.type == 2) {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			int networkType = manager.getNetworkType();
			// 2G网络类型
			if (networkType == TelephonyManager.NETWORK_TYPE_GPRS ||
					networkType == TelephonyManager.NETWORK_TYPE_EDGE ||
					networkType == TelephonyManager.NETWORK_TYPE_CDMA) {
				strNetworkType = "2g";
			}
			else if (TelephonyManager.NETWORK_TYPE_LTE == networkType) {
				strNetworkType = "4g";
			}
			else {
				strNetworkType = "3g";
			}
		}
		else {
			strNetworkType = "UNKNOW";
		}

		return strNetworkType;
	}

	public static boolean isWifi(Context context){
		NetworkStatus netStatus = getNetworkState(context);
		if (netStatus.type == 1) {
			return true;
		}
		return false;
	}
}
