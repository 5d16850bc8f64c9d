package com.ObviVel.bookshop.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.jsp.PageContext;

import org.displaytag.decorator.DisplaytagColumnDecorator;
import org.displaytag.exception.DecoratorException;
import org.displaytag.properties.MediaTypeEnum;

public class DateColumnDecorator implements DisplaytagColumnDecorator {
	
	private static final ThreadLocal<SimpleDateFormat> sdf =
			ThreadLocal.withInitial(() -> new SimpleDateFormat("MMM dd, yyyy"));

    /**
     * Formats as abbreviated month, two-digit day and year, with spaces turned into &nbsp; so the
     * cell does not wrap. Values that are not dates pass through unchanged.
     */
    public Object decorate(Object value, PageContext pageContext, MediaTypeEnum mediaType) 
    		throws DecoratorException {
    	
        if ((value instanceof Date) && (value!= null)) {
        	Date theDate = (Date) value; 
  		  	// dates in the year 9999 are placeholders and stay unformatted
        	if (theDate.getYear() + 1900 != 9999) {

        		String dateFormatStr = sdf.get().format(theDate);
        		if (dateFormatStr != null) { 
        			value = dateFormatStr.replace(" ", "&nbsp;");
        		}                	        		
        	}
        }

        return value;
    }
}
