/*
 * Holds the five sort choices as an ordered list of pairs. Each pair joins a key ("new",
 * "discussion", "top", "friends" or "subs") with a display label stored as a Unicode-escaped
 * string.
 */
package app.auth;

import java.util.List;

import kotlin.Pair;

import collections.CollectionsUtil;

public abstract class SortOrders {
    public static final List sortOptions = CollectionsUtil.listOf(new Pair[]{
            new Pair("new", "\u041d\u043e\u0432\u043e\u0435"),
            new Pair("discussion", "\u041e\u0431\u0441\u0443\u0436\u0434\u0430\u0435\u043c\u043e\u0435"),
            new Pair("top", "\u0422\u043e\u043f"),
            new Pair("friends", "\u0414\u0440\u0443\u0437\u044c\u044f"),
            new Pair("subs", "\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0438")
    });
}
