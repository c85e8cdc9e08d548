package callback2;

/**
 * 表示一些功能或状态是否可用的标识
 */
public interface Availability {

    /**
     * 是否可用
     */
    boolean isEnabled();

}
