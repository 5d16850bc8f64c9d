package com.ObviVel.bookshop.vo;

/**
 * A person, such as a seminar's trainer or point of contact.
 */
public class PersonVO {

}
