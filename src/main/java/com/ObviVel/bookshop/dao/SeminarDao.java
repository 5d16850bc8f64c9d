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
            try (ResultSet rs = stmt.executeQuery()) {
                if (!rs.next()) {
                    throw new SQLException("No seminar with id " + seminarId);
                }
                SeminarVO seminar = new SeminarVO();
                seminar.setId(rs.getString("id"));
                seminar.setDescription(rs.getString("description"));
                seminar.setName(rs.getString("name"));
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
     * Sets the registration count of one seminar.
     */
    public void update(String seminarId, int registrationCount) throws SQLException {
        String sql = "UPDATE seminar SET registration_count = ? WHERE id = ?";
        try (Connection conn = getConnection(); PreparedStatement stmt = conn.prepareStatement(sql)) {
            stmt.setInt(1, registrationCount);
            stmt.setString(2, seminarId);
            stmt.executeUpdate();
            log.info("seminar " + seminarId + " registration count: " + registrationCount);
        }
    }
}
