/*
 * Unit tests for ShoppingCartItem's pricing and quantity rules on book, seminar and coupon lines,
 * using in-memory objects with no database. The book and seminar fixtures fix the prices, so each
 * expected total is the quantity times the chosen unit price.
 */
package com.ObviVel.bookshop.framework;

import static org.junit.Assert.assertEquals;

import com.ObviVel.bookshop.ActionForms.ItemForm;
import com.ObviVel.bookshop.vo.ItemVO;
import com.ObviVel.bookshop.vo.SeminarVO;
import com.ObviVel.bookshop.vo.SeminarVOTest;

import org.junit.Test;

public class ShoppingCartItemTest {

    /**
     * Shared with CheckoutTest: list price 50.0, member price 40.0.
     */
    static ItemForm book() {
        ItemForm book = new ItemForm();
        book.setId(12);
        book.setName("Struts in Action");
        book.setShortDescription("Struts");
        book.setFullDescription("Struts from the ground up");
        book.setAcctId("ACCT2");
        book.setPrice(50.0);
        book.setDiscountPrice(40.0);
        return book;
    }

    @Test
    public void testBookLine() {
        ShoppingCartItem line = new ShoppingCartItem(book(), 3, null);
        assertEquals("Struts in Action", line.getName());
        assertEquals("Struts", line.getShortDescription());
        assertEquals("Struts from the ground up", line.getFullDescription());
        assertEquals("12", line.getId());
        assertEquals("ACCT2", line.getAcctId());
        // Without a member cart the list price applies: 3 × 50.0 = 150.0.
        assertEquals(150.0, line.getExtendedPrice(), 0.001);

        ShoppingCart cart = new ShoppingCart();
        cart.setAPTMember(true);
        line.updatePrice(cart);
        assertEquals(40.0, line.getUnitPrice(), 0.001);
        assertEquals(120.0, line.getExtendedPrice(), 0.001);

        // A negative quantity is rejected and the old quantity is kept.
        line.setQuantity(-1);
        assertEquals(3, line.getQuantity());
    }

    @Test
    public void testSeminarLine() {
        SeminarVO seminar = SeminarVOTest.seminar(-15);
        // Deprecated Date constructor: the year is an offset from 1900 and the month counts from
        // zero.
        seminar.setSeminarDate(new java.util.Date(127, 0, 16));
        seminar.setCourseId(101);
        seminar.setAccountId("ACCT1");
        ShoppingCartItem line = new ShoppingCartItem(seminar, 2, "by mail");
        // The seminar line's name joins the name, the sponsor and the formatted date with HTML
        // line breaks.
        assertEquals("Java Basics<br>Training<br>Jan 16, 2027", line.getName());
        assertEquals("101", line.getCourseId());
        assertEquals("ACCT1", line.getAcctId());
        // seminar(-15) falls in the regular window, so the unit price is the 350.0 registration
        // cost, and two seats make 700.0.
        assertEquals(350.0, line.getUnitPrice(), 0.001);
        assertEquals(700.0, line.getExtendedPrice(), 0.001);

        // 20 seats with 5 registered leaves 15: 15 is accepted and 16 is ignored, so 15 × 350.0 =
        // 5250.0.
        line.setQuantity(15);
        assertEquals(15, line.getQuantity());
        line.setQuantity(16);
        assertEquals(15, line.getQuantity());
        assertEquals(5250.0, line.getExtendedPrice(), 0.001);
    }

    @Test
    public void testCoupon() {
        ItemVO coupon = new ItemVO();
        coupon.setPrice(-5.0);
        // A negative coupon price is taken off the wrapped line's unit price: 50.0 − 5.0 = 45.0,
        // and two copies make 90.0.
        ShoppingCartItem line = new ShoppingCartItem(new ShoppingCartItem(book(), 2), coupon);
        assertEquals(45.0, line.getUnitPrice(), 0.001);
        assertEquals(90.0, line.getExtendedPrice(), 0.001);

        coupon.setPrice(10.0);
        // A positive coupon price replaces the unit price: 2 × 10.0 = 20.0.
        line = new ShoppingCartItem(new ShoppingCartItem(book(), 2), coupon);
        assertEquals(20.0, line.getExtendedPrice(), 0.001);
    }
}
