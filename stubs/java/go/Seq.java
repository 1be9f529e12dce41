// Stand-in for the gomobile runtime's Seq; no native library is loaded.
package go;

public final class Seq {
  public interface Proxy {
    int incRefnum();
  }

  public static void trackGoRef(int refnum, Proxy proxy) {}

  public static void incGoRef(int refnum, Proxy proxy) {}
}
