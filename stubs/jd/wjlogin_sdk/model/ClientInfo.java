// Stand-in for the login SDK's (jd.wjlogin_sdk) client description: what the app tells the
// sign-in service about itself and the device (JtcApp.buildClientInfo fills it).
package jd.wjlogin_sdk.model;

public class ClientInfo {
    private short dwAppID;
    private String appName;
    private String uuid;
    private String deviceId;
    private String simSerialNumber;
    private String clientType;
    private String osVer;
    private String dwAppClientVer;
    private String area;
    private String screen;
    private int dwGetSig;
    private String deviceBrand;
    private String deviceModel;
    private String deviceName;
    private String reserve;

    public void setDwAppID(short dwAppID) { this.dwAppID = dwAppID; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setSimSerialNumber(String simSerialNumber) { this.simSerialNumber = simSerialNumber; }
    public void setClientType(String clientType) { this.clientType = clientType; }
    public void setOsVer(String osVer) { this.osVer = osVer; }
    public void setDwAppClientVer(String dwAppClientVer) { this.dwAppClientVer = dwAppClientVer; }
    public void setArea(String area) { this.area = area; }
    public void setScreen(String screen) { this.screen = screen; }
    public void setDwGetSig(int dwGetSig) { this.dwGetSig = dwGetSig; }
    public void setDeviceBrand(String deviceBrand) { this.deviceBrand = deviceBrand; }
    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public void setReserve(String reserve) { this.reserve = reserve; }
}
