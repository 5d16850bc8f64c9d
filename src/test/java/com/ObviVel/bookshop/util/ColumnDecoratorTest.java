/*
 * Tests the two displaytag column decorators. A matching value comes back as HTML text with
 * non-breaking spaces, and any other value comes back as the same object. A parallel run checks
 * that decorators used on several threads at once keep each thread's dates apart.
 */
package com.ObviVel.bookshop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.displaytag.properties.MediaTypeEnum;
import org.junit.Test;

public class ColumnDecoratorTest {

    @Test
    public void testCourseName() throws Exception {
        CourseNameColumnDecorator decorator = new CourseNameColumnDecorator();
        assertEquals("Java&nbsp;Basics&nbsp;Seminar",
                decorator.decorate("Java Basics Seminar", null, MediaTypeEnum.HTML));
        Integer other = 42;
        // assertSame: a value that isn't a string is passed through as the same object, not
        // converted.
        assertSame(other, decorator.decorate(other, null, MediaTypeEnum.HTML));
    }

    @Test
    public void testDate() throws Exception {
        DateColumnDecorator decorator = new DateColumnDecorator();
        assertEquals("Jan&nbsp;16,&nbsp;2027", decorator.decorate(new Date(127, 0, 16), null, MediaTypeEnum.HTML));
        Date placeholder = new Date(9999 - 1900, 11, 31);
        // The placeholder date is returned as the same object rather than formatted.
        assertSame(placeholder, decorator.decorate(placeholder, null, MediaTypeEnum.HTML));
        assertEquals("soon", decorator.decorate("soon", null, MediaTypeEnum.HTML));
        // several requests render date columns at once
        List<Callable<Object>> requests = new ArrayList<>();
        for (int month = 0; month < 4; month++) {
            Date day = new Date(127, month, 16);
            String expected = new String[] {"Jan", "Feb", "Mar", "Apr"}[month] + "&nbsp;16,&nbsp;2027";
            requests.add(() -> {
                // Each task formats its own month many times with fresh decorator instances, so
                // any formatting state shared between instances would show up as another task's
                // month.
                for (int i = 0; i < 20000; i++) {
                    assertEquals(expected, new DateColumnDecorator().decorate(day, null, MediaTypeEnum.HTML));
                }
                return null;
            });
        }
        for (Future<Object> request : Executors.newFixedThreadPool(4).invokeAll(requests)) {
            // get rethrows, wrapped in ExecutionException, any assertion failure from a worker
            // thread, which would otherwise be lost.
            request.get();
        }
    }
}
