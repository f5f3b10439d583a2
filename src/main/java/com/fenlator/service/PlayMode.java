package com.fenlator.service;

/**
 * PlayMode has no equals, so identity decides. Use each INSTANCE or compare id. Ids: Sequential 0,
 * RepeatOne 1, Shuffle 2, RepeatAll 3.
 */
public abstract class PlayMode {
    public final int id;
    public final int titleRes;

    public static final class RepeatAll extends PlayMode {

        public static final RepeatAll INSTANCE = new RepeatAll(3, 2131953242);

        public RepeatAll(int id, int titleRes) {
            super(id, titleRes);
        }
    }

    public static final class RepeatOne extends PlayMode {

        public static final RepeatOne INSTANCE = new RepeatOne(1, 2131953241);

        public RepeatOne(int id, int titleRes) {
            super(id, titleRes);
        }
    }

    public static final class Sequential extends PlayMode {

        public static final Sequential INSTANCE = new Sequential(0, 2131953240);

        public Sequential(int id, int titleRes) {
            super(id, titleRes);
        }
    }

    public static final class Shuffle extends PlayMode {

        public static final Shuffle INSTANCE = new Shuffle(2, 2131953242);

        public Shuffle(int id, int titleRes) {
            super(id, titleRes);
        }
    }

    /**
     * id and titleRes are final, fixed at construction.
     */
    public PlayMode(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }
}
