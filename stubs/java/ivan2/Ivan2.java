// Stand-in for the gomobile package class of ivan2; touch() would load the native library.
package ivan2;

public abstract class Ivan2 {
  public static void touch() {}
}
