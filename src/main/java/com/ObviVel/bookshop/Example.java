/*
 * Runs one book line and one seminar line through pricing, display formatting, the seat check and
 * registration, and prints each result. The first argument is the seminar id to load from the
 * database, and the second is the number of seats. Registration runs only when the seminar line
 * passes its check, and the last step reads the seminar again to print the stored count.
 */
package com.ObviVel.bookshop;

import com.ObviVel.bookshop.Action.SeminarAction;
import com.ObviVel.bookshop.ActionForms.ItemForm;
import com.ObviVel.bookshop.bo.BookshopBO;
import com.ObviVel.bookshop.framework.ShoppingCart;
import com.ObviVel.bookshop.framework.ShoppingCartItem;
import com.ObviVel.bookshop.util.CourseNameColumnDecorator;
import com.ObviVel.bookshop.util.DateColumnDecorator;
import com.ObviVel.bookshop.vo.SeminarVO;

import java.sql.SQLException;

import org.displaytag.properties.MediaTypeEnum;

/**
 * Plays the part of the web layer: puts a book and a seminar in a member's cart, checks the
 * seminar line and registers it. Arguments: seminar id and quantity.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        BookshopBO bookshopBo = new BookshopBO();
        ShoppingCart cart = new ShoppingCart();
        cart.setAPTMember(true);

        ItemForm book = new ItemForm();
        book.setId(1);
        book.setName("Struts in Action");
        book.setPrice(49.95);
        book.setDiscountPrice(39.95);
        // updatePrice has to come after construction: the cart is a member, so the unit price
        // moves from 49.95 to 39.95, and two copies extend to 2 × 39.95.
        ShoppingCartItem bookLine = new ShoppingCartItem(book, 2);
        bookLine.updatePrice(cart);
        print(bookLine);

        SeminarVO seminar;
        try {
            seminar = SeminarAction.getSeminar(args[0], bookshopBo);
        } catch (SQLException e) {
            System.out.println("No seminar with id " + args[0]);
            System.exit(1);
            // Never reached after System.exit, but without it the compiler could not prove that
            // seminar is assigned below.
            return;
        }
        // args[1] must parse as an int, or parseInt throws NumberFormatException.
        ShoppingCartItem seminarLine = new ShoppingCartItem(seminar, Integer.parseInt(args[1]), null);
        print(seminarLine);
        System.out.println("period: " + seminar.getPeriod());
        System.out.println("course: " + new CourseNameColumnDecorator().decorate(seminar.getName(), null, MediaTypeEnum.HTML));
        System.out.println("date: " + new DateColumnDecorator().decorate(seminar.getSeminarDate(), null, MediaTypeEnum.HTML));

        // isValid only checks; commit runs the conditional database update, which can still refuse
        // seats that were taken after the check.
        boolean valid = seminarLine.isValid(bookshopBo);
        System.out.println("valid: " + valid);
        if (valid) {
            System.out.println("committed: " + seminarLine.commit(bookshopBo));
        }
        // Loads the row again so the printed count is the stored one rather than the count on the
        // object loaded before commit.
        System.out.println("registration count: "
                + SeminarAction.getSeminar(args[0], bookshopBo).getRegistrationCount());
    }

    private static void print(ShoppingCartItem line) {
        System.out.println(line.getName() + ": unit price " + line.getUnitPrice()
                + ", extended price " + line.getExtendedPrice());
    }
}
