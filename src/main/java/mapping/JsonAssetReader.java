package mapping;

/**
 * Reads a JSON file bundled with the app, by its path under the assets folder.
 */
public interface JsonAssetReader {
    String readJson(String path);
}
