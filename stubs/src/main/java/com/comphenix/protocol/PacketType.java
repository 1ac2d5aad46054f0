// Stand-in for ProtocolLib: the two packet types that the plug-in listens to.
package com.comphenix.protocol;

public final class PacketType {
    private final String name;

    private PacketType(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final class Play {
        private Play() {
        }

        /** Packets the server sends to a client. */
        public static final class Server {
            public static final PacketType SPAWN_ENTITY = new PacketType("SPAWN_ENTITY");

            private Server() {
            }
        }

        /** Packets a client sends to the server. */
        public static final class Client {
            public static final PacketType USE_ENTITY = new PacketType("USE_ENTITY");

            private Client() {
            }
        }
    }
}
