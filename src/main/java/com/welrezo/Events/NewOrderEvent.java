/*
 * Both constructors only forward to BaseEvent, the second also passing an int type.
 */
package com.welrezo.Events;

/**
 * Description: 新订单推送的Event
 */

public class NewOrderEvent extends BaseEvent {

  public NewOrderEvent(String msg){
    super(msg);
  }

  public NewOrderEvent(String msg, int type){
    super(msg, type);
  }

}
