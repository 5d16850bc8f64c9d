package com.ObviVel.bookshop.util;

import javax.servlet.jsp.PageContext;

import org.displaytag.decorator.DisplaytagColumnDecorator;
import org.displaytag.exception.DecoratorException;
import org.displaytag.properties.MediaTypeEnum;

public class CourseNameColumnDecorator implements DisplaytagColumnDecorator {

    /**
     * Spaces become &nbsp; so a course name stays on one line in the table. Non-string values pass
     * through unchanged.
     */
    public Object decorate(Object value, PageContext pageContext, MediaTypeEnum mediaType) 
    		throws DecoratorException {

        if ((value instanceof String) && (value != null)) { 
          String colNameStr = (String) value;
          if (colNameStr != null) {
              value = colNameStr.replace(" ", "&nbsp;");
          }
        }
        return value;
    }
}
