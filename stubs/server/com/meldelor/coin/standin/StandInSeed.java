/*
 * Part of the stand-in for the app's API server (NOT the real server; no data of the real one is
 * here). Its own small seed catalogue, made up for the tests: a few coins and banknotes in three
 * series, each with a plain reference picture (a disc of the entry's colour) that the stand-in
 * serves at /static/seed/<uri>.png, and the shared records that several areas read (a user's
 * recognitions and collected coins). Recognition matches an uploaded picture to the entry whose
 * colour is nearest to the picture's mean colour.
 */
package com.meldelor.coin.standin;

import java.util.ArrayList;
import java.util.List;

final class StandInSeed {

    private StandInSeed() {
    }

    /** One catalogue entry: a coin, or a banknote when {@code note} is set. */
    static final class Coin {
        final String uri;
        final String name;
        final String country;
        final String year;
        final String faceValue;
        final String seriesUri;
        final String seriesName;
        /** Catalogue value in US dollars, as the app shows prices ("12.50"). */
        final String price;
        /** The reference picture's colour, 0xRRGGBB. */
        final int color;
        final boolean note;

        Coin(String uri, String name, String country, String year, String faceValue, String seriesUri,
             String seriesName, String price, int color, boolean note) {
            this.uri = uri;
            this.name = name;
            this.country = country;
            this.year = year;
            this.faceValue = faceValue;
            this.seriesUri = seriesUri;
            this.seriesName = seriesName;
            this.price = price;
            this.color = color;
            this.note = note;
        }

        /** The URL of the reference picture on the host of the request. */
        String image(StandInApiServer.Req r) {
            return r.base() + "/static/seed/" + uri + ".png";
        }

        /** Made once: a 600x600 picture is served for every list row that shows the coin. */
        private byte[] png;

        synchronized byte[] png() {
            if (png == null) {
                png = StandInApiServer.makePng(600, 600, color, darker(color), 0xF4F4F4);
            }
            return png;
        }

        double priceValue() {
            return Double.parseDouble(price);
        }
    }

    static final List<Coin> COINS = List.of(
            new Coin("seed-lincoln-1909", "1909-S VDB Lincoln Cent", "United States", "1909", "1 Cent",
                    "series-us-cents", "Lincoln Cents", "865.00", 0xB8643C, false),
            new Coin("seed-morgan-1921", "1921 Morgan Silver Dollar", "United States", "1921", "1 Dollar",
                    "series-us-dollars", "US Silver Dollars", "58.00", 0xC8C8D0, false),
            new Coin("seed-sacagawea-2000", "2000-P Sacagawea Dollar", "United States", "2000", "1 Dollar",
                    "series-us-dollars", "US Silver Dollars", "2.00", 0xD4AF37, false),
            new Coin("seed-buffalo-1937", "1937-D Buffalo Nickel", "United States", "1937", "5 Cents",
                    "series-us-cents", "Lincoln Cents", "25.00", 0x8A8F84, false),
            new Coin("seed-loon-1987", "1987 Canada 1 Dollar Loon", "Canada", "1987", "1 Dollar",
                    "series-world", "World Coins", "3.50", 0x9C7A1E, false),
            new Coin("seed-halfcrown-1966", "1966 United Kingdom Half Crown", "United Kingdom", "1966",
                    "Half Crown", "series-world", "World Coins", "4.20", 0x6E6E78, false),
            new Coin("seed-note-us-1", "1957 US 1 Dollar Silver Certificate", "United States", "1957",
                    "1 Dollar", "series-notes", "Banknotes", "12.00", 0x3C7A4A, true),
            new Coin("seed-note-eu-5", "2002 Euro 5 Banknote", "European Union", "2002", "5 Euro",
                    "series-notes", "Banknotes", "7.00", 0x5A6E9C, true));

    static Coin coin(String uri) {
        for (Coin c : COINS) {
            if (c.uri.equals(uri)) {
                return c;
            }
        }
        return null;
    }

    /** The entries of one kind (coins or banknotes), ordered by the distance of their colour to {@code rgb}. */
    static List<Coin> nearest(int rgb, boolean note) {
        List<Coin> out = new ArrayList<>();
        for (Coin c : COINS) {
            if (c.note == note) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Integer.compare(distance(a.color, rgb), distance(b.color, rgb)));
        return out;
    }

    static int distance(int a, int b) {
        int dr = (a >> 16 & 0xFF) - (b >> 16 & 0xFF);
        int dg = (a >> 8 & 0xFF) - (b >> 8 & 0xFF);
        int db = (a & 0xFF) - (b & 0xFF);
        return dr * dr + dg * dg + db * db;
    }

    private static int darker(int rgb) {
        return (rgb >> 16 & 0xFF) * 3 / 4 << 16 | (rgb >> 8 & 0xFF) * 3 / 4 << 8 | (rgb & 0xFF) * 3 / 4;
    }

    /** One recognition of a user: the pictures it was given and the entries it matched, best first. */
    static final class Recognition {
        final String uri;
        final long time;
        final List<String> images;
        final List<Coin> matches;

        Recognition(String uri, long time, List<String> images, List<Coin> matches) {
            this.uri = uri;
            this.time = time;
            this.images = images;
            this.matches = matches;
        }
    }

    /** One coin in a user's collection. */
    static final class Collected {
        final String uri;
        final Coin coin;
        final long time;
        /** The recognition it came from, or null. */
        String recognitionUri;
        /** The custom set it is in, or null. */
        String setUri;
        String grade;
        /** What the user says it is worth (or paid), or null for the catalogue price. */
        String value;
        final List<String> images = new ArrayList<>();

        Collected(String uri, Coin coin, long time) {
            this.uri = uri;
            this.coin = coin;
            this.time = time;
        }
    }
}
