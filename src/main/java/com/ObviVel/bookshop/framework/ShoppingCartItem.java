/*
 * Holds one cart line that is either a book (an ItemForm) or a seminar (a SeminarVO) together with
 * a quantity, and keeps a cached extended price equal to unit price times quantity. The unit price
 * is the member discount price or the list price for books, or the seminar's current
 * registration-period cost, and a coupon then either lowers it or replaces it. The constructors
 * and the setters that change item, quantity or membership recompute the cached price. Before
 * checkout, isValid reloads a seminar and checks its seats, and commit writes the seminar
 * registration count through the business object's seminar DAO; books pass both without any
 * lookup.
 */
package com.ObviVel.bookshop.framework;

import com.ObviVel.bookshop.Action.SeminarAction;
import com.ObviVel.bookshop.ActionForms.ItemForm;
import com.ObviVel.bookshop.bo.IBookshopBO;
import com.ObviVel.bookshop.dao.SeminarDao;
import com.ObviVel.bookshop.vo.ItemVO;
import com.ObviVel.bookshop.vo.SeminarVO;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class ShoppingCartItem {

    private Logger log = Logger.getLogger(ShoppingCartItem.class);

    /**
     * Selects the book's discount price instead of its list price; updatePrice sets it from the
     * cart.
     */
    private boolean APTMember = false;
    /**
     * Cached unit price times quantity, refreshed by calculateExtendedPrice and left unchanged
     * when the unit price is null.
     */
    private double extendedPrice = 0.00;
    private ItemForm item = null;
    private SeminarVO seminar = null;
    /**
     * Defaults to one; for a seminar, setQuantity only accepts values that still fit the remaining
     * seats.
     */
    private int quantity = 1;
    private String acctId;
    private String lineItemId;
    private String shippingMessage;
    private ItemVO coupon = null;

    public ShoppingCartItem() {

    }

    /**
     * Builds a copy of an existing line with a different coupon. The membership flag is copied
     * before the price is recomputed, so the discount price is used, and the coupon is set before
     * recomputing, so the new extended price includes it.
     */
    public ShoppingCartItem(ShoppingCartItem item, ItemVO coupon) {
        this.acctId = item.acctId;
        this.APTMember = item.APTMember;
        this.item = item.item;
        this.seminar = item.seminar;
        this.lineItemId = item.lineItemId;
        this.quantity = item.quantity;
        this.shippingMessage = item.shippingMessage;
        this.setCoupon(coupon);
        this.calculateExtendedPrice();
    }

    public ShoppingCartItem(ItemForm item, int qty) {
        this.item = item;
        this.quantity = qty;
        this.calculateExtendedPrice();
    }

    public ShoppingCartItem(ItemForm item, int qty, String shippingMessage) {
        this.item = item;
        this.quantity = qty;
        this.calculateExtendedPrice();
        // A null message is stored as an empty string.
        this.setShippingMessage(shippingMessage);
    }

    public ShoppingCartItem(SeminarVO seminar, int qty, String shippingMessage) {
        this.seminar = seminar;
        this.quantity = qty;
        this.calculateExtendedPrice();
        this.setShippingMessage(shippingMessage);
    }

    /**
     * If getUnitPrice yields null, the old extendedPrice stays. Example: unit price 15.0 and
     * quantity 3 give 45.0.
     */
    private void calculateExtendedPrice() {

        if (this.getUnitPrice() != null) {
            this.extendedPrice = this.getUnitPrice().doubleValue() * this.getQuantity();
        }
    }

    public double getExtendedPrice() {
        return this.extendedPrice;
    }

    public String getFullDescription() {
        
        // The seminar is checked first, so the seminar text wins if both are set.
        if (this.seminar != null) {
            return this.seminar.getDescription() + " " + this.seminar.getSponsor();
        } else {
            return this.item.getFullDescription();
        }        
    }

    public String getId() {
        
        if (this.seminar != null) {
            return this.seminar.getId();            
        } else {
            return this.item.getId().toString();
        }
    }

    public String getCourseId() {
    	if (this.seminar != null) {
    		return Integer.toString(this.seminar.getCourseId());
    	} else {
    		// Books have no course, so the fixed "-1" is returned.
    		return "-1";
    	}
    }
    
    public ItemForm getItem() {
        return this.item;
    }

    public SeminarVO getSeminar() {
        return this.seminar;
    }
    
    public String getName() {

        if (this.seminar != null) {
            // Joins description, sponsor and formatted date with HTML line breaks for display.
            return this.seminar.getDescription() + "<br>" + this.seminar.getSponsor() + "<br>" + this.seminar.getSeminarDateString();
        } else {
            return this.item.getName();
        }
    }

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * For a line built with the no-argument constructor, isSeminar and isBook both return false.
     */
    public boolean isSeminar() {
        
        if (this.seminar != null) {
            return true; 
        } else {
            return false; 
        }
    }

    public boolean isBook() {
        
        if (this.item != null) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Books are always valid. A seminar is reloaded through SeminarAction.getSeminar, which
     * replaces the held seminar, so the seat check then works from fresh counts. A lookup failure
     * counts as invalid.
     */
    public boolean isValid(IBookshopBO bookshopBo) {
    	
    	try {
	        if (this.item != null) {
	        	return true; 
	        } else if (this.seminar == null) {
	        	return false;
	        }
	        
	        // Reloading replaces the held seminar even when the check below fails, so later
	        // maxQuantity and commit calls use the refreshed counts.
	        this.seminar = SeminarAction.getSeminar(this.seminar.getId(), bookshopBo);
	        boolean isOpen = this.seminar.getOpen();
	        // Example: 30 seats, 28 registrations and quantity 3 give a maxQuantity of 2, so the
	        // line is invalid even while the seminar is open.
	        if ((isOpen == true) && (this.getQuantity() <= maxQuantity())) {
		        log.info("registration count: " + this.seminar.getRegistrationCount());
	        	log.info("seat count: " + this.seminar.getSeatCount());
	        	log.info("quantity: " + this.getQuantity());
	        	
	        	return true;
	        } else {
	        	log.error("registration count: " + this.seminar.getRegistrationCount());
	        	log.error("seat count: " + this.seminar.getSeatCount());
	        	log.error("quantity: " + this.getQuantity());
	        	log.error("seminar open: " + isOpen);
	        	log.error("seats available: " + maxQuantity());
	        	return false;
	        }	        
        } catch (SQLException e) {
        	log.error("Unable to get seminar information, unable to validate", e);
        	return false;
        }

    }
    
    /**
     * Requires a seminar, and negative remainders are clamped. Example: 30 seats and 28
     * registrations allow 2; 30 seats and 32 registrations give 0, not -2.
     */
    public int maxQuantity() {
    	
        int maxQuantity = this.seminar.getSeatCount() - this.seminar.getRegistrationCount();
        if (maxQuantity < 0) {
        	maxQuantity = 0;
        }
        return maxQuantity;
    }
    
    /**
     * For a seminar, adds this quantity to the registration count in the database, and returns
     * false when that would pass the seat count. Books need no write and return true. A database
     * failure returns false.
     */
    public boolean commit(IBookshopBO bookshopBo) {
    	
    	try {
	    	if (this.item != null) {
	    		return true; 
	    	} else if (this.seminar == null) {
	    		return false;
	    	}
	    	    
			// The DAO's boolean result becomes the result of commit.
			SeminarDao seminarDao = bookshopBo.getSeminarDao();
			return seminarDao.update(this.seminar.getId(), 
	    			this.getQuantity());
    	} catch(SQLException e) {
    		return false;
    	} 
    }

    public String getShortDescription() {
        
        if (this.seminar != null) {
            return this.seminar.getDescription();
        } else {
            return this.item.getShortDescription();
        }
    }

    /**
     * Book lines use membership to pick the discount or list price, and seminar lines use the cost
     * of the current registration period; a line with neither starts at 0.0. A negative coupon
     * price is a discount added to that price, while a zero or positive coupon price replaces it.
     * Example: list price 20.0 with coupon -5.0 gives 15.0, and with coupon 12.0 gives 12.0.
     */
    public Double getUnitPrice() {

        Double unitPrice = 0.0;
        if (this.item != null) {
            if (isAPTMember()) {
                unitPrice = this.item.getDiscountPrice();
            } else {
                unitPrice = this.item.getPrice();
            }
        } else if (this.seminar != null) {
            unitPrice = this.seminar.getCost();
        }
        
	    if (this.coupon != null) {
	    	if (this.coupon.getPrice() < 0) {	    		
	    		unitPrice = unitPrice + this.coupon.getPrice();
	    	} else {
	    		unitPrice = this.coupon.getPrice();
	    	}
	    }
        
        return unitPrice;
    }

    public boolean isAPTMember() {
        return this.APTMember;
    }

    public void setAPTMember(boolean member) {
        this.APTMember = member;
    }

    /**
     * The value set here lasts until the next recomputation by setItem, setQuantity or
     * updatePrice.
     */
    public void setExtendedPrice(double newPrice) {
        this.extendedPrice = newPrice;
    }

    public void setItem(ItemForm newItem) {
        this.item = newItem;
        this.calculateExtendedPrice();
    }

    /**
     * Negative values are ignored without recomputing. For a seminar, the new quantity must fit
     * alongside current registrations: with 30 seats and 27 registrations, 3 is accepted, but 4 is
     * rejected and the old quantity is kept. The price is recomputed in both cases.
     */
    public void setQuantity(int newQuantity) {
        if (newQuantity >= 0) {
            if (this.seminar != null) {
                if (this.seminar.getSeatCount() >= this.seminar.getRegistrationCount() + newQuantity) {
                    this.quantity = newQuantity;
                }
            } else {
                this.quantity = newQuantity;
            }
            this.calculateExtendedPrice();
        }
    }

    /**
     * Copies the cart's membership flag so a book line switches between discount and list price.
     */
    public void updatePrice(ShoppingCart cart) {

        this.setAPTMember(cart.getAPTMember());
        this.calculateExtendedPrice();
    }

    /**
     * The account comes from the held book or seminar, checked in that order; the empty string
     * covers a line with neither.
     */
    public String getAcctId() {
        if (this.item != null) {
            return this.item.getAcctId();
        } else if (this.seminar != null) {
            return this.seminar.getAccountId();
        } else {
            return "";
        }
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

	public String getLineItemId() {
		return lineItemId;
	}

	public void setLineItemId(String lineItemId) {
		this.lineItemId = lineItemId;
	}

	public String getShippingMessage() {
		return shippingMessage;
	}

	public void setShippingMessage(String shippingMessage) {
		
		if (shippingMessage == null) {
			this.shippingMessage = "";
		} else { 
			this.shippingMessage = shippingMessage;
		}
	}
	
	public ItemVO getCoupon() {
		return this.coupon;
	}

	/**
	 * Does not recompute extendedPrice; the copy constructor recomputes right after calling this.
	 */
	public void setCoupon(ItemVO coupon) {
		this.coupon = coupon;
	}
}
