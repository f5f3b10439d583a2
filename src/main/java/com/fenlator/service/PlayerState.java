package com.fenlator.service;

/**
 * States are singletons with no equals override. Check them with instanceof or against INSTANCE,
 * because a freshly built state equals nothing else.
 */
public abstract class PlayerState {

    public static final class Ended extends PlayerState {

        public static final Ended INSTANCE = new Ended();
    }

    public static final class Idle extends PlayerState {

        public static final Idle INSTANCE = new Idle();
    }

    public static final class Paused extends PlayerState {

        public static final Paused INSTANCE = new Paused();
    }

    public static final class Playing extends PlayerState {

        public static final Playing INSTANCE = new Playing();
    }

    public static final class Preparing extends PlayerState {

        public static final Preparing INSTANCE = new Preparing();
    }

    public static final class Ready extends PlayerState {

        public static final Ready INSTANCE = new Ready();
    }
}
