package text.style;

import coroutines.DispatcherSet;

import handler.UiDispatcher;

import mainthread.MainDispatcherHolder;

import scheduling.BackgroundScheduler;

public abstract class Defaults {
    public static final UiDispatcher defaultStyle;

    static {
        // Reading the field makes sure DispatcherSet is initialized first
        BackgroundScheduler scheduler = DispatcherSet.defaultScheduler;
        // Assigned once during class initialization, after DispatcherSet has been read.
        defaultStyle = MainDispatcherHolder.dispatcher;
    }
}
