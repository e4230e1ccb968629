package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * Codes start at 1, so no constant has the default int value 0.
 */
@RpcKeep
public enum OriginChapterStatus
{
    @b("1")
    CanPublish(1),
    @b("2")
    Deleted(2),
    @b("3")
    NotExist(3),
    @b("4")
    WaitProcess(4),
    @b("5")
    CanNotPublish(5),
    @b("6")
    Passed(6),
    @b("7")
    NotPassed(7),
    @b("8")
    Draft(8),
    @b("9")
    Drop(9),
    @b("10")
    Timer(10),
    @b("11")
    TimerNotPassed(11);

    private final int value;
    private OriginChapterStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Returns null for 0, negatives and anything above 11. A zero-filled int therefore never maps
     * to a status.
     */
    public static OriginChapterStatus findByValue(int value)
    {
        switch (value) {
        case 1:
            return CanPublish;
        case 2:
            return Deleted;
        case 3:
            return NotExist;
        case 4:
            return WaitProcess;
        case 5:
            return CanNotPublish;
        case 6:
            return Passed;
        case 7:
            return NotPassed;
        case 8:
            return Draft;
        case 9:
            return Drop;
        case 10:
            return Timer;
        case 11:
            return TimerNotPassed;
        default:
            return null;
        }
    }
}
