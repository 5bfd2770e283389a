/*
 * Event subclass whose single constructor only hands its message string to BaseEvent.
 */
package com.welrezo.Events;

public class CancelEvent extends BaseEvent {

  public CancelEvent(String msg){
    super(msg);
  }

}
