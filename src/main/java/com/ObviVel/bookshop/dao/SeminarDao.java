/*
 * Maps one row of the seminar table to a SeminarVO, and adds registrations to a row without
 * passing its seat count. Each call opens its own connection from the URL, user and password given
 * at construction. It closes that connection, along with its statement and result set, before
 * returning, so calls share no connection state.
 */
package com.ObviVel.bookshop.dao;

import com.ObviVel.bookshop.vo.SeminarVO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Reads and writes the seminar table over plain JDBC.
 */
public class SeminarDao {

    private Logger log = Logger.getLogger(SeminarDao.class);

    private String url;
    private String user;
    private String password;

    public SeminarDao(String url, String user, String password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    /**
     * A new DriverManager connection on every call, with no pooling; each caller closes it through
     * try-with-resources.
     */
    private Connection getConnection() throws SQLException {
        return DriverManager.getConnection(this.url, this.user, this.password);
    }

    /**
     * Loads one seminar by id. An unknown id throws SQLException.
     */
    public SeminarVO getSeminar(String seminarId) throws SQLException {
        String sql = "SELECT * FROM seminar WHERE id = ?";
        try (Connection conn = getConnection(); PreparedStatement stmt = conn.prepareStatement(sql)) {
            stmt.setString(1, seminarId);
            // Only the first matching row is read; any further rows are ignored.
            try (ResultSet rs = stmt.executeQuery()) {
                if (!rs.next()) {
                    throw new SQLException("No seminar with id " + seminarId);
                }
                SeminarVO seminar = new SeminarVO();
                seminar.setId(rs.getString("id"));
                seminar.setDescription(rs.getString("description"));
                seminar.setName(rs.getString("name"));
                // JDBC getInt and getDouble return 0 for SQL NULL, while getString and
                // getTimestamp return null, so an unset count or cost reads as zero but an unset
                // window reads as null.
                seminar.setCourseId(rs.getInt("course_id"));
                seminar.setSponsor(rs.getString("sponsor"));
                seminar.setAccountId(rs.getString("account_id"));
                seminar.setDomainName(rs.getString("domain_name"));
                seminar.setSeminarDate(rs.getTimestamp("seminar_date"));
                seminar.setEarlyRegistration(rs.getTimestamp("early_registration"));
                seminar.setRegistration(rs.getTimestamp("registration"));
                seminar.setLateRegistration(rs.getTimestamp("late_registration"));
                seminar.setCloseRegistration(rs.getTimestamp("close_registration"));
                seminar.setEarlyRegCost(rs.getDouble("early_reg_cost"));
                seminar.setRegistrationCost(rs.getDouble("registration_cost"));
                seminar.setLateRegistrationCost(rs.getDouble("late_registration_cost"));
                seminar.setSeatCount(rs.getInt("seat_count"));
                seminar.setRegistrationCount(rs.getInt("registration_count"));
                return seminar;
            }
        }
    }

    /**
     * Adds registrations to one seminar in a single statement, so that registrations made at the
     * same time all count. Returns false, and adds none, when they would pass the seat count.
     */
    public boolean update(String seminarId, int quantity) throws SQLException {
        // The seat check sits in the WHERE clause, so checking and adding happen in one statement.
        // With 20 seats and 18 registered, two one-seat calls succeed (19, then 20), and a third
        // matches no row because 21 > 20.
        String sql = "UPDATE seminar SET registration_count = registration_count + ?"
                + " WHERE id = ? AND registration_count + ? <= seat_count";
        try (Connection conn = getConnection(); PreparedStatement stmt = conn.prepareStatement(sql)) {
            // Parameters follow placeholder order: quantity, then id, then quantity again for the
            // seat check.
            stmt.setInt(1, quantity);
            stmt.setString(2, seminarId);
            stmt.setInt(3, quantity);
            // executeUpdate returns the affected row count; zero means the seats ran out or no row
            // has this id, and both cases give false without an exception.
            boolean updated = stmt.executeUpdate() == 1;
            log.info("seminar " + seminarId + " registrations added: " + (updated ? quantity : 0));
            return updated;
        }
    }
}
