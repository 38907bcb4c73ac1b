/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package com.brivarex.memory;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.brivarex.memory.permission.C2D_MESSAGE";
    }
}
