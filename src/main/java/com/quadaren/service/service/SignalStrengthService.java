/*
 * Listens to the phone's telephony service and turns each signal-strength report into a level,
 * normally 0 to 4, plus a status line, both held in fields that bound clients read through
 * LocalBinder. onStartCommand calls startListening, which registers one PhoneStateListener for
 * signal-strength events, and onDestroy unregisters it. Each report picks a level rule by network
 * type and, for the 3G types, by operator name, then rebuilds statusText through
 * getSignalDescription. getActiveNetworkStatus and updateWifiSignal write the same two fields from
 * the Wi-Fi RSSI when Wi-Fi is active, so whichever ran last decides what getLevel returns.
 */
package com.quadaren.service.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthLte;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.quadaren.smartpay.AppLogger;
import com.quadaren.util.app.DeviceInfo;

public class SignalStrengthService extends Service {

    /**
     * Last computed level, read by getLevel and getSignalDescription; written by the signal
     * callback and by updateWifiSignal. It starts at 0, which reads as no signal until a report or
     * Wi-Fi check arrives.
     */
    private int signalLevel;

    /**
     * Last status line; stays empty until the first signal report or Wi-Fi check sets it.
     */
    private String statusText = "";

    /**
     * The same binder is returned to every client, so all of them reach this one service instance.
     */
    private LocalBinder binder = new LocalBinder();

