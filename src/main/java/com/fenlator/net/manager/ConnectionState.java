/*
 * Models a connection as one of three states. Connected and Disconnected are single shared
 * instances, while Connecting also records a NetworkType. Only Connecting overrides equals,
 * hashCode and toString.
 */
package com.fenlator.net.manager;

public abstract class ConnectionState {
    public static final class Connected extends ConnectionState {
        public static final ConnectionState.Connected INSTANCE = new ConnectionState.Connected();
    }

    public static final class Disconnected extends ConnectionState {
        public static final ConnectionState.Disconnected INSTANCE = new ConnectionState.Disconnected();
    }

    public static final class Connecting extends ConnectionState {
        public final NetworkType type;

        public Connecting(NetworkType javaClass) {
            this.type = javaClass;
        }

        public boolean equals(Object object) {
            boolean z;
            if (this == object) {
                z = true;
            } else {
                if (!(object instanceof ConnectionState.Connecting)) {
                    z = false;
                } else {
                    // Types are compared with !=, so two Connecting values are equal only when
                    // they hold the same NetworkType reference.
                    if (type != ((ConnectionState.Connecting) object).type) z = false;
                    else z = true;
                }
            }
            return z;
        }

        public int hashCode() {
            // Dereferences type, so a Connecting must carry a non-null type before it is hashed.
            return type.hashCode();
        }

        public String toString() {
            return "Connecting(type=" + this.type + ")";
        }
    }
}
