package com.oblatro.loop.tools;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's geocoder (robolectric.properties registers it): names the places the host put on its
 * map, the nearest within about a kilometre of the asked point; Robolectric's own knows no place.
 */
@Implements(Geocoder.class)
public class PhoneGeocoder {
  private static final List<Address> MAP = new ArrayList<>();

  public static void put(Address place) {
    MAP.add(place);
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    List<Address> found = new ArrayList<>();
    for (Address a : MAP) {
      if (Math.abs(a.getLatitude() - latitude) < 0.01 && Math.abs(a.getLongitude() - longitude) < 0.01
          && found.size() < maxResults) {
        found.add(a);
      }
    }
    return found;
  }

  @Resetter
  public static void reset() {
    MAP.clear();
  }
}
