package com.torlevex.api.db.entity.menu;

import java.util.List;

/** The hours of the week in which a product may be ordered ("HH:mm-HH:mm" per day, Monday first). */
public class AvailableDaySlot {
    private List<String> daySlots;

    public List<String> getDaySlots() { return daySlots; }
    public boolean isDaySlotsNull() { return daySlots == null; }
}
