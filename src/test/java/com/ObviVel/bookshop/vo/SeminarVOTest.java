/*
 * Tests how a seminar picks its registration period, cost and open state from the current time,
 * and how it builds its HTML links. The factory places the four window boundaries relative to now,
 * so each test picks a period by shifting the start by whole days rather than by fixing calendar
 * dates.
 */
package com.ObviVel.bookshop.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class SeminarVOTest {

    /**
     * One day in milliseconds, held as a long so the day offsets below use long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * A seminar whose early window starts the given number of days from now; each window lasts ten
     * days.
     */
    public static SeminarVO seminar(int earlyStartDays) {
        // earlyStartDays is widened to long when multiplied by DAY, so large offsets don't
        // overflow int.
        long start = System.currentTimeMillis() + earlyStartDays * DAY;
        SeminarVO seminar = new SeminarVO();
        seminar.setId("7");
        seminar.setName("Java Basics");
        seminar.setDescription("Java Basics");
        seminar.setSponsor("Training");
        seminar.setEarlyRegistration(new Date(start));
        // Each window lasts ten days: early from the start, regular from +10, late from +20 and
        // closed from +30.
        seminar.setRegistration(new Date(start + 10 * DAY));
        seminar.setLateRegistration(new Date(start + 20 * DAY));
        seminar.setCloseRegistration(new Date(start + 30 * DAY));
        seminar.setEarlyRegCost(300.0);
        seminar.setRegistrationCost(350.0);
        seminar.setLateRegistrationCost(400.0);
        seminar.setSeatCount(20);
        seminar.setRegistrationCount(5);
        return seminar;
    }

    @Test
    public void testPeriodOpenAndCost() {
        // A start 5 days ago falls in the first window at the early cost of 300.0. At -15 it is
        // the regular window at 350.0, and at -25 the late window with an empty label at 400.0. At
        // -35 registration is closed and costs 0.0, and a start 5 days ahead is not open yet.
        assertEquals("Super Saver", seminar(-5).getPeriod());
        assertEquals(300.0, seminar(-5).getCost(), 0.001);
        assertEquals("Early Bird", seminar(-15).getPeriod());
        assertEquals(350.0, seminar(-15).getCost(), 0.001);
        assertEquals("", seminar(-25).getPeriod());
        assertEquals(400.0, seminar(-25).getCost(), 0.001);
        assertEquals("Closed", seminar(-35).getPeriod());
        assertEquals(0.0, seminar(-35).getCost(), 0.001);
        assertEquals("Not Open", seminar(5).getPeriod());

        SeminarVO seminar = seminar(-15);
        assertTrue(seminar.getOpen());
        // Filling all 20 seats makes the seminar full, and a full seminar is not open even inside
        // its window.
        seminar.setRegistrationCount(20);
        assertTrue(seminar.isFull());
        assertFalse(seminar.getOpen());
        assertFalse(seminar(-35).getOpen());

        // seminar() never sets the seminar date, and the date string is then empty.
        assertEquals("", seminar.getSeminarDateString());
    }

    @Test
    public void testLinks() {
        SeminarVO seminar = seminar(0);
        seminar.setDomainName("shop.example");
        seminar.setCourseId(101);
        // The links are built from the domain name and the course id, plus the seminar id for
        // registration.
        assertEquals("<a href=\"http://shop.example/bookshop/courseDetail.do?itemId=101\">Java Basics</a>",
                seminar.getCourseInfoUrl());
        assertEquals("<a href=\"http://shop.example/bookshop/courseDetail.do?itemId=101&seminarId=7"
                + "&landingpage=/bookshop/seminarRegistration.do\">Register</a>", seminar.getRegistrationUrl());
    }
}
