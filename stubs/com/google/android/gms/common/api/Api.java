/* Stand-in for Google Play services' Api type (app indexing can't run here). */
package com.google.android.gms.common.api;

public final class Api {
}
