// Stand-in for the Baidu location service: one location result. No location service is here, so no fix is ever
// made; a result has no address and no city.
package com.baidu.location;

public class BDLocation {
    public static final int TypeServerError = 167;

    private int locType = TypeServerError;
    private String addrStr;
    private String city;

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }
}
