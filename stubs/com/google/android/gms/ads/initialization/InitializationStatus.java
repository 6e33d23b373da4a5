// Stand-in for the ad service's SDK: the state of the ad service after initialisation.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
