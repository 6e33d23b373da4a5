// Stand-in for the ad service's SDK: the error an ad load ends with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
