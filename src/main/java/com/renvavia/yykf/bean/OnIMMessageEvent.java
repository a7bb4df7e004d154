/*
 * Event object carrying one message string that is given to its constructor.
 */
package com.renvavia.yykf.bean;

public class OnIMMessageEvent {
    public OnIMMessageEvent(String message){
        this.message = message;
    }
    public String message;
}
