package com.ObviVel.bookshop.bo;

import com.ObviVel.bookshop.dao.SeminarDao;

/**
 * The bookshop's business object: hands out the data access objects.
 */
public interface IBookshopBO {

    public SeminarDao getSeminarDao();
}
