// Stand-in for the zxinglib capture library (com.skateboard.zxinglib, not served by any registry):
// decode hints a scan intent carries as extras named after DecodeHintType.
package com.skateboard.zxinglib;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

public final class DecodeHintManager {
    private DecodeHintManager() {
    }

    /** Hints from the extras whose names are DecodeHintType names, or null when there are none. */
    public static Map<DecodeHintType, Object> parseDecodeHints(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        for (DecodeHintType type : DecodeHintType.values()) {
            if (type == DecodeHintType.CHARACTER_SET || type == DecodeHintType.NEED_RESULT_POINT_CALLBACK
                    || type == DecodeHintType.POSSIBLE_FORMATS || !extras.containsKey(type.name())) {
                continue;
            }
            Object value = extras.get(type.name());
            if (type.getValueType() == Void.class) {
                hints.put(type, Boolean.TRUE);
            } else if (type.getValueType().isInstance(value)) {
                hints.put(type, value);
            }
        }
        return hints.isEmpty() ? null : hints;
    }
}
