/*
 * Lazily creates one shared instance with double-checked locking; the volatile field lets threads
 * that skip the lock see a fully constructed object.
 */
package app.common2;

/**
 * 单例
 **/
public final class SingletonHolder {
    private static volatile SingletonHolder instance;

    public static SingletonHolder getInstance() {
        if (instance == null) {
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
        return instance;
    }

    //私有化构造函数
    private SingletonHolder() {
    }

}
