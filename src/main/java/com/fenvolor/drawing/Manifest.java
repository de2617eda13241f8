/*
 * Exposes a permission name string as a compile-time constant, reachable as
 * Manifest.permission.C2D_MESSAGE.
 */
package com.fenvolor.drawing;

public final class Manifest
{

    public static final class permission
    {
        public static final String C2D_MESSAGE = "free.drawing.tuts.animals.ii.permission.C2D_MESSAGE";
    }
}
