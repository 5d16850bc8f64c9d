package com.ObviVel.bookshop.vo;

/**
 * An address, such as a seminar's location.
 */
public class AddressVO {

}
