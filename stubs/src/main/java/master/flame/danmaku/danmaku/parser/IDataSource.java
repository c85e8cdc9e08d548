package master.flame.danmaku.danmaku.parser;

/**
 * Stand-in for DanmakuFlameMaster's IDataSource (master.flame.danmaku): where a parser reads its
 * items from.
 */
public interface IDataSource<T> {

    T data();
}
