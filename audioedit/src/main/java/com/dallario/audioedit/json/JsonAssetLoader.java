package com.dallario.audioedit.json;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads JSON files that the app bundles in its assets.
 */
public class JsonAssetLoader {

    /**
     * The asset's top-level array; an asset that cannot be read gives an empty array.
     */
    public static JsonArray readJsonArray(String assetName, Context context) {
        // The asset is decoded as UTF-8, and try-with-resources closes the reader on both the
        // success path and the error path.
        try (Reader reader = new InputStreamReader(context.getAssets().open(assetName), StandardCharsets.UTF_8)) {
            // Only an IOException falls back to an empty array. Malformed JSON, or a top level
            // that is not an array, throws Gson's unchecked exceptions out of this method.
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new JsonArray();
        }
    }
}
