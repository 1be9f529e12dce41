/*
 * A Java proxy for a Go response object holding a numeric code, a message and a data string,
 * accessed through native calls over the go.Seq bridge. The only state on the Java side is the
 * refnum, which Seq tracks from construction. Equality, hashing and toString all read the three
 * current values from Go.
 */
package ivan2;

import go.Seq;

import java.util.Arrays;

public final class RspMsg implements Seq.Proxy {
    static { Ivan2.touch(); }
    
    private final int refnum;

    RspMsg(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public RspMsg() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Compares the code numerically and the two strings with null matching only null, so proxies
     * of different Go objects with equal values are equal.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof RspMsg)) {
            return false;
        }
        RspMsg that = (RspMsg)o;
        long this_Code = getCode();
        long that_Code = that.getCode();
        if (this_Code != that_Code) return false;

        java.lang.String this_Msg = getMsg();
        java.lang.String that_Msg = that.getMsg();
        if (this_Msg == null) {
            if (that_Msg != null) return false;
        } else {
            if (!this_Msg.equals(that_Msg)) return false;
        }

        java.lang.String this_Data = getData();
        java.lang.String that_Data = that.getData();
        if (this_Data == null) {
            if (that_Data != null) return false;
        } else {
            if (!this_Data.equals(that_Data)) return false;
        }


        return true;
    }

    @Override public int hashCode() {
        // The code is boxed to Long, so the hash depends only on the values, matching equals.
        return Arrays.hashCode(new Object[] {getCode(), getMsg(), getData()});
    }

    /**
     * The output has a trailing comma before the brace, for example
     * RspMsg{Code:200,Msg:ok,Data:null,}.
     */
    @Override public java.lang.String toString() {
        StringBuilder b = new StringBuilder();
        b.append("RspMsg").append("{");
        b.append("Code:").append(getCode()).append(",");
        b.append("Msg:").append(getMsg()).append(",");
        b.append("Data:").append(getData()).append(",");
        b.append("}");
        return b.toString();
    }

    /**
     * Each accessor crosses into Go; the values live only in the Go object.
     */
    public final native long getCode();
    public final native void setCode(long v);

    public final native java.lang.String getMsg();
    public final native void setMsg(java.lang.String v);

    public final native java.lang.String getData();
    public final native void setData(java.lang.String v);

    private static native int __New();
}
