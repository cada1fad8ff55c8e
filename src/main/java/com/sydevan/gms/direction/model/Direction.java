/*
 * Holds the directions web service's JSON reply. Field names match its keys, underscores included,
 * so a parser that maps by name fills them.
 */
package com.sydevan.gms.direction.model;

import java.util.List;

/** The reply of the directions web service: its status and routes, each with legs. */
public class Direction {
    public String status;
    public List<Route> routes;

    public static class Route {
        public List<Leg> legs;
        public Polyline overview_polyline;
    }

    public static class Leg {
        public TextValue distance;
        public TextValue duration;
        public Point start_location;
        public Point end_location;
    }

    /**
     * Pairs a display text with its numeric value.
     */
    public static class TextValue {
        public String text;
        public long value;
    }

    public static class Point {
        public double lat;
        public double lng;
    }

    public static class Polyline {
        /**
         * The route's shape as an encoded polyline string, which is not decoded here.
         */
        public String points;
    }
}