    /**
     * Non-null exactly while a registration is live; startListening checks it before registering
     * and onDestroy checks it before unregistering.
     */
    private PhoneStateListener listener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start call registers a listener with the telephony service.
        startListening();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(listener, PhoneStateListener.LISTEN_NONE);
            listener = null;
        }
        super.onDestroy();
    }

    /**
     * 开始监听
     */
    public void startListening() {
        // One listener for the service's life: a restart must not register another.
        if (listener != null) return;
        // Captured by the callback so the current network type is read fresh on every report.
        final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        listener = new PhoneStateListener() {
            // 小区位置发生变化
            @Override
            public void onCellLocationChanged(CellLocation location) {
                if (location instanceof GsmCellLocation) {
                    //获取GSM小区编号
                    int cellId = ((GsmCellLocation) location).getCid();
                } else if (location instanceof CdmaCellLocation) {
                    //获取CDMA基站编号
                    int bsid = ((CdmaCellLocation) location).getBaseStationId();
                }
            }

            // 服务状态发生变化
            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                super.onServiceStateChanged(serviceState);
            }

            // 手机信号发生变化
            @SuppressLint("NewApi")
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                // The text form is parsed for the LTE value and is also appended in full to every
                // status line.
                String signalInfo = signalStrength.toString();
                String[] params = signalInfo.split(" ");
                // 第10个字段作为LTE信号强度
                int lteSignal;
                try {
                    // Index 9 is the tenth space-separated token; a shorter string throws
                    // ArrayIndexOutOfBoundsException and a non-number throws
                    // NumberFormatException, and both are caught as RuntimeException.
                    lteSignal = Integer.parseInt(params[9]);
                } catch (RuntimeException e) {
                    // Android 10 and later print SignalStrength another way; ask the LTE part itself.
                    lteSignal = lteDbm(signalStrength);
                }
                int gsmSignalStrength = signalStrength.getGsmSignalStrength();
                // Converts GSM ASU to dBm at 2 dBm per step from -113, so ASU 10 gives -93; this
                // value only feeds the status text, and two 3G branches below replace it.
                int dbm = -113 + 2 * gsmSignalStrength;

                // 3G types choose a rule by operator, LTE takes the platform's own level, and
                // every other type buckets the GSM ASU.
                switch (telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        // The first two names use dBm paired with a quality reading, while the
                        // third name and any other name use the platform level.
                        switch (DeviceInfo.getNetworkOperatorName(SignalStrengthService.this)) {
                          case "中国联通":
                              dbm = signalStrength.getCdmaDbm();
                              int dbcLevel = 0;
                              // dBm buckets: -80 is above -85 but not above -75, so level 3; -100
                              // or lower stays 0.
                              if (dbm > -75)
                                  dbcLevel = 4;
                              else if (dbm > -85)
                                  dbcLevel = 3;
                              else if (dbm > -95)
                                  dbcLevel = 2;
                              else if (dbm > -100)
                                  dbcLevel = 1;

                              // getCdmaEcio reports tenths of a dB, so the -90 threshold means
                              // -9.0 dB.
                              int ecio = signalStrength.getCdmaEcio();
                              int ecioLevel = 0;
                              if (ecio > -90)
                                  ecioLevel = 4;
                              else if (ecio > -100)
                                  ecioLevel = 3;
                              else if (ecio > -130)
                                  ecioLevel = 2;
                              else if (ecio > -150)
                                  ecioLevel = 1;

                              // The weaker reading wins: a dBm level of 3 with an Ec/Io level of 2
                              // gives 2.
                              if (dbcLevel < ecioLevel) {
                                  signalLevel = dbcLevel;
                              } else {
                                  signalLevel = ecioLevel;
                              }
                              break;
                          case "中国电信":
                              dbm = signalStrength.getEvdoDbm();
                              int levelDbm = 0;
                              if (dbm > -65)
                                  levelDbm = 4;
                              else if (dbm > -75)
                                  levelDbm = 3;
                              else if (dbm > -90)
                                  levelDbm = 2;
                              else if (dbm > -105)
                                  levelDbm = 1;

                              // SNR buckets: 6 is above 5 but not above 7, so level 3; 1 or lower
                              // stays 0.
                              int snr = signalStrength.getEvdoSnr();
                              int levelSnr = 0;
                              if (snr > 7)
                                  levelSnr = 4;
                              else if (snr > 5)
                                  levelSnr = 3;
                              else if (snr > 3)
                                  levelSnr = 2;
                              else if (snr > 1)
                                  levelSnr = 1;

                              // Again the lower of the two levels is kept, so weak SNR caps a
                              // strong dBm reading.
                              if (levelDbm < levelSnr) {
                                  signalLevel = levelDbm;
                              } else {
                                  signalLevel = levelSnr;
                              }
                              break;
                          case "中国移动":

                              signalLevel = signalStrength.getLevel();
                              break;
                          default:
                              signalLevel = signalStrength.getLevel();
                        }
                        // dbm here is the operator-specific reading when one of the first two
                        // branches ran, otherwise the ASU-based value.
                        statusText = "网络：WCDMA 信号值：" + dbm + " 强度：" + getSignalDescription() + " detail:" + signalInfo;
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        // The level comes from the platform; lteSignal is only shown, and is
                        // Integer.MAX_VALUE when lteDbm found no LTE entry.
                        signalLevel = signalStrength.getLevel();
                        statusText = "网络：LTE 信号强度：" + lteSignal + " 强度：" + getSignalDescription() + " detail:" + signalInfo;
                        break;

                    default:
                        // ASU below 0, or 99 and above, means no signal; otherwise 12 and up is 4,
                        // 8 to 11 is 3, 5 to 7 is 2, and 0 to 4 is 1. For example ASU 9 gives
                        // level 3 with -95 dBm in the text.
                        if (signalStrength.getGsmSignalStrength() < 0
                                || signalStrength.getGsmSignalStrength() >= 99) {
                            signalLevel = 0;
                        } else if (signalStrength.getGsmSignalStrength() >= 12) {
                            signalLevel = 4;
                        } else if (signalStrength.getGsmSignalStrength() >= 8) {
                            signalLevel = 3;
                        } else if (signalStrength.getGsmSignalStrength() >= 5) {
                            signalLevel = 2;
                        } else {
                            signalLevel = 1;
                        }
                        statusText = "网络：GSM 信号值：" + dbm + " 强度：" + getSignalDescription() + " detail:" + signalInfo;
                        break;
                }
                // Every report is logged, whichever branch built the line.
                AppLogger.debug(statusText);
                super.onSignalStrengthsChanged(signalStrength);
            }
        };
        // Only signal-strength events are requested, so onSignalStrengthsChanged is the callback
        // that drives signalLevel and statusText.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * The LTE signal in dBm, or Integer.MAX_VALUE when the phone reports none (Android 10 and later).
     */
    @SuppressLint("NewApi")
    private static int lteDbm(SignalStrength signalStrength) {
        // Returns on the first LTE entry, so any later entries are ignored.
        for (CellSignalStrengthLte lte : signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class)) {
            return lte.getDbm();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * 手机网络强度描述
     */
    public String getSignalDescription() {
        // Any value outside 0 to 5 gets the same no-signal text as 0.
        switch (signalLevel) {
            case 5:
                return "网络非常好";
            case 4:
                return "网络很好";
            case 3:
                return "网络较好";
            case 2:
                return "网络一般";
            case 1:
                return "网络较差";
            case 0:
                return "无信号";
            default:
                return "无信号";
        }
    }

    /**
     * 获得当前网络状态信息
     */
    public String getActiveNetworkStatus() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no usable network, or a network that is not Wi-Fi, the status from the last phone
        // report is returned unchanged.
        if (info != null && info.isAvailable()) {
            // 如果是wifi网络
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                // This also replaces signalLevel with the Wi-Fi level until the next phone report
                // overwrites it.
                int dbm = updateWifiSignal();
                statusText = "网络：Wifi 信号值：" + dbm + " 强度：" + getSignalDescription();
                AppLogger.debug(statusText);
            }
        }
        return statusText;
    }

    /**
     * 更新手机wifi信号
     */
    public int updateWifiSignal() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        int dbm = info.getRssi();
        // RSSI buckets: -60 satisfies -50 > dbm >= -70, so level 3; a positive value or anything
        // below -100 gives 0.
        if (0 >= dbm && dbm >= -50) {
            signalLevel = 4;
        } else if (-50 > dbm && dbm >= -70) {
            signalLevel = 3;
        } else if (-70 > dbm && dbm >= -80) {
            signalLevel = 2;
        } else if (-80 > dbm && dbm >= -100) {
            signalLevel = 1;
        } else {
            signalLevel = 0;
        }
        return dbm;
    }

    public int getLevel() {
        return signalLevel;
    }

    /**
     * getService hands back the running instance itself, so the binder is only usable by clients
     * in the same process.
     */
    public class LocalBinder extends Binder {
        public SignalStrengthService getService() {
            return SignalStrengthService.this;
        }
    }
}
