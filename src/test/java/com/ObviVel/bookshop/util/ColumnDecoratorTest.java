package com.ObviVel.bookshop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Date;

import org.displaytag.properties.MediaTypeEnum;
import org.junit.Test;

public class ColumnDecoratorTest {

    @Test
    public void testCourseName() throws Exception {
        CourseNameColumnDecorator decorator = new CourseNameColumnDecorator();
        assertEquals("Java&nbsp;Basics&nbsp;Seminar",
                decorator.decorate("Java Basics Seminar", null, MediaTypeEnum.HTML));
        Integer other = 42;
        assertSame(other, decorator.decorate(other, null, MediaTypeEnum.HTML));
    }

    @Test
    public void testDate() throws Exception {
        DateColumnDecorator decorator = new DateColumnDecorator();
        assertEquals("Jan&nbsp;16,&nbsp;2027", decorator.decorate(new Date(127, 0, 16), null, MediaTypeEnum.HTML));
        Date placeholder = new Date(9999 - 1900, 11, 31);
        assertSame(placeholder, decorator.decorate(placeholder, null, MediaTypeEnum.HTML));
        assertEquals("soon", decorator.decorate("soon", null, MediaTypeEnum.HTML));
    }
}
