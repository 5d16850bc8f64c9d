/*
 * Checks seat validation and registration against the live database named in bookshop.properties.
 * Each test writes its own seminar rows directly with JDBC, then drives ShoppingCartItem through
 * BookshopBO and reads the stored registration count back through the DAO. Rows are keyed by fixed
 * ids, and every write replaces the row first, so a rerun starts from the seat and registration
 * numbers each test sets.
 */
package com.ObviVel.bookshop.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ObviVel.bookshop.Example;
import com.ObviVel.bookshop.bo.BookshopBO;
import com.ObviVel.bookshop.vo.SeminarVO;
import com.ObviVel.bookshop.vo.SeminarVOTest;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Properties;

import org.junit.Test;

/**
 * Runs against the MariaDB database that db/setup prepares, with seminar rows that the test writes.
 */
public class CheckoutTest {

    private final BookshopBO bookshopBo;
    private final Properties props = new Properties();

    /**
     * The BO and the test read the same properties file, so the test's own connections reach the
     * same database as the DAO.
     */
    public CheckoutTest() throws Exception {
        bookshopBo = new BookshopBO();
        props.load(getClass().getResourceAsStream("/bookshop.properties"));
    }

    private Connection connect() throws Exception {
        return DriverManager.getConnection(props.getProperty("jdbc.url"), props.getProperty("jdbc.user"),
                props.getProperty("jdbc.password"));
    }

    /** Writes a seminar in its regular window with the given seats and registrations. */
    private SeminarVO insert(String id, int seats, int registered) throws Exception {
        // An early window that started 15 days ago, with ten-day windows, puts now in the regular
        // window.
        SeminarVO seminar = SeminarVOTest.seminar(-15);
        seminar.setId(id);
        // REPLACE removes any row with the same key before inserting, so a rerun resets seats and
        // registrations; columns not listed, such as name and seminar_date, are left to the
        // table's defaults.
        try (Connection conn = connect(); PreparedStatement stmt = conn.prepareStatement(
                "REPLACE INTO seminar (id, description, early_registration, registration, late_registration,"
                + " close_registration, early_reg_cost, registration_cost, late_registration_cost, seat_count,"
                + " registration_count) VALUES (?, ?, ?, ?, ?, ?, 300, 350, 400, ?, ?)")) {
            stmt.setString(1, id);
            stmt.setString(2, seminar.getDescription());
            stmt.setTimestamp(3, new Timestamp(seminar.getEarlyRegistration().getTime()));
            stmt.setTimestamp(4, new Timestamp(seminar.getRegistration().getTime()));
            stmt.setTimestamp(5, new Timestamp(seminar.getLateRegistration().getTime()));
            stmt.setTimestamp(6, new Timestamp(seminar.getCloseRegistration().getTime()));
            stmt.setInt(7, seats);
            stmt.setInt(8, registered);
            stmt.executeUpdate();
        }
        return seminar;
    }

    private int registrationCount(String id) throws Exception {
        return bookshopBo.getSeminarDao().getSeminar(id).getRegistrationCount();
    }

    @Test
    public void testIsValid() throws Exception {
        // With 15 of 20 seats taken, 5 remain: a quantity of 5 fits and 6 does not. Each insert
        // resets the row to 15.
        assertTrue(new ShoppingCartItem(insert("T-open", 20, 15), 5, null).isValid(bookshopBo));
        assertFalse(new ShoppingCartItem(insert("T-open", 20, 15), 6, null).isValid(bookshopBo));
        // A full seminar is invalid even for zero seats.
        assertFalse(new ShoppingCartItem(insert("T-full", 20, 20), 0, null).isValid(bookshopBo));
        SeminarVO unknown = SeminarVOTest.seminar(-15);
        unknown.setId("T-none");
        // An id with no row makes isValid return false rather than throw.
        assertFalse(new ShoppingCartItem(unknown, 1, null).isValid(bookshopBo));
        // A book line has no seat limit and is valid.
        assertTrue(new ShoppingCartItem(ShoppingCartItemTest.book(), 1).isValid(bookshopBo));
    }

    @Test
    public void testCommit() throws Exception {
        // three customers check the last two seats before any of them registers
        SeminarVO lastSeats = insert("T-race", 20, 18);
        ShoppingCartItem[] lines = {new ShoppingCartItem(lastSeats, 1, null),
                new ShoppingCartItem(lastSeats, 1, null), new ShoppingCartItem(lastSeats, 1, null)};
        for (ShoppingCartItem each : lines) {
            // All three pass because isValid reserves nothing.
            assertTrue(each.isValid(bookshopBo));
        }
        assertTrue(lines[0].commit(bookshopBo));
        assertTrue(lines[1].commit(bookshopBo));
        // The conditional update refuses the third seat: 18 + 1 + 1 reaches 20, and one more would
        // make 21.
        assertFalse(lines[2].commit(bookshopBo));
        assertEquals(20, registrationCount("T-race"));
        assertTrue(new ShoppingCartItem(ShoppingCartItemTest.book(), 1).commit(bookshopBo));
    }

    @Test
    public void testExample() throws Exception {
        insert("T-example", 20, 4);
        // The row must exist first: on an unknown id main calls System.exit, which would end the
        // whole test run.
        Example.main(new String[] {"T-example", "2"});
        assertEquals(6, registrationCount("T-example"));
    }
}
