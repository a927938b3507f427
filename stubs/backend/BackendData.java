// Stand-in for the app's backend server: the small data set it serves (pictures, rankings, events,
// designers, taken-down pictures). BackendServer computes every answer from it.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BackendData {
    static final class Picture {
        final String id;
        final String category;
        final int taskType;
        final String date;
        final int likes;
        final String designerId;
        final List<String> tags;
        /** 1: the picture is locked behind a rewarded video ad (the app's videoAd). */
        int videoAd;

        Picture(String id, String category, int taskType, String date, int likes, String designerId, String... tags) {
            this.id = id;
            this.category = category;
            this.taskType = taskType;
            this.date = date;
            this.likes = likes;
            this.designerId = designerId;
            this.tags = Arrays.asList(tags);
        }

        String preview() {
            return "http://127.0.0.1/static/" + id + "/preview.png";
        }

        /** The picture as the app's PaintingTaskBrief reads it. */
        Map<String, Object> brief() {
            Map<String, Object> brief = new LinkedHashMap<>();
            brief.put("id", id);
            brief.put("taskType", taskType);
            brief.put("date", date == null ? "" : date);
            brief.put("preview", preview());
            brief.put("previewFinish", "http://127.0.0.1/static/" + id + "/finish.png");
            brief.put("themeKey", category);
            brief.put("videoAd", videoAd);
            brief.put("tags", String.join(",", tags));
            Map<String, Object> designer = new LinkedHashMap<>();
            designer.put("id", designerId);
            designer.put("name", "Designer " + designerId);
            brief.put("designer", designer);
            return brief;
        }
    }

    static final class Ranking {
        final String id;
        final String name;
        /** Only pictures of this category, or all for null. */
        final String category;
        final int size;

        Ranking(String id, String name, String category, int size) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.size = size;
        }
    }

    static final class RankingPage {
        final List<String> rankingIds;

        RankingPage(String... rankingIds) {
            this.rankingIds = Arrays.asList(rankingIds);
        }
    }

    static final class EventEntry {
        final String id;
        final String name;
        final int type;
        final String startDate;
        final String endDate;
        /** A card event's name for its props, as the app words "not enough ..." (the event's propsDesc). */
        String propsDesc;

        EventEntry(String id, String name, int type, String startDate, String endDate) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        /** The event as the app's EventItem reads it. */
        Map<String, Object> item() {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("name", name);
            item.put("type", type);
            item.put("startDate", startDate);
            item.put("endDate", endDate);
            item.put("banner", "http://127.0.0.1/static/event/" + id + ".png");
            return item;
        }
    }

    final int version = 3;
    final List<Picture> pictures = new ArrayList<>();
    final Set<String> deletedIds = new LinkedHashSet<>();
    final Set<String> designerIds = new LinkedHashSet<>(Arrays.asList("d1", "d2", "d3"));
    final Map<String, Ranking> rankings = new LinkedHashMap<>();
    final Map<String, RankingPage> rankingPages = new HashMap<>();
    final List<EventEntry> events = new ArrayList<>();
    final Map<String, String> paletteByCountry = new HashMap<>();
    /** The lists the server keeps by key beside categories and tags (Discover's, each event's pictures): picture ids. */
    final Map<String, List<String>> lists = new HashMap<>();

    BackendData() {
        pictures.add(new Picture("p01", "animal", 0, "2026-12-01", 120, "d1", "cat", "cute"));
        pictures.add(new Picture("p02", "animal", 0, null, 95, "d1", "dog", "cute"));
        pictures.add(new Picture("p03", "animal", 2, null, 60, "d2", "horse"));
        pictures.add(new Picture("p04", "flower", 0, "2026-12-02", 150, "d2", "rose", "garden"));
        pictures.add(new Picture("p05", "flower", 1, null, 40, "d3", "tulip", "garden"));
        pictures.add(new Picture("p06", "flower", 0, null, 75, "d3", "rose", "love"));
        pictures.add(new Picture("p07", "mandala", 0, "2026-12-03", 200, "d1", "mandala", "relax"));
        pictures.add(new Picture("p08", "mandala", 2, null, 30, "d2", "mandala"));
        pictures.get(3).videoAd = 1;
        pictures.add(new Picture("p09", "christmas", 0, "2026-12-04", 180, "d3", "xmas", "tree"));
        pictures.add(new Picture("p10", "christmas", 1, null, 110, "d1", "xmas", "snow"));
        pictures.add(new Picture("p11", "christmas", 0, null, 90, "d2", "xmas", "cat"));
        pictures.add(new Picture("p12", "animal", 0, null, 10, "d3", "cat"));
        deletedIds.add("p12");

        rankings.put("r-all", new Ranking("r-all", "Most liked", null, 5));
        rankings.put("r-animal", new Ranking("r-animal", "Top animals", "animal", 3));
        rankings.put("r-xmas", new Ranking("r-xmas", "Top Christmas", "christmas", 3));
        rankingPages.put("MZ4vUi2DWz", new RankingPage("r-all", "r-animal", "r-xmas"));

        events.add(new EventEntry("card_winter", "Winter cards", 1, "2026-12-01", "2027-01-15"));
        events.add(new EventEntry("puzzle_garden", "Garden puzzle", 2, "2026-11-01", "2026-11-30"));
        events.add(new EventEntry("badge_mandala", "Mandala badge", 3, "2027-01-01", "2027-02-01"));
        events.get(0).propsDesc = "hearts";
        lists.put("exhibition", Arrays.asList("p01", "p02", "p05", "p07"));
        lists.put("lucky_flop", Arrays.asList("p03", "p04", "p06", "p08", "p10"));
        lists.put("card_winter", Arrays.asList("p01", "p02", "p03", "p05", "p09", "p10", "p11"));
        lists.put("puzzle_garden", Arrays.asList("p01", "p02", "p03", "p04", "p05", "p06", "p07"));
        lists.put("badge_mandala", Arrays.asList("p01", "p04", "p06", "p07", "p08", "p11"));

        paletteByCountry.put("JP", "soft");
        paletteByCountry.put("DE", "bold");
    }
}
