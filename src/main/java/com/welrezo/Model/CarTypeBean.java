package com.welrezo.Model;

/**
 * The answer of the car data service's brand list (car/brand). RetrofitService names it, but
 * nothing asks for the list, so nothing of it is read.
 */
public class CarTypeBean {
}
