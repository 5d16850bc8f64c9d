/*
 * Carries one seminar's course, trainer, contact, location and scheduling data, along with its
 * seat and registration counts. Four dates mark consecutive registration windows (early, regular
 * and late), each with its own cost, and the period checks compare the current time against them
 * on every call. getOpen, getCost and getPeriod build on those checks, so their answers change
 * with the clock rather than being stored. The link getters assemble HTML anchors from the domain
 * name, the course id and the seminar id provided by the base class.
 */
package com.ObviVel.bookshop.vo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;

public class SeminarVO extends BaseVO {

	private Logger log = Logger.getLogger(SeminarVO.class);
  int courseId;
  int locationId;
  int pocId;
  int trainerId;
  String name;
  PersonVO trainer;
  String sponsor;
  PersonVO poc;
  /**
   * Date of the seminar itself; getSeminarDateString formats it for display.
   */
  Date  seminarDate;
  String registrationInfo;
  AddressVO location;
  /**
   * Start of the early window. That window runs until registration, the regular one until
   * lateRegistration, and the late one until closeRegistration.
   */
  Date  earlyRegistration;
  String city, state, country;
  /**
   * Costs charged in the early, regular and late windows respectively, chosen by getCost.
   */
  Double earlyRegCost;
  Date  registration;
  Double registrationCost;
  Date  lateRegistration;
  Double lateRegistrationCost;
  String domainName;
  /**
   * Seats offered; isFull and the cart's seat checks compare it with registrationCount.
   */
  int seatCount;
  Date  closeRegistration;
  /**
   * Seats already taken; the cart's maxQuantity subtracts it from seatCount.
   */
  private int registrationCount;
  String seminarInfo;
  String accountId;
  Map emails;
  Double totalRegistrationCost;

  String registrationUrl;
  
    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public Double getEarlyRegCost() {
        return earlyRegCost;
    }
    /**
     * Boxes the primitive and delegates to the Double overload, as the other primitive cost
     * setters do.
     */
    public void setEarlyRegCost(double earlyRegCost) {
        this.setEarlyRegCost(new Double(earlyRegCost));
    }

    public void setEarlyRegCost(Double earlyRegCost) {
        this.earlyRegCost = earlyRegCost;
    }

    public Date getEarlyRegistration() {
        return earlyRegistration;
    }

    public void setEarlyRegistration(Date earlyRegistration) {
        this.earlyRegistration = earlyRegistration;
    }

    public Date getLateRegistration() {
        return lateRegistration;
    }

    public void setLateRegistration(Date lateRegistration) {
        this.lateRegistration = lateRegistration;
    }

    public Double getLateRegistrationCost() {
        return lateRegistrationCost;
    }
    public void setLateRegistrationCost(double lateRegistrationCost) {
        this.setLateRegistrationCost(new Double(lateRegistrationCost));
    }

    public void setLateRegistrationCost(Double lateRegistrationCost) {
        this.lateRegistrationCost = lateRegistrationCost;
    }

    public AddressVO getLocation() {
        return location;
    }

    public void setLocation(AddressVO location) {
        this.location = location;
    }

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  public PersonVO getPoc() {
    return poc;
  }
  public void setPoc(PersonVO poc) {
    this.poc = poc;
  }
  
  public Date getRegistration() {
    return registration;
  }
  public void setRegistration(Date registration) {
    this.registration = registration;
  }
  public Double getRegistrationCost() {
    return registrationCost;
  }
  public void setRegistrationCost(double registrationCost) {
    this.setRegistrationCost(new Double(registrationCost));
  }
  public void setRegistrationCost(Double registrationCost) {
    this.registrationCost = registrationCost;
  }
  public Date getSeminarDate() {
    return seminarDate;
  }
  
  public String getSeminarDateString() {
	  String seminarDateStr = "";
	  // Date.getYear counts from 1900, so the check keeps years before 4900. A date in 9999
	  // (getYear 8099) yields the empty string, as does a null date.
	  if ((this.getSeminarDate() != null) && (this.getSeminarDate().getYear() < 3000)) {
		  // A new formatter per call keeps the non-thread-safe SimpleDateFormat from being shared.
		  SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
		  seminarDateStr = sdf.format(this.getSeminarDate());
	  }
	  return seminarDateStr;
  }
  
  public void setSeminarDate(Date seminarDate) {
    this.seminarDate = seminarDate;
  }
  
  public String getSponsor() {
    return sponsor;
  }
  public void setSponsor(String sponsor) {
    this.sponsor = sponsor;
  }
  
  public String getState() {
    return this.state;
  }
  public void setState(String state) {
    this.state = state;
  }

  public PersonVO getTrainer() {
    return trainer;
  }
  public void setTrainer(PersonVO trainer) {
    this.trainer = trainer;
  }
  
  public int getLocationId() {
      return locationId;
  }
  public void setLocationId(int location_id) {
      this.locationId = location_id;
  }
  
  public int getPocId() {
      return pocId;
  }
  public void setPocId(int poc_id) {
      this.pocId = poc_id;
  }

  public int getTrainerId() {
      return trainerId;
  }
  public void setTrainerId(int trainer_id) {
      this.trainerId = trainer_id;
  }

