/*
 * Gson fills the private fields from the config JSON, and callers read them only through getters,
 * since nothing here sets them. The static keys name the library lists the config refers to.
 * getTitle picks a title by language, with two fallbacks.
 */
package com.norsalix.art.tasklist;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of the library (Gson, from the remote config): the picture list it shows, its category,
 * and its title in each language.
 */
public class LibraryTaskData {
    /** The list of every picture. */
    public static final String DEFAULT_KEY = "default";
    /** The bonus tab, and the list of bonus pictures it shows. */
    public static final String BONUS_KEY = "bonus";
    public static final String BONUS_LIST_KEY = "bonus_list";
    /** The task that fills the bonus list. */
    public static final String BONUS_TASK = "bonus_task";

    private String key;
    private String category;
    private String categoryKey;
    private String taskId;
    private String taskKey;
    /** Titles by language code ("en", "de", …). */
    private Map<String, String> titles = new HashMap<>();

    public String getKey() { return key; }
    public String getCategory() { return category; }
    public String getCategoryKey() { return categoryKey; }
    public String getTaskId() { return taskId; }
    public String getTaskKey() { return taskKey; }

    /** The title in the language, else the English one, else the key. */
    public String getTitle(String language) {
        // A titles map that Gson set to null, for example from "titles": null, skips both lookups.
        String title = titles == null ? null : titles.get(language);
        if (title == null && titles != null) title = titles.get("en");
        // For example, titles {"en":"Animals"} asked for "fr" gives "Animals". An empty map gives
        // the key, which is itself null when the JSON had none.
        return title != null ? title : key;
    }
}
