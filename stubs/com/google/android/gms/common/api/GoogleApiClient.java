// Stand-in for Google Play services' API client: the handle of the locally signed-in player.
package com.google.android.gms.common.api;

/**
 * Concrete and empty here; the real class is abstract.
 */
public class GoogleApiClient {
}
