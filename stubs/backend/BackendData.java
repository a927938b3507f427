// Stand-in for the app's backend server: the small data set it serves (pictures with their content,
// rankings, events, designers, taken-down pictures). BackendServer computes every answer from it.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class BackendData {
    /** The pictures' size, in the units of their sections; their contours are drawn in 2048 units. */
    static final int SIZE = 1024;
    private static final int[] PALETTE = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFF8E24AA, 0xFFFB8C00};

    /** Where this server answers ("http://127.0.0.1:PORT/"): the image links point there. */
    String base = "http://127.0.0.1/";

    final class Picture {
        final String id;
        final String category;
        final int taskType;
        final String date;
        final int likes;
        final String designerId;
        final List<String> tags;
        /** 1: the picture is locked behind a rewarded video ad (the app's videoAd). */
        int videoAd;
        /** The diamonds the picture costs (the app's diamondPrice); 0 for none. */
        int diamondPrice;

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
            return base + "static/" + id + "/preview.png";
        }

        /**
         * The picture's numbered sections, worked out from its id: a grid of 2 or 3 columns and rows
         * cut at places drawn from the id, each cell a section (x0, y0, x1, y1; ids from 1 in reading
         * order) in one of 2 or 3 colour groups.
         */
        List<int[]> cells() {
            Random random = new Random(id.hashCode());
            int[] xs = cuts(random, 2 + random.nextInt(2));
            int[] ys = cuts(random, 2 + random.nextInt(2));
            List<int[]> cells = new ArrayList<>();
            for (int row = 0; row + 1 < ys.length; row++) {
                for (int col = 0; col + 1 < xs.length; col++) cells.add(new int[]{xs[col], ys[row], xs[col + 1], ys[row + 1]});
            }
            return cells;
        }

        private int[] cuts(Random random, int parts) {
            int[] cuts = new int[parts + 1];
            for (int i = 1; i < parts; i++) cuts[i] = i * SIZE / parts + random.nextInt(161) - 80;
            cuts[parts] = SIZE;
            return cuts;
        }

        /** The colours of the picture's groups (group i + 1 has colours()[i]), drawn from the id. */
        int[] colours() {
            Random random = new Random(~id.hashCode());
            List<Integer> palette = new ArrayList<>();
            for (int colour : PALETTE) palette.add(colour);
            Collections.shuffle(palette, random);
            int[] colours = new int[2 + random.nextInt(2)];
            for (int i = 0; i < colours.length; i++) colours[i] = palette.get(i);
            return colours;
        }

        /** The group (from 0) of the cell at index, of the picture's groups. */
        int groupOf(int index, int groups) {
            return (index + Math.floorMod(id.hashCode(), groups)) % groups;
        }

        /** The picture's task as the app's PaintingTask reads it: its size, kind and colour groups with their sections. */
        Map<String, Object> task() {
            int[] colours = colours();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int i = 0; i < colours.length; i++) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("id", i + 1);
                group.put("color", colours[i]);
                group.put("sectionList", new ArrayList<Map<String, Object>>());
                groups.add(group);
            }
            List<int[]> cells = cells();
            for (int i = 0; i < cells.size(); i++) {
                int[] c = cells.get(i);
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("id", i + 1);
                section.put("pathData", "M" + c[0] + " " + c[1] + " H" + c[2] + " V" + c[3] + " H" + c[0] + " Z");
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> sections = (List<Map<String, Object>>) groups.get(groupOf(i, colours.length)).get("sectionList");
                sections.add(section);
            }
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("id", id);
            task.put("title", id);
            task.put("width", SIZE);
            task.put("height", SIZE);
            task.put("type", taskType);
            task.put("activatedGroup", 1);
            task.put("sectionGroupSet", groups);
            return task;
        }

        /** The picture's contour: each section's outline, in 2048 units. */
        String contour() {
            StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 2048 2048\">");
            for (int[] c : cells()) {
                svg.append("<path fill=\"none\" stroke=\"#000000\" stroke-width=\"8\" d=\"M").append(2 * c[0]).append(' ').append(2 * c[1])
                        .append(" H").append(2 * c[2]).append(" V").append(2 * c[3]).append(" H").append(2 * c[0]).append(" Z\"/>");
            }
            return svg.append("</svg>").toString();
        }

        /** The picture as the app's PaintingTaskBrief reads it. */
        Map<String, Object> brief() {
            Map<String, Object> brief = new LinkedHashMap<>();
            brief.put("id", id);
            brief.put("taskType", taskType);
            brief.put("date", date == null ? "" : date);
            brief.put("preview", preview());
            brief.put("previewFinish", base + "static/" + id + "/finish.png");
            brief.put("themeKey", category);
            brief.put("videoAd", videoAd);
        brief.put("diamondPrice", diamondPrice);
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

    final class EventEntry {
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
            item.put("banner", base + "static/event/" + id + ".png");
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

    /** The picture of the id, unless it is unknown or taken down. */
    Picture picture(String id) {
        for (Picture picture : pictures) {
            if (picture.id.equals(id) && !deletedIds.contains(id)) return picture;
        }
        return null;
    }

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
        pictures.get(6).diamondPrice = 5;
        pictures.add(new Picture("p09", "christmas", 0, "2026-12-04", 180, "d3", "xmas", "tree"));
        pictures.add(new Picture("p10", "christmas", 1, null, 110, "d1", "xmas", "snow"));
        pictures.add(new Picture("p11", "christmas", 0, null, 90, "d2", "xmas", "cat"));
        pictures.add(new Picture("p12", "animal", 0, null, 10, "d3", "cat"));
        deletedIds.add("p12");
        // the constellations event's twelve pictures, in the order of the app's constellations
        List<String> constellations = new ArrayList<>();
        for (String sign : new String[]{"aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"}) {
            pictures.add(new Picture("constellation_" + sign, "constellation", 0, null, 20, "d2"));
            constellations.add("constellation_" + sign);
        }
        // the furious racing event's special picture, the one it opens once the others are coloured
        pictures.add(new Picture("4GAiqBUUQQ", "racing", 0, null, 25, "d1"));

        rankings.put("r-all", new Ranking("r-all", "Most liked", null, 5));
        rankings.put("r-animal", new Ranking("r-animal", "Top animals", "animal", 3));
        rankings.put("r-xmas", new Ranking("r-xmas", "Top Christmas", "christmas", 3));
        rankingPages.put("MZ4vUi2DWz", new RankingPage("r-all", "r-animal", "r-xmas"));

        events.add(new EventEntry("card_winter", "Winter cards", 1, "2026/12/01", "2027/01/15"));
        events.add(new EventEntry("puzzle_garden", "Garden puzzle", 2, "2026/11/01", "2026/11/30"));
        events.add(new EventEntry("badge_mandala", "Mandala badge", 3, "2027/01/01", "2027/02/01"));
        events.add(new EventEntry("princess", "Princess hearts", 0, "2026/12/10", "2026/12/24"));
        events.add(new EventEntry("furious_racing", "Furious racing", 0, "2026/12/12", "2026/12/26"));
        events.add(new EventEntry("constellations_2023", "Constellations", 0, "2026/12/01", "2026/12/31"));
        events.get(0).propsDesc = "hearts";
        lists.put("exhibition", Arrays.asList("p01", "p02", "p05", "p07"));
        lists.put("lucky_flop", Arrays.asList("p03", "p04", "p06", "p08", "p10"));
        lists.put("card_winter", Arrays.asList("p01", "p02", "p03", "p05", "p09", "p10", "p11"));
        lists.put("puzzle_garden", Arrays.asList("p01", "p02", "p03", "p04", "p05", "p06", "p07"));
        lists.put("badge_mandala", Arrays.asList("p01", "p04", "p06", "p07", "p08", "p11"));
        // the princess event's seven (the first is its hidden card's), the furious racing event's six and its special
        lists.put("5iKwYwQcOQ", Arrays.asList("p01", "p02", "p05", "p06", "p09", "p10", "p11"));
        lists.put("furious_racing", Arrays.asList("p02", "p03", "p04", "p07", "p08", "p10", "4GAiqBUUQQ"));
        lists.put("G23Y4ePCef", constellations);

        paletteByCountry.put("JP", "soft");
        paletteByCountry.put("DE", "bold");
    }
}
