package com.welrezo.Model;

/**
 * Answer to the start of carpool work; HomeActivity reads nothing of it beyond the code.
 */
public class StarWorkBean {
}
