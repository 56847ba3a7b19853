/*
 * Class initialization creates four ThreadLocal objects in a local array; SLOT_COUNT is 0.
 */
package app.util;

public abstract class ThreadLocalPool {
    public static final int SLOT_COUNT = 0;
    static {
        ThreadLocal[] arr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            arr[i] = new ThreadLocal();
        }
    }
}
