// Stand-in for the ad service's SDK: an error from the ad service.
package com.google.android.gms.ads;

public class AdError {
}
