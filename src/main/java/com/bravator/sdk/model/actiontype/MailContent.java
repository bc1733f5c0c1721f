/*
 * Declares an empty public model class with no fields or methods.
 */
package com.bravator.sdk.model.actiontype;

public class MailContent {

}
