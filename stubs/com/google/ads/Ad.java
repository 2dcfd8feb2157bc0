package com.google.ads;

/**
 * STAND-IN for the old AdMob SDK, which no registry serves: anything that shows an ad.
 */
public interface Ad {
}
