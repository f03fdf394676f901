/*
 * Holds two int counters and an optional message, built by one of three constructors and then
 * adjusted through setters. The counts are plain ints with no bounds check, so negative values are
 * stored as given.
 */
package id.norrolio.essence.object;

import java.io.Serializable;

public class NotifikasiCount implements Serializable {

    private int msgCount;
    private int notifCount;
    private String msg;

    /**
     * Leaves msg null, so getMsg returns null for instances made this way.
     */
    public NotifikasiCount(int msgCount, int notifCount){
        this.msgCount = msgCount;
        this.notifCount = notifCount;
    }

    public NotifikasiCount(int msgCount, int notifCount, String msg){
        this.msgCount = msgCount;
        this.notifCount = notifCount;
        this.msg = msg;
    }

    /**
     * Leaves both counts at 0 and msg null.
     */
    public NotifikasiCount(){}

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getNotifCount() {
        return notifCount;
    }

    public void setNotifCount(int notifCount) {
        this.notifCount = notifCount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
