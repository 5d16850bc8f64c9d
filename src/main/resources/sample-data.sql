-- Two sample seminars, both in their regular window as of loading: S1 open with seats, S2 full.
REPLACE INTO seminar VALUES
  ('S1', 'Java Basics', 'Java Basics Seminar', 101, 'Bookshop Training', 'ACCT1', 'localhost:8080',
   NOW() + INTERVAL 30 DAY, NOW() - INTERVAL 20 DAY, NOW() - INTERVAL 10 DAY, NOW() + INTERVAL 10 DAY,
   NOW() + INTERVAL 20 DAY, 300.00, 350.00, 400.00, 20, 5),
  ('S2', 'Struts in Depth', 'Struts in Depth Seminar', 102, 'Bookshop Training', 'ACCT1', 'localhost:8080',
   NOW() + INTERVAL 30 DAY, NOW() - INTERVAL 20 DAY, NOW() - INTERVAL 10 DAY, NOW() + INTERVAL 10 DAY,
   NOW() + INTERVAL 20 DAY, 300.00, 350.00, 400.00, 10, 10);
