/*
 * A Java proxy for a Go configuration object reached through the go.Seq bridge. The Java instance
 * holds only a reference number. Every field (server address, username, password, device system
 * and serial, user IP, heartbeat time, OEM value and debug flag) is read and written by native
 * getters and setters on the Go object. equals, hashCode and toString are all built from those
 * getters, so each of them makes one native call per field.
 */
package ivan2;

import go.Seq;

import java.util.Arrays;

/**
 * The static initializer calls Ivan2.touch(), so that class is initialized before any native
 * method of this class is invoked.
 */
public final class Config implements Seq.Proxy {
    static { Ivan2.touch(); }
    
    /**
     * This number identifies the Go object behind this proxy; it is fixed at construction and
     * returned by incRefnum.
     */
    private final int refnum;

    /**
     * This constructor is package-private, so only code in ivan2 can wrap a refnum that already
     * exists; it registers the number with Seq against this proxy.
     */
    Config(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Creates a fresh Go object through __New and registers its refnum with Seq the same way.
     */
    public Config() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Increments the Seq reference count for this object and returns the refnum that identifies it
     * to the Go side.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Equality is by field values, not by refnum. Two proxies for distinct Go objects with the
     * same nine values are equal, and a null string field matches only null.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Config)) {
            return false;
        }
        Config that = (Config)o;
        java.lang.String this_ServerAddr = getServerAddr();
        java.lang.String that_ServerAddr = that.getServerAddr();
        if (this_ServerAddr == null) {
            if (that_ServerAddr != null) return false;
        } else {
            if (!this_ServerAddr.equals(that_ServerAddr)) return false;
        }

        java.lang.String this_Username = getUsername();
        java.lang.String that_Username = that.getUsername();
        if (this_Username == null) {
            if (that_Username != null) return false;
        } else {
            if (!this_Username.equals(that_Username)) return false;
        }

        java.lang.String this_Password = getPassword();
        java.lang.String that_Password = that.getPassword();
        if (this_Password == null) {
            if (that_Password != null) return false;
        } else {
            if (!this_Password.equals(that_Password)) return false;
        }

        java.lang.String this_DeviceSystem = getDeviceSystem();
        java.lang.String that_DeviceSystem = that.getDeviceSystem();
        if (this_DeviceSystem == null) {
            if (that_DeviceSystem != null) return false;
        } else {
            if (!this_DeviceSystem.equals(that_DeviceSystem)) return false;
        }

        java.lang.String this_DeviceSn = getDeviceSn();
        java.lang.String that_DeviceSn = that.getDeviceSn();
        if (this_DeviceSn == null) {
            if (that_DeviceSn != null) return false;
        } else {
            if (!this_DeviceSn.equals(that_DeviceSn)) return false;
        }

        java.lang.String this_UserIp = getUserIp();
        java.lang.String that_UserIp = that.getUserIp();
        if (this_UserIp == null) {
            if (that_UserIp != null) return false;
        } else {
            if (!this_UserIp.equals(that_UserIp)) return false;
        }

        long this_HeartbeatTime = getHeartbeatTime();
        long that_HeartbeatTime = that.getHeartbeatTime();
        if (this_HeartbeatTime != that_HeartbeatTime) return false;

        java.lang.String this_Oem = getOem();
        java.lang.String that_Oem = that.getOem();
        if (this_Oem == null) {
            if (that_Oem != null) return false;
        } else {
            if (!this_Oem.equals(that_Oem)) return false;
        }

        boolean this_Debug = getDebug();
        boolean that_Debug = that.getDebug();
        if (this_Debug != that_Debug) return false;


        return true;
    }

    @Override public int hashCode() {
        // The long and boolean are boxed into Long and Boolean, whose hashes depend only on their
        // value, so equal objects by equals always hash alike; a null string contributes 0.
        return Arrays.hashCode(new Object[] {getServerAddr(), getUsername(), getPassword(), getDeviceSystem(), getDeviceSn(), getUserIp(), getHeartbeatTime(), getOem(), getDebug()});
    }

    /**
     * Each field is printed as Name:value followed by a comma, and a null string prints as "null".
     * The result therefore ends with ",}", for example Config{ServerAddr:null,...,Debug:false,}.
     */
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Config").append("{");
        b.append("ServerAddr:").append(getServerAddr()).append(",");
        b.append("Username:").append(getUsername()).append(",");
        b.append("Password:").append(getPassword()).append(",");
        b.append("DeviceSystem:").append(getDeviceSystem()).append(",");
        b.append("DeviceSn:").append(getDeviceSn()).append(",");
        b.append("UserIp:").append(getUserIp()).append(",");
        b.append("HeartbeatTime:").append(getHeartbeatTime()).append(",");
        b.append("Oem:").append(getOem()).append(",");
        b.append("Debug:").append(getDebug()).append(",");
        b.append("}");
        return b.toString();
    }

    /**
     * Each accessor is a native call into the Go object; no value is kept on the Java side, so a
     * read always reflects the latest write from either side.
     */
    public final native java.lang.String getServerAddr();
    public final native void setServerAddr(java.lang.String v);

    public final native java.lang.String getUsername();
    public final native void setUsername(java.lang.String v);

    public final native java.lang.String getPassword();
    public final native void setPassword(java.lang.String v);

    public final native java.lang.String getDeviceSystem();
    public final native void setDeviceSystem(java.lang.String v);

    public final native java.lang.String getDeviceSn();
    public final native void setDeviceSn(java.lang.String v);

    public final native java.lang.String getUserIp();
    public final native void setUserIp(java.lang.String v);

    public final native long getHeartbeatTime();
    public final native void setHeartbeatTime(long v);

    public final native java.lang.String getOem();
    public final native void setOem(java.lang.String v);

    public final native boolean getDebug();
    public final native void setDebug(boolean v);

    /**
     * Allocates a new Go object and returns its refnum.
     */
    private static native int __New();
}
