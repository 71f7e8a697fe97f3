// Stands in for the Places SDK's autocomplete: builds the intent for AutocompleteActivity and reads its answer.
// Request extras: "mode", "fields" (names), "country", "bias_southwest"/"bias_northeast" (LatLng).
// Result extras: "place_name" (String), "place_lat_lng" (LatLng, absent when unknown), "status" (Status).
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    public static final String EXTRA_PLACE_NAME = "place_name";
    public static final String EXTRA_PLACE_LAT_LNG = "place_lat_lng";
    public static final String EXTRA_STATUS = "status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        // Only the name and coordinates are read back here, so the place has no ID even when
        // Place.Field.ID was requested.
        return new Place(intent.getStringExtra(EXTRA_PLACE_NAME), (LatLng) intent.getParcelableExtra(EXTRA_PLACE_LAT_LNG));
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent == null ? null : (Status) intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.CANCELED);
    }

    public static class IntentBuilder {
        private final Intent extras = new Intent();

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            extras.putExtra("mode", mode.name());
            extras.putStringArrayListExtra("fields", names);
        }

        public IntentBuilder setLocationBias(RectangularBounds bounds) {
            extras.putExtra("bias_southwest", bounds.getSouthwest());
            extras.putExtra("bias_northeast", bounds.getNortheast());
            return this;
        }

        public IntentBuilder setCountry(String country) {
            extras.putExtra("country", country);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(extras).setClass(context, AutocompleteActivity.class);
        }
    }
}