    public Map getEmails() {
        return this.emails;
    }

    public void setEmails(Map emails) {
        this.emails = emails;
    }

    public String getRegistrationInfo() {
        return this.registrationInfo;
    }

    public void setRegistrationInfo(String registrationInfo) {
        this.registrationInfo = registrationInfo;
    }

  public String getDomainName() {
      return domainName;
  }
  
  public void setDomainName(String domainName) {
      this.domainName = domainName;
  }

   /**
    * Builds an anchor to the course detail page, with the course id as itemId and the name as link
    * text; a null domain or name appears as the text "null", since StringBuffer appends null that
    * way.
    */
   public String getCourseInfoUrl() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("<a href=\"http://");
        strBuf.append(this.getDomainName());
        strBuf.append("/bookshop/courseDetail.do?itemId=");
        strBuf.append(this.getCourseId());
        strBuf.append("\">");
        strBuf.append(this.getName());
        strBuf.append("</a>");
        return strBuf.toString();
   }

   /**
    * The link carries the course and seminar ids plus a landing page for registration, and it is
    * rebuilt from the current fields on each call.
    */
   public String getRegistrationUrl() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("<a href=\"http://");
        strBuf.append(this.getDomainName());
        strBuf.append("/bookshop/courseDetail.do?itemId=");
        strBuf.append(this.getCourseId());
        strBuf.append("&seminarId=");
        strBuf.append(this.getId());
        strBuf.append("&landingpage=");
        strBuf.append("/bookshop/seminarRegistration.do");
        strBuf.append("\">");
        strBuf.append("Register");
        strBuf.append("</a>");
        return strBuf.toString();
   }

   public void setRegistrationUrl(String registrationUrl) {
       this.registrationUrl = registrationUrl;
   }

  public int getSeatCount() { 
	  return seatCount; 
  }
  public void setSeatCount(int seatCount) { 
	  this.seatCount = seatCount; 
  }
  
  public Date getCloseRegistration() { return closeRegistration; }
  public void setCloseRegistration(Date closeRegistratonDate) { closeRegistration = closeRegistratonDate; }
  
  public int getRegistrationCount() { return registrationCount; }
  public void setRegistrationCount(int registrationCount) { 
	  this.registrationCount = registrationCount;
  }

  /**
   * Both bounds are exclusive and must be non-null, so at the exact start or end instant no window
   * matches.
   */
  private boolean inDateRange(Date start, Date finish) {
	  
	  Date now = new Date();
	  
	  return (((now.getTime() > start.getTime())  
			  	&& now.getTime() < finish.getTime()));
  }
	  
  public boolean isEarly() {
	  return (inDateRange(this.earlyRegistration, this.registration));
  }
  
  public boolean isRegular() {
	  return (inDateRange(this.registration, this.lateRegistration));
  }
  
  public boolean isLate() {
	  return (inDateRange(this.lateRegistration, this.closeRegistration));
  }
  
  /**
   * Example: 30 seats with 30 registrations counts as full, as does any count above the seat
   * total.
   */
  public boolean isFull() {
	  return this.registrationCount >= this.seatCount;
  }
  
  /**
   * Strictly after the close date; closeRegistration must be non-null.
   */
  public boolean isClosed() {
	  return (new Date().after(this.closeRegistration));
  }
  
  /**
   * Strictly before the early start; earlyRegistration must be non-null.
   */
  public boolean isNotOpen() {
	  return (new Date().before(this.earlyRegistration));
  }
  
  /**
   * Open means inside one of the three windows and not full; the time before early registration
   * and the time after close both give false.
   */
  public boolean getOpen() {
	  return (this.isEarly() || this.isRegular() || this.isLate()) && !this.isFull();
  }
  
  /**
   * The first matching window decides. Outside all windows the cost is 0.0, and inside a window
   * whose cost was never set the result is null.
   */
  public Double getCost() {
	  
	  Double cost = 0.0;
	  
	  if (this.isEarly()) { 
		  cost = this.earlyRegCost;
	  } else if(this.isRegular()) {
		  cost = this.registrationCost;
	  } else if (this.isLate()) { 
		  cost = this.lateRegistrationCost;
	  } 
	  log.debug("cost is: " +  cost);
	  return cost;
  }

  /**
   * Labels follow the same window order as getCost. "error" covers moments that no check matches,
   * such as exactly at closeRegistration, where isLate and isClosed are both false because their
   * comparisons are strict.
   */
  public String getPeriod() {

	  if (this.isEarly()) { 
		  return "Super Saver";
	  } else if(this.isRegular()) {
		  return "Early Bird";
	  } else if (this.isLate()) { 
		  return "";
	  } else if (this.isClosed()){
		  return "Closed";
	  } else if (this.isNotOpen()) {
		  return "Not Open";
	  } else { 
		  return "error";
	  }	  
  }

    public String getSeminarInfo() {
        return seminarInfo;
    }

    public void setSeminarInfo(String seminarInfo) {
        this.seminarInfo = seminarInfo;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Double getTotalRegistrationCost() {
        return totalRegistrationCost;
    }

    public void setTotalRegistrationCost(Double totalRegistrationCost) {
        this.totalRegistrationCost = totalRegistrationCost;
    }
}
