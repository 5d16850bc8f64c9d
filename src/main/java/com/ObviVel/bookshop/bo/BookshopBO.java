package com.ObviVel.bookshop.bo;

import com.ObviVel.bookshop.dao.SeminarDao;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the database settings (jdbc.url, jdbc.user, jdbc.password) from bookshop.properties on the
 * class path and hands out a SeminarDao over them.
 */
public class BookshopBO implements IBookshopBO {

    private SeminarDao seminarDao;

    public BookshopBO() throws IOException {
        Properties props = new Properties();
        InputStream in = BookshopBO.class.getResourceAsStream("/bookshop.properties");
        try {
            props.load(in);
        } finally {
            in.close();
        }
        this.seminarDao = new SeminarDao(props.getProperty("jdbc.url"),
                props.getProperty("jdbc.user"), props.getProperty("jdbc.password"));
    }

    public SeminarDao getSeminarDao() {
        return this.seminarDao;
    }
}
