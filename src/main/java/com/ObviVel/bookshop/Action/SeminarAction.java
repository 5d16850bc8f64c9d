package com.ObviVel.bookshop.Action;

import com.ObviVel.bookshop.bo.IBookshopBO;
import com.ObviVel.bookshop.vo.SeminarVO;

import java.sql.SQLException;

/**
 * Seminar lookups for the pages and the cart.
 */
public class SeminarAction {

    /**
     * Loads the seminar fresh from the database through the BO's SeminarDao. An unknown id throws
     * SQLException.
     */
    public static SeminarVO getSeminar(String seminarId, IBookshopBO bookshopBo) throws SQLException {
        return bookshopBo.getSeminarDao().getSeminar(seminarId);
    }
}
