CREATE TABLE IF NOT EXISTS seminar (
  id VARCHAR(20) PRIMARY KEY,
  description VARCHAR(255),
  name VARCHAR(255),
  course_id INT,
  sponsor VARCHAR(255),
  account_id VARCHAR(50),
  domain_name VARCHAR(255),
  seminar_date DATETIME,
  early_registration DATETIME,
  registration DATETIME,
  late_registration DATETIME,
  close_registration DATETIME,
  early_reg_cost DECIMAL(10,2),
  registration_cost DECIMAL(10,2),
  late_registration_cost DECIMAL(10,2),
  seat_count INT,
  registration_count INT
);
