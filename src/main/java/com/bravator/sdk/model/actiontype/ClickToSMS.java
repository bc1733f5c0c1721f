/*
 * Pairs a message target with plain-string content, unlike ClickToMail's structured MailContent.
 * Both start null.
 */
package com.bravator.sdk.model.actiontype;

public class ClickToSMS {
	private String Target;
	private String Content;
	public String getTarget() {
		return Target;
	}
	public void setTarget(String target) {
		Target = target;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}

}
