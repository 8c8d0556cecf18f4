package com.a1328pay.standin;

import java.util.Map;

/** Test hook beside State's: moves the trades made so far back in time, as if made days ago, and reads their times. */
public final class PastTrades {
    private PastTrades() {
    }

    public static void moveBack(long millis) {
        State st = StandInServer.state();
        synchronized (st) {
            for (Map<String, Object> trade : st.txns.values()) moveBack(trade, millis);
            for (Map<String, Object> order : st.orders.values()) moveBack(order, millis);
        }
    }

    /** The ctime of the transaction made index-th (0: the first). */
    public static long ctime(int index) {
        return (Long) StandInServer.state().transactions().get(index).get("ctime");
    }

    private static void moveBack(Map<String, Object> trade, long millis) {
        for (String key : new String[]{"ctime", "finish_time"}) {
            if (trade.get(key) instanceof Long) trade.put(key, (Long) trade.get(key) - millis);
        }
    }
}
